/*
 * Runs one of several jobs on payload, chosen by kind. Kind 0 crops a WallpaperCropperActivity
 * image and applies it as the wallpaper, and kind 1 disconnects an ApiClient. Any kind other than
 * 0, 1 or 2 completes a PendingRequest through its LauncherHost. The constructor taking a dialog
 * fixes kind at 2 and stores the callback as payload.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;

import com.welrovan.lib.theme.WallpaperCropperActivity;
import com.mi.launcher.cool.R;

import java.io.IOException;

public final class TaskRunnable2 implements Runnable {
    /**
     * The runtime type must match kind: CropTask for 0, ClientHolder for 1 and PendingRequest for
     * the default branch, or the casts in run fail.
     */
    public final Object payload;
    public final int kind;

    public TaskRunnable2(BaseDialogFragment2 dialog, TaskCallback callback) {
        kind = 2;
        payload = callback;
    }

    public TaskRunnable2(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        Bitmap croppedImage;
        switch (this.kind) {
            case 0: {
                Bitmap bitmap = null;
                WallpaperCropperActivity wallpaperCropperActivity = ((CropTask) payload).activity;
                try {
                    croppedImage = wallpaperCropperActivity.cropImageView.getCroppedImage();
                    if (croppedImage != null) {
                        // Scales the crop so its height equals the screen height while keeping the
                        // aspect ratio. A 2000×3000 crop on a 1500-pixel-tall screen gives a
                        // factor of 2.0 and a 1000×1500 bitmap.
                        float height = (croppedImage.getHeight() * 1.0f) / ScreenMetrics.screenHeight;
                        bitmap = Bitmap.createScaledBitmap(croppedImage, (int) (croppedImage.getWidth() / height), (int) (croppedImage.getHeight() / height), false);
                    }
                    // When the crop is null, bitmap stays null, and both setters receive that
                    // null.
                    BackgroundProvider.getInstance(wallpaperCropperActivity).setBitmap(bitmap);
                    wallpaperCropperActivity.wallpaperManager.setBitmap(bitmap);
                    int checkedRadioButtonId = wallpaperCropperActivity.typeGroup.getCheckedRadioButtonId();
                    // The desired width depends on the checked wallpaper type. Static uses the
                    // screen width, static scroll uses 1.1 times it (1080 becomes 1188), and any
                    // other choice uses twice it.
                    if (checkedRadioButtonId == R.id.static_type) {
                        wallpaperCropperActivity.wallpaperManager.suggestDesiredDimensions(ScreenMetrics.screenWidth, ScreenMetrics.screenHeight);
                    } else if (checkedRadioButtonId == R.id.static_scroll_type) {
                        wallpaperCropperActivity.wallpaperManager.suggestDesiredDimensions((int) (ScreenMetrics.screenWidth * 1.1f), ScreenMetrics.screenHeight);
                    } else {
                        wallpaperCropperActivity.wallpaperManager.suggestDesiredDimensions(ScreenMetrics.screenWidth * 2, ScreenMetrics.screenHeight);
                    }
                    Uri uri = wallpaperCropperActivity.imageUri;
                    if (uri != null) {
                        WallpaperCropperActivity.handleImageUri(wallpaperCropperActivity, uri);
                    }
                    if (wallpaperCropperActivity.themeItem != null) {
                        // When a theme item is attached, its preview and full image are each
                        // loaded through Glide into a future on the direct executor and read back
                        // with get. The full image's bitmap is then saved with the theme item
                        // through saveThemeBitmap.
                        ImageRequestBuilder i = com.bumptech.glide.a.c(wallpaperCropperActivity).e(wallpaperCropperActivity).i(wallpaperCropperActivity.themeItem.previewUrl);
                        i.getClass();
                        DrawableFuture future = new DrawableFuture();
                        CallbackExecutor executor = GlideExecutors.directExecutor;
                        i.into(future, future, i, executor);
                        ((BitmapDrawable) future.get()).getBitmap();
                        ImageRequestBuilder i2 = com.bumptech.glide.a.c(wallpaperCropperActivity).e(wallpaperCropperActivity).i(wallpaperCropperActivity.themeItem.imageUrl);
                        i2.getClass();
                        DrawableFuture future2 = new DrawableFuture();
                        i2.into(future2, future2, i2, executor);
                        WallpaperCropperActivity.saveThemeBitmap(((BitmapDrawable) future2.get()).getBitmap(), wallpaperCropperActivity.themeItem);
                    }
                    // Returns result code -1 (Activity.RESULT_OK) with extra "order" set to
                    // "finish", then closes the activity.
                    Intent intent = new Intent();
                    intent.putExtra("order", "finish");
                    wallpaperCropperActivity.setResult(-1, intent);
                    wallpaperCropperActivity.finish();
                } catch (IOException e) {
                    e.printStackTrace();
                    Handler handler = wallpaperCropperActivity.handler;
                    if (handler != null) {
                        handler.sendEmptyMessage(1001);
                    }
                } catch (Exception e2) {
                    Handler handler = wallpaperCropperActivity.handler;
                    if (handler != null) {
                        handler.sendEmptyMessage(1001);
                    }
                }
                wallpaperCropperActivity.getApplicationContext();
                return;
            }
            case 1: {
                ApiClient apiClient = ((ServiceClient) ((ClientHolder) payload).client).apiClient;
                // The disconnect reason starts with the client's runtime class name, followed by
                // the signed-out text.
                apiClient.disconnect(apiClient.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            }
            case 2: {
                throw null;
            }
            default: {
                PendingRequest request = (PendingRequest) payload;
                LauncherHost launcherHost = request.host;
                // The host is reset first, then the request data is written with the pending
                // status, and the request is finished with that same status object.
                launcherHost.reset(0);
                Status status = StatusConstants.pendingStatus;
                launcherHost.write(24, request.requestData, status);
                request.finish(status);
                return;
            }
        }
    }
}
