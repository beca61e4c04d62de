/*
 * Click listener that opens one of two folder-setting dialogs, chosen by pickerType: 0 shows a
 * two-wheel rows/columns picker, and any other value shows a text-size seek bar. Each dialog is
 * built with DialogBuilder using the activity's resolved theme and starts from the current
 * setting. Its confirm action goes to a separate listener class bound to the owning
 * FolderPreFragment with code 3, and cancel just closes it. The method always returns false.
 */
package com.mi.launcher.setting.fragment;

import android.app.Activity;
import android.preference.Preference;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.setting.pref.SettingsActivity;

import unnamed.DialogBuilder;
import unnamed.DialogThemeUtil;
import unnamed.PickerDialogClickListener;
import unnamed.SeekBarDialogClickListener;

final class FolderPreFragment$1 implements Preference.OnPreferenceClickListener
{
    final FolderPreFragment owner;
    /**
     * 0 selects the grid picker; every other value falls through to the text-size dialog.
     */
    public final int pickerType;

    public FolderPreFragment$1(FolderPreFragment fragment, int i)
    {
        pickerType = i;
        owner = fragment;
    }

    @Override
    public final boolean onPreferenceClick(final Preference preference)
    {
        switch (pickerType) {
            case 0:
                int currentPageIndex = SettingsActivity.DEFAULT_INDEX;
                Activity activity = owner.getActivity();
                int sViewType = FolderPreFragment.gridPickerType;
                DialogBuilder builder = new DialogBuilder(activity, DialogThemeUtil.resolveTheme(activity));
                View view = LayoutInflater.from(builder.params.context).inflate(R.layout.two_number_picker_preference_layout, null);
                NumberPicker numberpicker1 = (NumberPicker) view.findViewById(R.id.picker1);
                // Rows range 2–10 and columns 1–5; the wheels start at the owner's mProfile
                // values, so a 4 x 4 folder opens at rows 4, columns 4.
                int i = 10;
                numberpicker1.setMaxValue(i);
                int j = 2;
                numberpicker1.setMinValue(j);
                int folderNumRows = owner.mProfile.folderNumRows;
                numberpicker1.setValue(folderNumRows);
                TextView textview1 = (TextView) view.findViewById(R.id.title1);
                int nt = R.string.row;
                textview1.setText(nt);
                NumberPicker numberpicker2 = (NumberPicker) view.findViewById(R.id.picker2);
                int k = 5;
                numberpicker2.setMaxValue(k);
                int l = 1;
                numberpicker2.setMinValue(l);
                int folderNumColumns = owner.mProfile.folderNumColumns;
                numberpicker2.setValue(folderNumColumns);
                TextView textview2 = (TextView) view.findViewById(R.id.title2);
                int nt2 = R.string.column;
                textview2.setText(nt2);
                int titleId = R.string.pref_max_folder_grid_size_title;
                builder.setTitle(titleId);
                builder.setView(view);
                // Confirm is delegated to PickerDialogClickListener, which is given the owner,
                // both pickers and the activity.
                PickerDialogClickListener dialogClickListener = new PickerDialogClickListener(3, owner, numberpicker1, numberpicker2, activity);
                int btnTextId = R.string.confirm;
                builder.setPositiveButton(btnTextId, dialogClickListener);
                builder.setNegativeButton(R.string.cancel, null);
                builder.show();
                break;
            default:

                currentPageIndex = SettingsActivity.DEFAULT_INDEX;
                activity = owner.getActivity();
                sViewType = FolderPreFragment.gridPickerType;
                builder = new DialogBuilder(activity, DialogThemeUtil.resolveTheme(activity));
                view = LayoutInflater.from(builder.params.context).inflate(R.layout.preference_seekbar_drawericonsize, null);
                SeekBar seekBar = (SeekBar) view.findViewById(R.id.drawerIconSizeseekBar);
                TextView textView = (TextView) view.findViewById(R.id.drawerIconSizetextView);
                ((TextView) view.findViewById(R.id.drawerIconSizetextHint)).setText(R.string.pref_text_size_hint);
                // Seek bar runs 0–150 in percent; progress is the stored text scale times 100,
                // truncated rather than rounded, so 1.2 gives 120 and the label "120%".
                seekBar.setMax(150);
                float textSize = SettingData.getFolderTextSize(activity);
                int progress2 = (int) (textSize * 100.0F);
                textView.setText(progress2 + "%");
                seekBar.setProgress(progress2);
                final int msg = 0;
                // Mode 0 of FolderPreFragment$8 relabels the text view with the raw progress and a
                // % sign as the thumb moves.
                SeekBar.OnSeekBarChangeListener listener = new FolderPreFragment$8(textView, msg);
                seekBar.setOnSeekBarChangeListener(listener);
                builder.setTitle(R.string.pref_desktop_text_size_title);
                builder.setView(view);
                // Confirm is handled by SeekBarDialogClickListener, given the owner, the activity
                // and the seek bar itself.
                SeekBarDialogClickListener clickListener = new SeekBarDialogClickListener(owner, activity, seekBar, 3);
                builder.setPositiveButton(R.string.confirm, clickListener);
                builder.setNegativeButton(R.string.cancel, null);
                builder.show();
                break;
        }

        // Returning false leaves the click unconsumed, so Preference's own click handling (such as
        // a configured intent) still runs after the dialog is shown.
        return false;
    }
}
