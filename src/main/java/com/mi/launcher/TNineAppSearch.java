/*
 * Full-screen T9 search panel with a digit keypad, an input field and a grid of matching apps.
 * When inflation finishes, it sets its background to a blurred crop of the wallpaper for the
 * current workspace page, or to a default drawable. It then starts loader 0 and wires the keys. A
 * keypad press becomes a key event on the input field. Each text change stores the text in mQuery
 * and restarts the loader, which copies mQuery when it is created. onLoadFinished passes the
 * results to the grid adapter, and tapping a result starts that app's intent.
 */
package com.mi.launcher;

import android.app.LoaderManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Loader;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.mi.launcher.cool.R;

import java.util.ArrayList;

import unnamed.AdLifecycleHelper;
import unnamed.WallpaperHelper;

/**
 * The LoaderCallbacks interface is implemented without a type argument, so onLoadFinished receives
 * a plain Object.
 */
public class TNineAppSearch extends RelativeLayout implements View.OnClickListener, LoaderManager.LoaderCallbacks {

    /*
     * T9搜索字段
     */
	private EditText mSearchText;
	/*
     * 0-9号的按钮
     */
    private ImageButton mZero;
    private ImageButton mNine;
    private ImageButton mEight;
    private ImageButton mSeven;
    private ImageButton mSix;
    private ImageButton mFive;
    private ImageButton mFour;
    private ImageButton mThree;
    private ImageButton mTwo;
    private ImageButton mOne;
    private ImageButton mDelete;
    private ImageButton mBack;
    private GridView mGridView;
    private TNineAppSearch$AllappsAdapter mAllappsAdapter;

    /**
     * onCreateLoader copies this into each new loader; it starts empty, so the first load returns
     * no apps.
     */
    private String mQuery;
    /**
     * Set by casting the context in onFinishInflate; used for the loader manager, the wallpaper,
     * starting apps and hiding this panel.
     */
    private Launcher mLauncher;
    private LoaderManager mLoaderManager;

    public TNineAppSearch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TNineAppSearch(Context context, AttributeSet attrs, int defStyle) {
    	//构造父类
        super(context, attrs, defStyle);
        mQuery = "";
    }

    /**
     * Keeps the left, top and right padding and replaces only the bottom padding; for example,
     * insets.bottom of 96 gives a bottom padding of 96.
     */
    public void setInsets(Rect insets) {
        final int leftPadding = getPaddingLeft();
        final int topPadding = getPaddingTop();
        final int rightPadding = getPaddingRight();
        setPadding(leftPadding, topPadding, rightPadding, insets.bottom);
    }
    /*
     * 获取各个view的定义，以备将来使用时直接调用
     */
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // The view must be inflated with the Launcher activity as its context, or this cast throws
        // ClassCastException.
        mLauncher = (Launcher) getContext();
        
