/*
 * One Handler subclass serves several screens and a service; kind, set at construction, picks the
 * branch, and target holds the object whose state each branch updates. Within a branch, messages
 * are told apart by their what codes. Several branches also write to static lists shared through
 * MineFragment and VideoPagerAdapter. The no-argument constructor sets kind 2 but leaves target
 * null, so target must be assigned before a message arrives.
 */
package unnamed;

import android.content.ComponentCallbacks;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.example.feedback_client.GetFeedBackService;
import com.gallery.imageselector.VideoSelectorActivity;
import com.welrovan.lib.theme.WallpaperCropperActivity;
import com.welrovan.videowallpaper.VideoWallpaperActivity;
import com.mi.launcher.cool.R;

import java.util.ArrayList;
import java.util.Collections;

public final class ActivityMessageHandler extends Handler {
    public final int kind;
    public Object target;

    /**
     * Binds to the given looper and fixes kind 4 for VideoWallpaperActivity.
     */
    public ActivityMessageHandler(VideoWallpaperActivity videoWallpaperActivity, Looper looper) {
        super(looper);
        this.kind = 4;
        this.target = videoWallpaperActivity;
    }

    public ActivityMessageHandler(ComponentCallbacks componentCallbacks, int kind) {
        // super() binds to the calling thread's Looper, so this constructor must run on a thread
        // that has one.
        super();
        this.kind = kind;
        this.target = componentCallbacks;
    }

