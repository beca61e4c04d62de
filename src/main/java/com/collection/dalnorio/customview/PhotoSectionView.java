/*
 * Inflates a photo picker row with a select image and a delete button, each click handled by a
 * listener built with this view. It keeps a broadcast receiver for a fixed update action
 * registered while the view is in use. The receiver is registered in the constructor, and the
 * receiverRegistered flag then guards both window callbacks: attach re-registers only after a
 * detach has unregistered, and detach unregisters at most once. setSelectedPhotoUri renders the
 * choice: an empty uri restores the default icon and hides delete, and any other uri is decoded
 * through the content resolver, scaled and shown with delete visible.
 */
package com.collection.dalnorio.customview;

import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mi.launcher.cool.R;

import unnamed.ClickActionListener;
import unnamed.ReceiverUtils;
import unnamed.BitmapUtils2;
import unnamed.ClickDispatcher3;
import unnamed.Listener6;
import unnamed.PhotoReceiver;
import unnamed.PhotoConstants;

public class PhotoSectionView extends SectionView {
    public Listener6 selectedPhotoListener;
    public final LinearLayout photoLayout; // 图片位置 LinearLayout
    public final ImageView selectPhotoView; // 显示所选照片的 ImageView
    public final ImageView deletePhotoView; // 删除按钮
    public final Context context;
    public String selectedPhotoUri;
    /**
     * The receiver and filter are kept in fields so the same pair can be registered again after a
     * detach.
     */
    private PhotoReceiver myReceiver;
    private IntentFilter intentFilter;
    private boolean receiverRegistered;


    public PhotoSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.edititem_photo, this, true);

        // 图片选择部分
        photoLayout = findViewById(R.id.linearLayout1);
        selectPhotoView = findViewById(R.id.iv_select_photo); // 点击选择照片
        deletePhotoView = findViewById(R.id.iv_delete); // 删除按钮

        // 设置点击事件
        // 选择照片逻辑
        selectPhotoView.setOnClickListener(new ClickActionListener(19, this));

        // 删除按钮点击事件
        deletePhotoView.setOnClickListener(new ClickDispatcher3(17, this));

        // 注册广播接收器以更新照片
        myReceiver = new PhotoReceiver(PhotoSectionView.this);
        int flags = PhotoConstants.receiverFlags;
        intentFilter = new IntentFilter("com.xmodel.rahmen.ACTION_SHOW_RAHMEN_UPDATE_EVENT");
        // The not-exported flag asks for a receiver that other apps cannot reach.
        ReceiverUtils.registerReceiver(context, myReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        // Setting the flag here means the first onAttachedToWindow does not register the receiver
        // a second time.
        receiverRegistered = true;

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!receiverRegistered) {
            ReceiverUtils.registerReceiver(context, myReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            receiverRegistered = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (receiverRegistered) {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, which the flag check prevents on a repeated detach.
            context.unregisterReceiver(myReceiver);
            receiverRegistered = false;
        }
        super.onDetachedFromWindow();
    }

    public void setSelectedPhotoUri(String uri) {
        // 检查 uri 是否为空字符串或 null
        if (TextUtils.isEmpty(uri) || uri.equals(null)) {
            // 如果 uri 为空，设置默认图片
            deletePhotoView.setVisibility(View.GONE);
            selectPhotoView.setImageResource(R.mipmap.selected_photo_ic); // 加载默认图片
        } else {
            // 否则显示删除按钮，并加载所选图片
            Bitmap bitmap = null;
            Uri imageUri = Uri.parse(uri);
            ContentResolver resolver = context.getContentResolver(); // 获取 ContentResolver
            try {
                // getBitmap decodes the image at full size; if it fails, the exception is printed
                // and bitmap stays null when it is passed on for scaling.
                bitmap = MediaStore.Images.Media.getBitmap(resolver, imageUri);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // 设置所选图片
            selectPhotoView.setImageBitmap(BitmapUtils2.scaleBitmap(R.dimen.dp_20, context, bitmap));
            deletePhotoView.setVisibility(View.VISIBLE);
        }
    }


    public void setOnSelectedPhotoListener(Listener6 listener) {
        this.selectedPhotoListener = listener;
    }
}
