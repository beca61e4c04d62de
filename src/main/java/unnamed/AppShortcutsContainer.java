/*
 * Provides a sliding-menu page of five shortcut buttons that launch camera, calendar, clock,
 * calculator and gallery activities; the button held in lightButton is the one that opens a
 * calendar. The constructor inflates the layout into this view, keeps each button and registers
 * this object as their click listener. onClick then compares the tapped view by reference with
 * each stored button and runs that button's launch chain, trying specific components or lookups
 * first and falling back to generic intents. Depending on the button, failures are ignored,
 * printed or shown as the unsupport toast. The SurfaceHolder callbacks and onPageHidden do
 * nothing.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.AlarmClock;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.mi.kkwidget.clock.ClockView;
import com.mi.launcher.Utilities;
import com.mi.launcher.cool.R;
import com.mi.launcher.util.AppUtil;
import com.mi.slidingmenu.BaseContainer;
import com.weather.widget.LiuDigtalClock;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class AppShortcutsContainer extends BaseContainer implements View.OnClickListener, SurfaceHolder.Callback {
    /**
     * Kept for onClick, which starts every activity and toast from this context.
     */
    public final Context context;
    public final LinearLayout cameraButton;
    public final LinearLayout lightButton;
    public final LinearLayout clockButton;

    public final LinearLayout calculatorButton;

    public final LinearLayout galleryButton;

    @Override // com.mi.slidingmenu.BaseContainer
    public final void onPageHidden() {
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }

    public AppShortcutsContainer(FragmentActivity context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as root attaches the inflated layout to this container, so the returned
        // view is this container and the lookups below search its children.
        View inflate = inflater.inflate(R.layout.sliding_bar_popularapp_viewpager_fragment1, this);
        // Each id must resolve to a LinearLayout in that layout. A missing id leaves the field
        // null, so the setOnClickListener calls below throw NullPointerException, and any other
        // view type fails the cast.
        this.cameraButton = (LinearLayout) inflate.findViewById(R.id.popularapp_layout_camera);
        this.lightButton = (LinearLayout) inflate.findViewById(R.id.popularapp_layout_light);
        this.clockButton = (LinearLayout) inflate.findViewById(R.id.popularapp_layout_clock);
        this.calculatorButton = (LinearLayout) inflate.findViewById(R.id.popularapp_layout_calculator);
        this.galleryButton = (LinearLayout) inflate.findViewById(R.id.popularapp_layout_gallery);
        this.cameraButton.setOnClickListener(this);
        this.lightButton.setOnClickListener(this);
        this.clockButton.setOnClickListener(this);
        this.calculatorButton.setOnClickListener(this);
        this.galleryButton.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The five checks are separate if statements compared by reference, so a view that matches
        // none of the buttons does nothing.
        Context context = this.context;
        if (view == this.cameraButton) {
            // Known camera activities are tried in array order, so an earlier entry wins when
            // several are installed.
            ComponentName[] components = {new ComponentName("com.android.camera", "com.android.camera.Camera"), new ComponentName("com.android.camera", "com.android.camera.CameraEntry"), new ComponentName("com.android.gallery3d", "com.android.camera.Camera"), new ComponentName("com.android.gallery3d", "com.android.camera.CameraLauncher"), new ComponentName("com.google.android.camera", "com.android.camera.Camera"), new ComponentName("com.google.android.camera", "com.android.camera.VideoCamera"), new ComponentName("com.oplus.camera", "com.oplus.camera.Camera"), new ComponentName("com.motorola.Camera", "com.motorola.Camera.Camera"), new ComponentName("com.sec.android.app.camera", "com.sec.android.app.camera.Camera"), new ComponentName("com.sonyericsson.android.camera", "com.sonyericsson.android.camera.CameraActivity"), new ComponentName("com.android.camera", "com.android.camera.ArcCamera"), new ComponentName("com.android.lgecamera", "com.android.lgecamera.ArcCamera"), new ComponentName("com.android.lgecamera", "com.android.lgecamera.CameraLoading"), new ComponentName("com.arcsoft.camera", "com.arcsoft.camera.ArcCameraApp"), new ComponentName("com.arcsoft.cameraV4_5", "com.arcsoft.cameraV4_5.ArcCamera"), new ComponentName("com.cm7.camera", "com.cm7.camera.Camera"), new ComponentName("com.lge.camera", "com.lge.camera.CameraApp"), new ComponentName("com.lge.camera", "com.lge.camera.CameraLoading"), new ComponentName("com.lge.camera", "com.lge.camera.CameraMain"), new ComponentName("com.lge.stereo.camcorder", "com.lge.stereo.camcorder.StereoCamera"), new ComponentName("com.sonyericsson.camera", "com.sonyericsson.album.grid.GridActivity"), new ComponentName("com.google.android.gallery3d", "com.android.camera.CameraLauncher"), new ComponentName("com.android.camera", "com.android.camera.CameraLoading3D"), new ComponentName("com.android.camera", "com.android.camera.CameraLoading"), new ComponentName("com.android.camera", "com.android.camera.CameraSplash"), new ComponentName("com.android.cameravideo", "com.android.camera.CameraVideoLauncher"), new ComponentName("com.lge.camera", "com.lge.camera.CamLoading"), new ComponentName("com.miui.camera", "com.miui.camera.Camera"), new ComponentName("com.oppo.camera", "com.oppo.camera.Camera"), new ComponentName("com.miui.camera1", "com.miui.camera1.Camera")};
            int index = 0;
            while (true) {
                // The bound 30 equals the array length. Adding or removing entries requires
                // changing it, or entries are skipped or indexing throws
                // ArrayIndexOutOfBoundsException.
                if (index < 30) {
                    Intent intent = new Intent();
                    intent.setComponent(components[index]);
                    try {
                        context.startActivity(intent);
                        break;
                    } catch (Exception e) {
                        // A failed plain start is retried once with NEW_TASK and
                        // RESET_TASK_IF_NEEDED before moving on to the next entry; the first start
                        // that does not throw breaks out of the loop.
                        try {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                            context.startActivity(intent);
                            break;
                        } catch (Exception e1) {
                            index++;
                        }
                    }
                } else {
                    // No known camera component worked; fall back to the generic camera action
                    try {
                        Intent cameraIntent = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
                        cameraIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        // When Utilities.startActivityForIntent returns false the intent is
                        // started directly. An exception from either call shows the unsupport
                        // toast, and every path breaks, so this fallback runs only once.
                        if (!Utilities.startActivityForIntent(context, cameraIntent)) {
                            context.startActivity(cameraIntent);
                            break;
                        } else {
                            break;
                        }
                    } catch (Exception e2) {
                        Toast.makeText(context, R.string.unsupport, Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
            }
        }
        if (view == this.galleryButton) {
            PackageManager pm = context.getPackageManager();
            // A null gallery intent does nothing. One with an explicit component is started as it
            // is, and one without a component is wrapped in a chooser with an empty title. Start
            // failures are only printed, with no toast.
            Intent gallery = AppUtil.getGalleryIntent(pm);
            if (gallery != null) {
                if (gallery.getComponent() != null) {
                    try {
                        context.startActivity(gallery);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                } else {
                    Intent pickWallpaper = Intent.createChooser(gallery, "");
                    if (pickWallpaper != null) {
                        try {
                            context.startActivity(pickWallpaper);
                        } catch (Exception e4) {
                            e4.printStackTrace();
                        }
                    }
                }
            }
        }
        if (view == this.clockButton) {
            // started records whether any fallback below launched an activity. It is read only in
            // the branch where getClockIntent returned null, so only that branch can show the
            // toast.
            boolean started = false;
            Intent intent = LiuDigtalClock.getClockIntent(context);
            if (intent != null) {
                WindowUtils.startActivityInNewTask(context, intent);
            } else {
                try {
                    PackageManager packageManager = context.getPackageManager();
                    // The fallbacks run in this order: the com.google.android.deskclock launch
                    // intent, then ClockView.findClockActivityIntent, then a plain
                    // ACTION_SET_ALARM intent. ACTION_SET_ALARM is also tried when the found clock
                    // intent fails to start.
                    Intent deskClockIntent = packageManager.getLaunchIntentForPackage("com.google.android.deskclock");
                    if (deskClockIntent != null) {
                        deskClockIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        deskClockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        context.startActivity(deskClockIntent);
                        started = true;
                    } else {
                        Intent clockIntent = ClockView.findClockActivityIntent(context);
                        if (clockIntent == null) {
                            context.startActivity(new Intent(AlarmClock.ACTION_SET_ALARM));
                            started = true;
                        } else {
                            try {
                                context.startActivity(clockIntent);
                                started = true;
                            } catch (Exception e5) {
                                try {
                                    context.startActivity(new Intent(AlarmClock.ACTION_SET_ALARM));
                                    started = true;
                                } catch (Exception e6) {
                                }
                            }
                        }
                    }
                } catch (Exception e7) {
                }
                // The outer catch also swallows failures of the deskclock start and of the first
                // ACTION_SET_ALARM start, which leaves started false so the toast appears.
                if (!started) {
                    Toast.makeText(context, R.string.unsupport, Toast.LENGTH_SHORT).show();
                }
            }
        }
        if (view == this.calculatorButton) {
            // Packages are scanned in the order getInstalledPackages returns them, and the first
            // whose lowercased name contains calcul is opened. With no match nothing happens and
            // no toast is shown.
            List<PackageInfo> infos = context.getPackageManager().getInstalledPackages(0);
            try {
                Iterator<PackageInfo> it = infos.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    PackageInfo packageInfo = it.next();
                    if (packageInfo.packageName.toLowerCase(Locale.ENGLISH).contains("calcul")) {
                        AppUtil.openPackage(context, packageInfo.packageName.toString());
                        break;
                    }
                }
            } catch (Exception e8) {
                e8.printStackTrace();
            }
        }
        if (view == this.lightButton) {
            // Builds a main selector intent for the calendar app category and hands it to
            // WindowUtils.startActivityInNewTask.
            Intent calendar = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALENDAR);
            if (calendar != null) {
                WindowUtils.startActivityInNewTask(context, calendar);
            }
        }
    }
}
