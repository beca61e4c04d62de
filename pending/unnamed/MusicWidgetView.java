/*
 * Frame view for a music widget that inflates one of eight preview layouts chosen by the number in
 * its title and binds its background and transport buttons. It registers a PlaybackListener with
 * the MusicCenter notifier and removes it when the view is detached. Construction also starts
 * MusicControlService with a status-check action. When this app is not among the enabled
 * notification listeners, it shows a dialog offering to open the access settings. setBgItem later
 * draws a bitmap into the background view inside a rounded shape.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mi.launcher.cool.R;

public final class MusicWidgetView extends FrameLayout {
    public final ImageView bgView;
    /**
     * A button field is null when the chosen layout lacks that control: layout 2 has no buttons
     * and layout 8 has only a play button, so any code that touches these fields must check for
     * null first.
     */
    public final ImageView lastButton;
    public final ImageView playButton;
    public final ImageView nextButton;

    public final Context context;
    public final int widgetLayout;

    public boolean initialized = false;

    public void setFontColor(int color) {
    }

    /**
     * Added to the MusicCenter notifier in the constructor and removed in onDetachedFromWindow, so
     * a detached widget stops receiving playback callbacks.
     */
    public final PlaybackListener listener;
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.listener != null) {
            ((PlaybackNotifier) MusicCenter.getInstance().notifier).removeListener(this.listener);
        }
    }
    public MusicWidgetView(Context context, String widgetTitle) {
        super(context);
        this.context = context;
        // The title must be "Music" followed by the layout number, so "Music3" gives 3; any other
        // leftover text makes parseInt throw NumberFormatException.
        widgetLayout = Integer.parseInt(widgetTitle.replace("Music", ""));

        ViewInflater factory = new ViewInflater();
        // The inflater comes from an AppCompat light themed wrapper, and its Factory2 is a
        // DelegatingInflaterFactory around a ViewInflater, so views in the preview layouts are
        // created through that factory.
        LayoutInflater inflater = (LayoutInflater) new ContextThemeWrapper(context, R.style.Theme_AppCompat_Light).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.setFactory2(new DelegatingInflaterFactory(factory, 0));
        final int[] layoutIds = {
                R.layout.music_widget_layout_1_preview,
                R.layout.music_widget_layout_2_preview,
                R.layout.music_widget_layout_3_preview,
                R.layout.music_widget_layout_4_preview,
                R.layout.music_widget_layout_5_preview,
                R.layout.music_widget_layout_6_preview,
                R.layout.music_widget_layout_7_preview,
                R.layout.music_widget_layout_8_preview
        };
        // The index is widgetLayout - 1: "Music1" picks the first preview and "Music8" the last,
        // while 0 or 9 would throw ArrayIndexOutOfBoundsException before the switch runs.
        inflater.inflate(layoutIds[widgetLayout - 1], this, true);

        ImageView iconView;
        TextView titleView, subtitleView;

        // Each case looks up only the ids its layout contains, and a button the layout lacks is
        // assigned null rather than searched for.
        switch (widgetLayout) {
            case 1:
                this.bgView = (ImageView) findViewById(R.id.iv_bg);
                titleView = (TextView) findViewById(R.id.tv_song);
                subtitleView = (TextView) findViewById(R.id.tv_singer);
                this.lastButton = (ImageView) findViewById(R.id.iv_last);
                this.playButton = (ImageView) findViewById(R.id.iv_play);
                this.nextButton = (ImageView) findViewById(R.id.iv_next);
                break;
            case 2:
                this.bgView = (ImageView) findViewById(R.id.iv_bg);
                this.lastButton = this.playButton = this.nextButton = null;
                break;
            case 3:
                this.bgView = (ImageView) findViewById(R.id.iv_bg);
                iconView = (ImageView) findViewById(R.id.iv_image);
                titleView = (TextView) findViewById(R.id.tv_song);
                subtitleView = (TextView) findViewById(R.id.tv_singer);
                this.lastButton = (ImageView) findViewById(R.id.iv_last);
                this.playButton = (ImageView) findViewById(R.id.iv_play);
                this.nextButton = (ImageView) findViewById(R.id.iv_next);
                break;
            case 4:
                this.bgView = (ImageView) findViewById(R.id.iv_bg);
                iconView = (ImageView) findViewById(R.id.iv_image);
                titleView = (TextView) findViewById(R.id.tv_song);
                subtitleView = (TextView) findViewById(R.id.tv_singer);
                this.lastButton = (ImageView) findViewById(R.id.iv_last);
                this.playButton = (ImageView) findViewById(R.id.iv_play);
                this.nextButton = (ImageView) findViewById(R.id.iv_next);
                break;
            case 5:
                this.bgView = (ImageView) findViewById(R.id.iv_bg);
                iconView = (ImageView) findViewById(R.id.iv_image);
                titleView = (TextView) findViewById(R.id.tv_song);
                subtitleView = (TextView) findViewById(R.id.tv_singer);
                this.lastButton = (ImageView) findViewById(R.id.iv_last);
                this.playButton = (ImageView) findViewById(R.id.iv_play);
                this.nextButton = (ImageView) findViewById(R.id.iv_next);
                break;
            case 6:
                this.bgView = (ImageView) findViewById(R.id.iv_bg);
                this.lastButton = (ImageView) findViewById(R.id.iv_last);
                this.playButton = (ImageView) findViewById(R.id.iv_play);
                this.nextButton = (ImageView) findViewById(R.id.iv_next);
                break;
            case 7:
                this.bgView = (ImageView) findViewById(R.id.iv_bg);
                iconView = (ImageView) findViewById(R.id.iv_image);
                titleView = (TextView) findViewById(R.id.tv_song);
                subtitleView = (TextView) findViewById(R.id.tv_singer);
                this.lastButton = (ImageView) findViewById(R.id.iv_last);
                this.playButton = (ImageView) findViewById(R.id.iv_play);
                this.nextButton = (ImageView) findViewById(R.id.iv_next);
                break;
            case 8:
                this.bgView = (ImageView) findViewById(R.id.iv_bg);
                iconView = (ImageView) findViewById(R.id.iv_image);
                this.lastButton = null;
                this.playButton = (ImageView) findViewById(R.id.iv_play);
                this.nextButton = null;
                break;
            default:
                this.bgView = this.lastButton = this.playButton = this.nextButton = null;
        }

        // Listeners go only on non-null buttons, and each handler receives this view: play uses
        // ClickHandler, previous and next use the two ClickDispatcher classes.
        if (this.playButton != null) this.playButton.setOnClickListener(new ClickHandler(9, this));
        if (this.lastButton != null) this.lastButton.setOnClickListener(new ClickDispatcher(12, this));
        if (this.nextButton != null) this.nextButton.setOnClickListener(new ClickDispatcher2(12, this));

        this.listener = new PlaybackListener();
        ((PlaybackNotifier) MusicCenter.getInstance().notifier).addListener(this.listener);

        // Starts MusicControlService with the ACTION_CHECK_STATUS action.
        Intent intent = new Intent(context, MusicControlService.class);
        intent.setAction("ACTION_CHECK_STATUS");
        context.startService(intent);

        String pkgName = context.getPackageName();
        // This secure setting holds the flattened component names of the enabled notification
        // listeners, separated by colons; access counts as granted if any entry's package equals
        // this app's package.
        final String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        boolean enabled = false;
        // A null or empty setting leaves enabled false, so the permission dialog is shown.
        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (int i = 0; i < names.length; i++) {
                // Malformed entries unflatten to null and are skipped.
                final ComponentName cn = ComponentName.unflattenFromString(names[i]);
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.getPackageName())) {
                        enabled = true;
                        break;
                    }
                }
            }
        }

        if (!enabled) {
            // ask to go to notification access settings
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomRoundedDialog)
                    .setTitle("Need Notification permission")
                    .setMessage("This feature requires permission to access notification listener.")
                    .setPositiveButton("Go", new DialogActionListener(2, this))
                    .setNegativeButton("Cancel", new DialogCancelListener(0))
                    .setCancelable(false);
            // setCancelable(false) stops back presses and outside taps from dismissing the dialog,
            // so it closes only through Go or Cancel.
            AlertDialog dialog = builder.create();
            dialog.show();
            // getButton returns the dialog buttons only after show(), so the black text colors
            // have to be set after the dialog is displayed.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        }
    }

    /**
     * Builds a ShapeModel whose four corners use CornerTreatment sized by R.dimen.dp_20 in pixels
     * and whose four edges use TypeId(0). It wraps bg in a ShapeBitmapDrawable of that shape and
     * sets the drawable on bgView.
     */
    public void setBgItem(Bitmap bg) {
        CornerTreatment ct1 = new CornerTreatment();
        CornerTreatment ct2 = new CornerTreatment();
        CornerTreatment ct3 = new CornerTreatment();
        CornerTreatment ct4 = new CornerTreatment();
        TypeId edgeTreatment1 = new TypeId(0);
        TypeId edgeTreatment2 = new TypeId(0);
        TypeId edgeTreatment3 = new TypeId(0);
        TypeId edgeTreatment4 = new TypeId(0);
        // The dp_20 dimension is read once per corner, so all four corners get the same size.
        FixedCornerSize size1 = new FixedCornerSize(getContext().getResources().getDimensionPixelSize(R.dimen.dp_20));
        FixedCornerSize size2 = new FixedCornerSize(getContext().getResources().getDimensionPixelSize(R.dimen.dp_20));
        FixedCornerSize size3 = new FixedCornerSize(getContext().getResources().getDimensionPixelSize(R.dimen.dp_20));
        FixedCornerSize size4 = new FixedCornerSize(getContext().getResources().getDimensionPixelSize(R.dimen.dp_20));
        ShapeModel model = new ShapeModel(0);
        model.topLeftCorner = ct1;
        model.topRightCorner = ct2;
        model.bottomRightCorner = ct3;
        model.bottomLeftCorner = ct4;
        model.topLeftCornerSize = size1;
        model.topRightCornerSize = size2;
        model.bottomRightCornerSize = size3;
        model.bottomLeftCornerSize = size4;
        model.topEdge = edgeTreatment1;
        model.rightEdge = edgeTreatment2;
        model.bottomEdge = edgeTreatment3;
        model.leftEdge = edgeTreatment4;
        ShapeBitmapDrawable drawable = new ShapeBitmapDrawable(model);
        drawable.bitmap = bg;
        bgView.setImageDrawable(drawable);
        // Clears any tint set on bgView so it does not recolor the bitmap.
        bgView.setImageTintList(null);
    }
}
