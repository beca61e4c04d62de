/*
 * Handles a tap on a color option: it updates the controller's shared selectedOptions list and
 * then dispatches the change after a short delay. A custom option of type color_custom opens a
 * bottom-sheet color picker instead, and its CustomColorHandler carries the controller, the info,
 * the option and this listener's callback. Otherwise the tap toggles the option. An exclusive
 * option replaces the whole selection. Single-selection mode replaces it with the option plus any
 * custom-option children. Multi-selection adds options up to the limit from
 * TabBar.getColorSelectionLimit. The controller's static lastSelected and its activeCallback are
 * updated before the delayed DispatchRunnable2 runs.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.android.customization.model.color.ColorCustomOption;
import com.android.customization.model.color.ColorOption;
import com.android.customization.model.color.ColorSectionController;
import com.android.customization.model.color.CustomColorHandler;
import com.mi.launcher.cool.R;

import java.util.ArrayList;

public final class ColorSelectionListener implements OptionSelectedListener {
    public final SelectionCallback callback;
    public final ColorSectionController colorFragment;

    public ColorSelectionListener(ColorSectionController colorFragment, SelectionCallback callback) {
        this.colorFragment = colorFragment;
        this.callback = callback;
    }

    @Override
    public final void onOptionSelected(final SelectableOption selected) {
        ColorSectionController colorFragment = this.colorFragment;
        Context context = colorFragment.context;
        ArrayList selectedOptions = colorFragment.selectedOptions;

        if (selected instanceof ColorCustomOption) {
            final ColorCustomOption customOption = (ColorCustomOption) selected;
            // Only the first foreground color's info decides whether this custom option opens the
            // picker.
            final ColorCustomOption.ColorCustomInfo info = (ColorCustomOption.ColorCustomInfo) customOption.getForegroundColors().get(0);
            if (TextUtils.equals(info.getType(), "color_custom")) {
                // The context must be an AppCompatActivity, because the cast is what reaches the
                // fragment manager that shows the dialog.
                FragmentManager supportFragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                final SelectionCallback currentPickerCallback = this.callback;
                CustomColorHandler colorHandler = new CustomColorHandler(colorFragment, info, selected, currentPickerCallback);
                ColorPickerDialogFragment dialogFragment = new ColorPickerDialogFragment(R.layout.color_picker_hue_bottom_layout);
                dialogFragment.colorHandler = colorHandler;
                supportFragmentManager.getClass();
                dialogFragment.show(supportFragmentManager, "ColorPickerBottomSheetFragment");
                // On this path the selection list, lastSelected and activeCallback are not changed
                // here.
                return;
            }
        }
        
        // A repeat tap on the option chosen last is compared by identity and ignored, so no
        // dispatch is posted for it.
        if (ColorSectionController.lastSelected == selected) {
            return;
        }
        
        // Precondition: past the picker case, selected must be a ColorOption or this cast throws
        // ClassCastException.
        ColorOption colorOptionSelected = (ColorOption) selected;
        
        // An already selected non-exclusive option is toggled off, and a custom option's children
        // go with it; tapping a selected exclusive option falls to the else branch and reselects
        // it alone.
        if (selectedOptions.contains(colorOptionSelected) && !(colorOptionSelected instanceof ExclusiveColorOption)) {
            selectedOptions.remove(colorOptionSelected);
            if (colorOptionSelected instanceof ColorCustomOption) {
                selectedOptions.removeAll(((ColorCustomOption) colorOptionSelected).getColorOptionsChilds());
            }
            // The list is not left empty by a toggle-off: removing the last option puts the
            // controller's default option back.
            if (selectedOptions.isEmpty()) {
                selectedOptions.add(colorFragment.defaultOption);
            }
        } else {
            // A lone exclusive option is removed before anything is added, so an ordinary option
            // does not join an exclusive one.
            if (selectedOptions.size() == 1 && (selectedOptions.get(0) instanceof ExclusiveColorOption)) {
                selectedOptions.remove(0);
            }
            if (colorOptionSelected instanceof ExclusiveColorOption) {
                selectedOptions.clear();
                selectedOptions.add(colorOptionSelected);
            } else {
                // The limit is read before the mode check but is used only in multi-selection
                // mode.
                int maxSelection = TabBar.getColorSelectionLimit(context);
                if (colorFragment.singleSelection) {
                    selectedOptions.clear();
                    selectedOptions.add(colorOptionSelected);
                    if (colorOptionSelected instanceof ColorCustomOption) {
                        selectedOptions.addAll(((ColorCustomOption) colorOptionSelected).getColorOptionsChilds());
                    }
                } else {
                    // Example: with a limit of 3 and three options chosen, a fourth tap shows the
                    // limit toast and returns without dispatching; with a limit of 1 and one
                    // option chosen, the new option replaces the old one.
                    if (selectedOptions.size() >= maxSelection) {
                        if (selectedOptions.size() == 1 && maxSelection == 1) {
                            selectedOptions.remove(0);
                            selectedOptions.add(colorOptionSelected);
                        } else {
                            String message = context.getResources().getString(R.string.icon_section_select_color_limit, maxSelection);
                            ResourceUtils.makeSafeToastText(context, 0, message).show();
                            return;
                        }
                    } else {
                        selectedOptions.add(colorOptionSelected);
                    }
                }
            }
        }

        // Reached only after the list changed, so the limit-toast return above leaves lastSelected
        // as it was.
        ColorSectionController.lastSelected = colorOptionSelected;
        final SelectionCallback primaryAccentOption = this.callback;
        // The previous active callback is kept and handed to the runnable together with the new
        // one, while the controller now points at this listener's callback.
        SelectionCallback currentPickerCallback2 = colorFragment.activeCallback;
        colorFragment.activeCallback = primaryAccentOption;
        
        // The runnable (mode 1) runs 100 ms later through a Handler bound to the calling thread's
        // Looper.
        new Handler().postDelayed(new DispatchRunnable2(colorFragment, primaryAccentOption, currentPickerCallback2, 1), 100);
    }
}