    public ActivityMessageHandler() {
        super();
        this.kind = 2;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (this.kind) {
            case 0:
                int feedbackWhat = message.what;
                GetFeedBackService getFeedBackService = (GetFeedBackService) this.target;
                // For what 1, non-empty feedback data starts a new thread running FeedbackRunnable
                // with this handler; empty or null data stops the service instead.
                if (feedbackWhat == 1) {
                    if (!TextUtils.isEmpty(getFeedBackService.feedbackData)) {
                        new Thread(new FeedbackRunnable(this)).start();
                    } else {
                        getFeedBackService.stopSelf();
                    }
                } else if (feedbackWhat == 2) {
                    Intent intent = new Intent(GetFeedBackService.broadcastAction);
                    String data = getFeedBackService.feedbackData;
                    // For what 2, the data is broadcast only when it is non-null and non-empty;
                    // setPackage keeps the broadcast within this app's package.
                    if (data != null && !data.equals("")) {
                        intent.putExtra("data", getFeedBackService.feedbackData);
                        intent.setPackage(getFeedBackService.getPackageName());
                        getFeedBackService.sendBroadcast(intent);
                    }
                }
                break;
            case 1:
                int mineWhat = message.what;
                MineFragment mineFragment = (MineFragment) this.target;
                // 888 ends the refresh and shows the new list; 887 ends the refresh with an
                // empty-result toast; any other code is ignored.
                if (mineWhat == 888) {
                    mineFragment.refreshing = Boolean.FALSE;
                    mineFragment.refreshLayout.setRefreshing(false);
                    // The shared static list is cleared and refilled in place, so holders of that
                    // same list object see the new contents.
                    MineFragment.videoList.clear();
                    MineFragment.videoList.addAll(mineFragment.dataTask.videos);
                    BaseAdapter baseAdapter = mineFragment.adapter;
                    // The adapter may not exist yet; the data still changes without it, and the
                    // success toast is still shown.
                    if (baseAdapter != null) {
                        baseAdapter.notifyDataSetChanged();
                    }
                    Toast.makeText(mineFragment.getContext(), R.string.refresh_success, Toast.LENGTH_SHORT).show();
                    break;
                } else if (mineWhat == 887) {
                    mineFragment.refreshing = Boolean.FALSE;
                    mineFragment.refreshLayout.setRefreshing(false);
                    Toast.makeText(mineFragment.getContext(), R.string.mine_empty, Toast.LENGTH_SHORT).show();
                    break;
                }
                break;
            case 2:
                // Kind 2 forwards the message to the wrapped Handler and drops a
                // BadTokenException.
                try {
                    ((Handler) this.target).handleMessage(message);
                    return;
                } catch (WindowManager.BadTokenException unused) {
                    return;
                }
            case 3:
                VideoSelectorActivity videoSelectorActivity = (VideoSelectorActivity) this.target;
                // The base Handler sees the message first, before the selector-specific handling
                // below.
                super.handleMessage(message);
                int selectorWhat = message.what;
                if (selectorWhat == 0) {
                    ArrayList arrayList = videoSelectorActivity.selectedVideos;
                    // For what 0, the title is reset to a count of 0 out of maxCount only when the
                    // selection list exists and is empty; a null list leaves the title as it is.
                    if (arrayList != null && arrayList.size() == 0) {
                        videoSelectorActivity.titleText.setText(videoSelectorActivity.getResources().getString(R.string.image_select_text_video, 0, Integer.valueOf(videoSelectorActivity.maxCount)));
                        break;
                    }
                } else if (selectorWhat == 1) {
                    // For what 1, the container is scrolled forward by its own width.
                    videoSelectorActivity.scrollContainer.scrollBy(videoSelectorActivity.scrollContainer.getWidth(), 0);
                    break;
                }
                break;
            case 4:
                VideoWallpaperActivity videoWallpaperActivity = (VideoWallpaperActivity) this.target;
                TypedHolder typedHolder;
                switch (message.what) {
                    // 997 and 998 each show an error toast and then dismiss the progress dialog if
                    // there is one.
                    case 997:
                        Toast.makeText(videoWallpaperActivity.activity, R.string.error, Toast.LENGTH_LONG).show();
                        typedHolder = videoWallpaperActivity.progressDialog;
                        if (typedHolder != null) {
                            typedHolder.dismissLoading();
                            break;
                        }
                        break;
                    case 998:
                        Toast.makeText(videoWallpaperActivity.activity, R.string.video_empty, Toast.LENGTH_LONG).show();
                        typedHolder = videoWallpaperActivity.progressDialog;
                        if (typedHolder != null) {
                            typedHolder.dismissLoading();
                            break;
                        }
                        break;
                    case 999:
                        // 999 replaces the shared adapter items with the loaded videos in reverse
                        // order. Collections.reverse reorders loadTask.loadedVideos itself, so [a,
                        // b, c] becomes [c, b, a] in both lists.
                        VideoPagerAdapter.items.clear();
                        Collections.reverse(videoWallpaperActivity.loadTask.loadedVideos);
                        VideoPagerAdapter.items.addAll(videoWallpaperActivity.loadTask.loadedVideos);
                        ViewPager2 viewPager2 = videoWallpaperActivity.viewPager;
                        if (viewPager2 != null) {
                            // The pager jumps back to the first item, with animation, so that the
                            // newest entry is shown first.
                            viewPager2.setCurrentItem(0, true);
                        }
                        VideoPagerAdapter videoPagerAdapter = videoWallpaperActivity.controller;
                        if (videoPagerAdapter != null && videoPagerAdapter.adapter != null) {
                            VideoPagerAdapter.items.size();
                            videoPagerAdapter.adapter.notifyDataSetChanged();
                        }
                        typedHolder = videoWallpaperActivity.progressDialog;
                        if (typedHolder != null) {
                            typedHolder.dismissLoading();
                            break;
                        }
                        break;
                    case 1000:
                        // 1000 marks the data as loaded and dismisses the loader's progress dialog
                        // if both the loader and the dialog exist.
                        videoWallpaperActivity.dataLoaded = true;
                        MineFragment mineFragment2 = videoWallpaperActivity.loader;
                        if (mineFragment2 != null && (typedHolder = mineFragment2.progressDialog) != null) {
                            typedHolder.dismissLoading();
                            break;
                        }
                        break;
                    case 1001:
                        videoWallpaperActivity.dataLoaded = true;
                        // 1001 makes MineFragment's static list point at refreshTask.videos itself
                        // rather than a copy; the list is refreshed only if the loader and its
                        // progress dialog both exist.
                        MineFragment.videoList = videoWallpaperActivity.refreshTask.videos;
                        MineFragment mineFragment3 = videoWallpaperActivity.loader;
                        if (mineFragment3 != null && mineFragment3.progressDialog != null) {
                            mineFragment3.refreshList();
                            break;
                        }
                        break;
                }
                break;
            default:
                // 1001 hides the progress view and reports the failure.
                // Every message then also reaches the base Handler.
                if (message.what == 1001) {
                    ((WallpaperCropperActivity) this.target).findViewById(R.id.watting).setVisibility(View.INVISIBLE);
                    Toast.makeText(((WallpaperCropperActivity) this.target).getApplicationContext(), R.string.error_set_wallpaper_fail, Toast.LENGTH_SHORT).show();
                }
                super.handleMessage(message);
                break;
        }
    }
}