        WallpaperManager mWallpaperManager= WallpaperManager.getInstance(mLauncher);
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        // Both branches set a background and then ask the wallpaper manager to release its loaded
        // wallpaper.
        if(WallpaperHelper.useWallpaperBackground(mLauncher)){
            Drawable wallpaperDrawable = mWallpaperManager.getDrawable();
            // Assumes the wallpaper drawable is a BitmapDrawable.
            Bitmap wallpaperBitmap = ((BitmapDrawable) wallpaperDrawable).getBitmap();
            
            // Extra wallpaper width beyond one screen; it is spread evenly over the workspace
            // pages so each page shows a different slice.
            int skipX = wallpaperBitmap.getWidth() - dm.widthPixels;
            int pageCount = 1;
            if(mLauncher.mWorkspace != null && mLauncher.mWorkspace.getChildCount() != 0){
                pageCount= mLauncher.mWorkspace.getChildCount();
            }
            // 每页的壁纸偏移量（整数除法）
            float skipJMoreX = (float) Math.max(0, skipX / pageCount);
            int offsetX = 0;
            if(mLauncher.mWorkspace != null && mLauncher.mWorkspace.getCurrentPage() != 0){
                // For example, a 2160 px wallpaper on a 1080 px screen with 5 pages gives skipX
                // 1080 and 216 per page, so page 2 starts the crop at x 432. A wallpaper no wider
                // than the screen gives a step of 0 through Math.max.
                offsetX = (int) (skipJMoreX * (float)mLauncher.mWorkspace.getCurrentPage());
            }
            int waponWidth;
            int wallpaperHeight;
            // Keeps the crop inside the bitmap. For example, offset 432 with a 1400 px bitmap and
            // a 1080 px screen fails this test, so the width becomes 968.
            if(offsetX + dm.widthPixels <= wallpaperBitmap.getWidth()){
                waponWidth = dm.widthPixels;
            }else{
                waponWidth = wallpaperBitmap.getWidth() - offsetX;
            }
            // The crop always starts at y 0 and is at most one screen tall.
            if(dm.heightPixels <= wallpaperBitmap.getHeight()){
                wallpaperHeight = dm.heightPixels;
            }else{
                wallpaperHeight = wallpaperBitmap.getHeight();
            }

            // When the wallpaper bitmap is already recycled, no background is set and the release
            // below is skipped.
            if (!wallpaperBitmap.isRecycled()) {
                Bitmap halfWallpaperBitmap = Bitmap.createBitmap(wallpaperBitmap, offsetX, 0, waponWidth, wallpaperHeight);
                if(halfWallpaperBitmap != null){
                	//模糊处理
                    Bitmap original = Bitmap.createBitmap(
                            (int)(halfWallpaperBitmap.getWidth()/BlurRatio),
                            (int)(halfWallpaperBitmap.getHeight()/BlurRatio),
                            Config.ARGB_8888);
                    // The crop is drawn into a bitmap BlurRatio times smaller on each side; a
                    // 1080×1920 crop gives 67×120, because the int cast drops the .5.
                    Canvas canvas = new Canvas(original);
                    // Offsets the drawing by this view's position scaled down by BlurRatio, then
                    // scales the full-size crop by 1/16 to fit the small bitmap.
                    canvas.translate(-this.getLeft()/BlurRatio, -this.getTop()/BlurRatio);
                    canvas.scale(1 / BlurRatio, 1 / BlurRatio);
                    Paint paint = new Paint();
                    // Bitmap filtering smooths the downscale instead of sampling single pixels.
                    paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                    canvas.drawBitmap(halfWallpaperBitmap, 0, 0, paint);
                    // The blurred result replaces the small bitmap and becomes the view's
                    // background, stretched over the whole panel.
                    original = AdLifecycleHelper.blurBitmap(2,
                            original);
                    Resources resources = getResources();
                    Drawable drawable = new BitmapDrawable(resources,
                            original);
                    this.setBackgroundDrawable(drawable);
                }
                try {
                    // Failures while releasing the wallpaper are ignored, so the panel still
                    // finishes setting up.
                    mWallpaperManager.forgetLoadedWallpaper();
                }catch (Exception e){
                    // 忽略释放壁纸时的异常
                }
            }
        }else{
            this.setBackgroundDrawable(getResources().getDrawable(R.drawable.wallpaper_default));
            try {
                mWallpaperManager.forgetLoadedWallpaper();
            }catch (Exception e){
                // 忽略释放壁纸时的异常
            }
        }
        
        mLoaderManager = mLauncher.getLoaderManager();
        // initLoader reuses an existing loader 0 or calls onCreateLoader; forceLoad then runs it,
        // and because mQuery is still empty the first result is an empty list.
        mLoaderManager.initLoader(0, null, this).forceLoad();

        //Button
        mOne = (ImageButton) findViewById(R.id.tnine_one);
        mTwo = (ImageButton) findViewById(R.id.tnine_two);
        mThree = (ImageButton) findViewById(R.id.tnine_three);
        mFour = (ImageButton) findViewById(R.id.tnine_four);
        mFive = (ImageButton) findViewById(R.id.tnine_five);
        mSix = (ImageButton) findViewById(R.id.tnine_six);
        mSeven = (ImageButton) findViewById(R.id.tnine_seven);
        mEight = (ImageButton) findViewById(R.id.tnine_eight);
        mNine = (ImageButton) findViewById(R.id.tnine_nine);
        mZero = (ImageButton) findViewById(R.id.tnine_zero);
        mBack = (ImageButton) findViewById(R.id.tnine_back);
        mDelete = (ImageButton) findViewById(R.id.tnine_delete);
        
