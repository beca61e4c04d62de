/*
 * Handles a button press in one of two dialogs, chosen by kind. Kind 0 reads the color from a
 * color picker layout and reports it to the dialog's preference and target fragment. It redraws
 * the palette when the color changed and saves a comma-separated color list in the default shared
 * preferences. Any other kind takes the pair as a photo frame widget and its photo. The pressed
 * item then opens frame selection, reopens cropping or shows the widget's resize frame.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.preference.PreferenceManager;

import com.extra.preferencelib.preferences.colorpicker.ColorPickerLayout;
import com.extra.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.extra.preferencelib.preferences.colorpicker.ui.ColorPickerPalette;
import com.midelor.photoframe.NewCropPhotoActivity;
import com.midelor.photoframe.SelectRahmenActivity;
import com.mi.launcher.DragLayer;
import com.mi.launcher.Launcher;
import com.mi.launcher.LauncherAppWidgetInfo;
import com.mi.launcher.Workspace;

import java.util.ArrayList;
import java.util.HashSet;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The types of first and second depend on kind. Kind 0 expects a ColorPickerDialog and a
     * ColorPickerLayout; every other kind expects a PhotoFrameTarget and a FramePhoto. A mismatch
     * fails with ClassCastException in onClick.
     */
    public DialogClickHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int mode = this.kind;
        Object target1 = this.first;
        Object target2 = this.second;

        switch (mode) {
            case 0:
                ColorPickerDialog colorPickerDialog = (ColorPickerDialog) target1;
                int selectedColor = ((ColorPickerLayout) target2).getColor();

                ColorPickerPreference colorPickerPreference = colorPickerDialog.preference;
                if (colorPickerPreference != null) {
                    colorPickerPreference.onColorChosen(selectedColor);
                }
                if (colorPickerDialog.getTargetFragment() instanceof ColorSelectListener) {
                    ((ColorSelectListener) colorPickerDialog.getTargetFragment()).onColorSelected(selectedColor);
                }
                // The palette is redrawn only when the color differs from the one the dialog last
                // held. The dialog's stored color is updated before the redraw.
                if (selectedColor != colorPickerDialog.selectedColor) {
                    colorPickerDialog.selectedColor = selectedColor;
                    ColorPickerPalette colorPickerPalette = colorPickerDialog.palette;
                    if (colorPickerPalette != null) {
                        colorPickerPalette.drawPalette(selectedColor, colorPickerDialog.paletteColors);
                    }
                }

                // Alpha is forced to 255 while red, green and blue are kept. For example,
                // 0x80FF0000 becomes 0xFFFF0000, which the list stores as the decimal int -65536.
                int opaqueColor = Color.argb(
                        255,
                        Color.red(selectedColor),
                        Color.green(selectedColor),
                        Color.blue(selectedColor)
                );

                StringBuilder colorsList = new StringBuilder("" + opaqueColor);

                // Append earlier colors that differ from the chosen one, stopping after the fifth entry
                HashSet<Integer> seen = new HashSet<>();
                seen.add(opaqueColor);
                // The set keeps each color once, and the break tests the array index rather than
                // the count added. With recent colors A, B, chosen, C, D, E, the loop skips the
                // chosen one at index 2, adds D at index 4 and stops, giving chosen,A,B,C,D.
                if (colorPickerDialog.recentColors != null) {
                    for (int i = 0; i < colorPickerDialog.recentColors.length; i++) {
                        int c = colorPickerDialog.recentColors[i];
                        if (!seen.contains(c)) {
                            seen.add(c);
                            colorsList.append(",").append(c);
                            if (i > 3) {
                                break;
                            }
                        }
                    }

                    Activity activity = colorPickerDialog.getActivity();
                    if (activity != null) {
                        PreferenceManager.getDefaultSharedPreferences(activity)
                                .edit()
                                .putString("colorpicker.selected.recent_colors", colorsList.toString())
                                .commit();
                    }
                    // The dialog is dismissed only on this branch, after the list has been saved.
                    colorPickerDialog.dismiss();
                } else {
                    // Without a recent-color array, the list holds only the chosen color and is
                    // stored under a separate key.
                    Activity activity = colorPickerDialog.getActivity();
                    if (activity != null) {
                        PreferenceManager.getDefaultSharedPreferences(activity)
                                .edit()
                                .putString("pref_control_center_button_color", colorsList.toString())
                                .commit();
                    }
                }
                break;

            default:
                FramePhoto dialogInfo = (FramePhoto) target2;
                PhotoFrameTarget photoFrameInfo = (PhotoFrameTarget) target1;
                Context context = (Context) photoFrameInfo.context;
                PhotoFrameWidgetView widgetView = (PhotoFrameWidgetView) photoFrameInfo.widgetView;

                // The pressed item index picks the action: 0 opens frame selection, 1 reopens
                // cropping and any other value shows the resize frame.
                if (which == 0) {
                    // Choose another frame for the photo
                    ArrayList imageUris = new ArrayList<>();
                    imageUris.add(dialogInfo.imageUri);
                    ArrayList imagePaths = new ArrayList<>();
                    imagePaths.add(dialogInfo.imagePath);

                    // Both lists carry the single photo of this frame. The widget id here comes
                    // from the widget view, while the crop branch below takes it from the photo
                    // record.
                    Intent intent = new Intent(context, SelectRahmenActivity.class);
                    intent.putExtra("is_select_images_uri", imageUris);
                    intent.putExtra("is_select_images", imagePaths);
                    intent.putExtra("widget_id", widgetView.widgetId);
                    // The intent is built with the target's context but started from the widget
                    // view's context.
                    widgetView.getContext().startActivity(intent);

                } else if (which == 1) {
                    // Crop the photo again
                    Intent intent = new Intent(context, NewCropPhotoActivity.class);
                    intent.putExtra("widget_id", dialogInfo.widgetId);

                    ArrayList imageUris = new ArrayList<>();
                    imageUris.add(dialogInfo.imageUri);
                    ArrayList imagePaths = new ArrayList<>();
                    imagePaths.add(dialogInfo.imagePath);

                    intent.putExtra("is_select_images", imagePaths);
                    intent.putExtra("is_select_images_uri", imageUris);
                    intent.putExtra("extra_change_photo", true);
                    widgetView.getContext().startActivity(intent);

                } else {
                    // Show the resize frame for the widget
                    WidgetMenuListener listener = widgetView.menuListener;
                    // Nothing happens when the widget view has no menu listener. Otherwise that
                    // listener must be a MenuClosedListener whose target is the host view.
                    if (listener != null) {
                        PhotoFrameHostView targetView = (PhotoFrameHostView) ((MenuClosedListener) listener).target;
                        Launcher launcher = (Launcher) targetView.getContext();
                        // The host view must sit three parents below the Workspace. Any other
                        // layout makes this cast throw ClassCastException, and a missing parent
                        // throws NullPointerException.
                        Workspace workspace = (Workspace) targetView.getParent().getParent().getParent();
                        DragLayer dragLayer = launcher.getDragLayer();
                        LauncherAppWidgetInfo widgetInfo = (LauncherAppWidgetInfo) targetView.getTag();
                        // The resize frame is added to the drag layer against the workspace's
                        // current drop layout.
                        dragLayer.addResizeFrame(targetView, workspace.getCurrentDropLayout());
                    }
                }
                break;
        }
    }
}