        mBack = (ImageButton) findViewById(R.id.tnine_back);
        mDelete = (ImageButton) findViewById(R.id.tnine_delete);
        //EditText
        mSearchText = (EditText) findViewById(R.id.tnine_input_text);
        mGridView = (GridView) findViewById(R.id.tnine_gridview);
        //button监听
        mOne.setOnClickListener(this);
        mTwo.setOnClickListener(this);
        mThree.setOnClickListener(this);
        mFour.setOnClickListener(this);
        mFive.setOnClickListener(this);
        mSix.setOnClickListener(this);
        mSeven.setOnClickListener(this);
        mEight.setOnClickListener(this);
        mNine.setOnClickListener(this);
        mZero.setOnClickListener(this);
        mDelete.setOnClickListener(this);
        mBack.setOnClickListener(this);
        /*
         * 文本输入框的监听事件，有字符输入时触发事件
         */
        mSearchText.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Each typed digit or deletion restarts loader 0, so onCreateLoader builds a fresh
				// loader carrying this text. The result of any earlier search is superseded.
				mQuery = s.toString();
				mLoaderManager.restartLoader(0, null, TNineAppSearch.this);
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
        final ArrayList<AppInfo> apps = mLauncher.mDrawerShowApps;
        mAllappsAdapter = new TNineAppSearch$AllappsAdapter(this);
        mGridView.setAdapter(mAllappsAdapter);
        /*
         * 当GridView中的某个item项目是被单击时
         */
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The app is read from the clicked view's tag, not from the adapter by position;
                // an item whose intent is null does nothing.
                if (((AppInfo)view.getTag()).intent != null) {
                    mLauncher.startActivity(((AppInfo)view.getTag()).intent);
                }
            }
        });
    }

    /*
     * 为每一个按钮添加事件
     */
    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Digit keys are sent to the input field as key events, so it edits its text as if typed,
        // and the text watcher then restarts the search.
        if (id == R.id.tnine_one) {
            keyDown(KeyEvent.KEYCODE_1);
        } else if (id == R.id.tnine_two) {
            keyDown(KeyEvent.KEYCODE_2);
        } else if (id == R.id.tnine_three) {
            keyDown(KeyEvent.KEYCODE_3);
        } else if (id == R.id.tnine_four) {
            keyDown(KeyEvent.KEYCODE_4);
        } else if (id == R.id.tnine_five) {
            keyDown(KeyEvent.KEYCODE_5);
        } else if (id == R.id.tnine_six) {
            keyDown(KeyEvent.KEYCODE_6);
        } else if (id == R.id.tnine_seven) {
            keyDown(KeyEvent.KEYCODE_7);
        } else if (id == R.id.tnine_eight) {
            keyDown(KeyEvent.KEYCODE_8);
        } else if (id == R.id.tnine_nine) {
            keyDown(KeyEvent.KEYCODE_9);
        } else if (id == R.id.tnine_zero) {
            keyDown(KeyEvent.KEYCODE_0);
        } else if (id == R.id.tnine_back) {
            // Clearing the text goes through the text watcher, so the query is reset to empty
            // before the launcher hides the panel.
            mSearchText.setText("");
            mLauncher.hideT9Search();
        } else if (id == R.id.tnine_delete) {
            // The delete key is sent as KEYCODE_DEL, so the field removes a character as a
            // hardware backspace would.
            keyDown(KeyEvent.KEYCODE_DEL);
        }
    }
    
    /*
     * 给定一个整型按键值keyCode，则产生单击事件，并给EditText添加字符
     */
    private void keyDown(final int keyCode) {
        // Only a down event is built and passed straight to the field; no matching up event is
        // sent.
        final KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
        mSearchText.onKeyDown(keyCode, event);
    }
    /**
     * 创建带有当前搜索字段的T9搜索Loader实例
     */
    @Override
    public final Loader<ArrayList<AppInfo>> onCreateLoader(int id, Bundle args) {
        // Called when loader 0 is first created and on every restart; the query is captured here,
        // so later edits are only seen after another restart.
        TNineAppSearch$T9SearchLoader loader = new TNineAppSearch$T9SearchLoader(mLauncher);
        loader.mContext = mLauncher;
        // Marks the content as changed, so onStartLoading runs a load as soon as the manager
        // starts this loader.
        loader.onContentChanged();
        loader.mQuery = mQuery;
        return loader;
    }

    @Override
    public final void onLoadFinished(Loader loader, Object data) {
        // The cast holds because onCreateLoader only creates T9SearchLoader, whose results are
        // ArrayList<AppInfo>.
        ArrayList<AppInfo> result = (ArrayList<AppInfo>) data;
        // A result that arrives while the adapter is still null is dropped; onFinishInflate
        // creates the adapter after starting the loader.
        if(mAllappsAdapter != null){
            mAllappsAdapter.setData(result);
            mAllappsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onLoaderReset(Loader loader) {
        // On reset the loader is started again, and the grid keeps the list it already has.
        loader.startLoading();
    }
    
    /**
     * Downscale factor for the blurred background: each side shrinks 16 times before the blur.
     */
    static final float BlurRatio = 16;
}
