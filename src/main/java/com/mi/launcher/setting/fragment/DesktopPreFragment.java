/*
 * Builds the desktop and folder settings screen from the preference_desktop XML and connects each
 * entry to a dialog, a change rule or a shared-preference write. onCreate looks up the
 * preferences, keeps most of them in fields and attaches listeners. The grid-size, text-size and
 * icon-scale dialogs write to the inherited mProfile and to the default SharedPreferences with
 * commit(), then refresh the entry's summary. Picking a custom folder preview background starts an
 * image picker with request code 2. Its result returns through onActivityResult to
 * saveTOroundBitMap, which saves a round copy and sets setCustom. The public static methods expose
 * fields, reset setCustom, or repeat the dialogs' save steps for callers that hold a fragment.
 */
package com.mi.launcher.setting.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.colorpicker.ColorPickerPreference;
import com.mi.launcher.Launcher;
import com.mi.launcher.Utilities;
import com.mi.launcher.cool.R;
import com.mi.launcher.setting.SearchStyleActivity;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.setting.pref.CheckBoxPreference;
import com.mi.launcher.setting.pref.SettingsActivity;
import com.mi.launcher.setting.sub.IconListPreference;
import com.mi.launcher.setting.sub.IconListPreference2;
import com.mi.launcher.util.UIUtil;

import java.io.IOException;
import java.io.InputStream;

import unnamed.DialogBuilder;
import unnamed.DialogClickListener2;
import unnamed.DialogThemeUtil;

/**
 * Every write here uses commit(), so the value is on disk before the next line runs, for example
 * before a summary is refreshed. The annotation turns off the lint checks on how these editors are
 * committed.
 */
@SuppressLint({"ApplySharedPref", "CommitPrefEdits"})
public class DesktopPreFragment extends SettingPreFragment {

    // These preference fields let the listeners and the static helpers reach the entries after
    // onCreate. Each is assigned only in onCreate. Each stays null when the XML has no entry with
    // its key, and the folder ones also stay null when the folder block in onCreate is skipped.
    private Preference pref_desktop_grid_size;
    private CheckBoxPreference pref_desktop_show_notification;
    private Preference pref_desktop_icon_scale;
    private CheckBoxPreference pref_enable_allow_swipe_left;
    private CheckBoxPreference pref_destop_enable_infinite_scrolling;
    private CheckBoxPreference pref_desktop_transparent_status_bar_clone;
    private CheckBoxPreference pref_desktop_hide_notification_bar;
    private Preference pref_desktop_text_size;
    private Preference pref_max_folder_grid_size;
    private ColorPickerPreference pref_folder_background_color;
    private ColorPickerPreference pref_side_bar_inlauncher_background_color;
    private Preference pref_folder_icon_scale;
    private Preference pref_folder_text_size;
    private IconListPreference2 pref_key_folder_preview_background;

    // Becomes true only after saveTOroundBitMap has written the round image to both wallpaper
    // paths. isSetCustom reads it and resetSetCustom clears it.
    private boolean setCustom = false;

    // Holds Activity.MODE_PRIVATE, which the static initializer below assigns when the class
    // loads.
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = Activity.MODE_PRIVATE;
    }

    // Turns a picked image into a round bitmap and saves it as temp.png under both the current and
    // the old wallpaper directories. A bitmap passed in is used as it is. Only when it is null and
    // a uri is given is the image decoded through the content resolver. Any failure there is
    // printed and leaves bitmap null, so nothing is saved. The source bitmap is recycled at the
    // end, so callers must not draw it afterwards, and that includes a bitmap taken from an
    // intent's extras.
    private void saveTOroundBitMap(final Uri uri, Bitmap bitmap) {
        if (bitmap == null && uri != null) {
            try {
                InputStream inputStream = getActivity().getContentResolver().openInputStream(uri);
                bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A null bitmap here, whether none was passed, the uri was null, or decoding failed, skips
        // saving, the preview list update and the flag.
        if (bitmap != null) {
            Bitmap roundBitmap = UIUtil.toRoundBitmap(bitmap);
            try {
                // Both directories get the same file name, so each save replaces the previous
                // custom image there. An IOException from either write jumps past the preview list
                // update and setCustom, so both happen only when both files were written.
                UIUtil.saveBitmapToFile(roundBitmap, UIUtil.getWallpaperFile() + "/temp.png");
                UIUtil.saveBitmapToFile(roundBitmap, UIUtil.getOldWallpaperFile() + "/temp.png");
                // Runs only after both files exist, so the preview list changes only when there is
                // a saved image behind it.
                pref_key_folder_preview_background.setValueIndex();
                setCustom = true;
            } catch (IOException e) {
            }
            
            // The isRecycled check skips a bitmap the caller had already recycled.
            if (!bitmap.isRecycled()) {
            	bitmap.recycle();
			}
        }
    }

    // Handles the image picker result started from the preview-background chooser. Cancelled
    // results and null intents are ignored. Any exception is swallowed, so a bad result shows
    // nothing to the user and leaves the flag unchanged.
    @Override
	public final void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
		super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
		if (resultCode == Activity.RESULT_OK && imageReturnedIntent!=null) {
			// 2 matches the request code passed to startActivityForResult in the
			// preview-background chooser; other request codes are ignored.
			if (requestCode == 2) {
				Uri selectedImageUri = imageReturnedIntent.getData();
				Bitmap bmp = null;
				try {
					Bundle extra=imageReturnedIntent.getExtras();
					// Without extras the image is read from the returned uri
					Object data = extra != null ? extra.get("data") : null;
					// Only a Bitmap value is used. Any other type stored under data is ignored,
					// bmp stays null, and saveTOroundBitMap decodes the returned uri instead.
					if (data instanceof Bitmap) {
						bmp = (Bitmap) data;
					}
					saveTOroundBitMap(selectedImageUri, bmp);
				} catch (Exception e) {
				}
			}
		}
	}

    // Inflates the desktop preference XML and then connects each entry in turn. Two entries are
    // used without a null check: the grid size entry for the summary at the end, and the
    // transparent status bar entry when isCharge is false. The XML must therefore define those
    // keys. The folder settings are connected only inside the block guarded by the max folder grid
    // size entry.
    @Override
    public final void onCreate(final Bundle paramBundle) {
        super.onCreate(paramBundle);
        // Must run before any findPreference call, because the lookups below search the hierarchy
        // this call adds.
        addPreferencesFromResource(R.xml.preference_desktop);

        pref_desktop_grid_size = findPreference("pref_desktop_grid_size");
        if (pref_desktop_grid_size != null) {
            pref_desktop_grid_size.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
				public boolean onPreferenceClick(Preference paramAnonymousPreference) {
                    Activity activity = getActivity();
                    DialogBuilder builder = new DialogBuilder(activity, DialogThemeUtil.getDialogTheme(activity));
                    View layout = LayoutInflater.from(builder.params.context).inflate(R.layout.two_number_picker_preference_layout, null);

                    // Both pickers allow 2 to 10 and start from the profile's current rows and
                    // columns. The profile values are cast to int, which drops any fraction.
                    int value = 2;
                    NumberPicker picker = (NumberPicker)layout.findViewById(R.id.picker1);
                    picker.setMaxValue(10);
                    picker.setMinValue(value);
                    picker.setValue((int) mProfile.numRows);
                    TextView textView = (TextView) layout.findViewById(R.id.title1);
                    textView.setText(R.string.row);

                    NumberPicker picker2 = (NumberPicker) layout.findViewById(R.id.picker2);
                    picker2.setMaxValue(10);
                    picker2.setMinValue(value);
                    picker2.setValue((int)mProfile.numColumns);
                    TextView textView2 = (TextView) layout.findViewById(R.id.title2);
                    textView2.setText(R.string.column);

                    builder.setTitle(R.string.pref_desktop_grid_size_title);
                    builder.setView(layout);
                    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,int which) {
                            // Get the resolution from the spinners, and send it to the preference
                            mProfile.numRows = picker.getValue();
                            mProfile.numColumns = picker2.getValue();

                            // Rows and columns are saved under separate keys, and the column key
                            // is spelled cloumn. Any reader must use these exact strings. For
                            // example, picking 5 and 4 stores 5 and 4 and sets the summary to 5 x
                            // 4.
                            int lPrefValue = picker.getValue();
                            PreferenceManager.getDefaultSharedPreferences(activity).edit()
                                    .putInt("pref_desktop_grid_row_size", lPrefValue).commit();
                            int lPrefValue2 = picker2.getValue();
                            PreferenceManager.getDefaultSharedPreferences(activity).edit()
                                    .putInt("pref_desktop_grid_cloumn_size", lPrefValue2).commit();

                            pref_desktop_grid_size.setSummary((int) mProfile.numRows + " x " + (int) mProfile.numColumns);
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, null);
                    builder.show();

                    // Returning false leaves the click unhandled, so the framework still runs its
                    // default click handling for the entry. The dialog is already showing at this
                    // point.
                    return false;
                }
            });
        }

        // Copies the checkbox state into the default shared preferences under its own key on each
        // click. commit() stores it before the listener returns.
        CheckBoxPreference pref_persistent_search_bar = (CheckBoxPreference) findPreference("pref_persistent_search_bar");
        if (pref_persistent_search_bar != null) {
            pref_persistent_search_bar.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // isChecked() is read inside the listener, so the write stores whatever state
                    // the box holds when the listener runs.
                    if (pref_persistent_search_bar.isChecked()) {
                        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                                .putBoolean("pref_persistent_search_bar", true).commit();
                    } else {
                        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                                .putBoolean("pref_persistent_search_bar", false).commit();
                    }
                    return false;
                }
            });
        }
        // Opens the search bar style screen as a separate activity. Nothing is written from this
        // fragment.
        Preference pref_search_bar_style = findPreference("pref_search_bar_style");
        if (pref_search_bar_style != null) {
            pref_search_bar_style.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    startActivity(new Intent(
                            getActivity(), SearchStyleActivity.class));
                    return false;
                }
            });

        }

        // This listener only returns false, so checking the box is left to the preference's own
        // handling.
        CheckBoxPreference pref_desktop_lock_desktop = (CheckBoxPreference) findPreference("pref_desktop_lock_desktop");
        if (pref_desktop_lock_desktop != null) {
            pref_desktop_lock_desktop.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    return false;
                }
            });

        }
        // Shows a title and a message only. Nothing is stored or changed.
        Preference pref_destop_how_to_add_desktop = findPreference ("pref_destop_how_to_add_desktop");
        if (pref_destop_how_to_add_desktop != null) {
            pref_destop_how_to_add_desktop.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                public boolean onPreferenceClick(Preference paramAnonymousPreference) {
                    Activity activity = getActivity();
                    DialogBuilder builder = new DialogBuilder(activity, DialogThemeUtil.getDialogTheme(activity));
                    builder.setTitle(R.string.pref_desktop_how_to_add_desktop_title);
                    builder.setMessage(R.string.pref_destop_how_to_add_desktop_content);
                    builder.show();
                    return false;
                }
            });
        }

        // Checking this box does not turn the option on. The listener shows a dialog whose confirm
        // button opens the details screen of the system UI package, and then clears the box.
        pref_desktop_hide_notification_bar = (CheckBoxPreference) findPreference("pref_desktop_hide_notification_bar");
        if (pref_desktop_hide_notification_bar != null) {
            pref_desktop_hide_notification_bar.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    if (pref_desktop_hide_notification_bar.isChecked()) {
                        Activity activity = getActivity();
                        DialogBuilder builder = new DialogBuilder(activity, DialogThemeUtil.getDialogTheme(activity));
                        builder.setTitle(R.string.pref_more_backup_title);
                        builder.setMessage(R.string.pref_notices_dialog_content);
                        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    // Errors while opening that settings screen, such as no
                                    // activity to handle it, are swallowed, so confirming then
                                    // does nothing visible.
                                    activity.startActivity(new Intent(
                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.parse("package:com.android.systemui")));
                                } catch (Exception e) {
                                }
                            }
                        });
                        builder.setNegativeButton(R.string.cancel, null);
                        builder.show();
                        // Runs right after show() without waiting for the user's choice, so the
                        // box is cleared whether they confirm or cancel.
                        pref_desktop_hide_notification_bar.setChecked(false);
                    }
                    return false;
                }
            });
        }

        // As with the lock entry, the listener only returns false. The entry is kept as a field
        // because the isCharge block below changes its layout and click setup.
        pref_desktop_transparent_status_bar_clone = (CheckBoxPreference) findPreference("pref_desktop_transparent_status_bar_clone");
        if (pref_desktop_transparent_status_bar_clone != null) {
            pref_desktop_transparent_status_bar_clone.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    return false;
                }
            });
        }

        // A checked box stays checked only when the notification listener service is already
        // enabled. Otherwise a dialog appears and the box is cleared at once. The user has to
        // enable access and then check it again.
        pref_desktop_show_notification = (CheckBoxPreference) findPreference("pref_desktop_show_notification");
        if (pref_desktop_show_notification != null) {
            pref_desktop_show_notification.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    if (pref_desktop_show_notification.isChecked()) {
                        if (!UIUtil.isNotificationListenerServiceEnabled(getActivity())) {
                            Activity activity = getActivity();
                            DialogBuilder builder = new DialogBuilder(activity, DialogThemeUtil.getDialogTheme(activity));
                            builder.setTitle(R.string.pref_desktop_show_notification_title);

                            // On JB MR2 and later the dialog gets a yes button, built with code 2
                            // and this fragment, plus a no button. Older systems get only an OK
                            // button.
                            if (Utilities.ATLEAST_JB_MR2) {
                                builder.setMessage(R.string.pref_desktop_show_notification_content);
                                builder.setPositiveButton(R.string.yes,
                                        new DialogClickListener2(2, DesktopPreFragment.this));
                                builder.setNegativeButton(R.string.no, null);
                                builder.show();
                            } else {
                                // Low android system version
                                builder.setMessage(R.string.notify_unavailable);
                                builder.setNegativeButton(R.string.ok, null);
                                builder.show();
                            }
                            // Runs right after the dialog is shown, for both branches, and does
                            // not wait for a button press.
                            pref_desktop_show_notification.setChecked(false);
                        }
                    }
                    return false;
                }
            });
        }

        // The summary shows the stored scale as a whole percent, truncated by the int cast. For
        // example, a stored 1.0 gives 100%.
        pref_desktop_icon_scale = findPreference("pref_desktop_icon_scale");
        if (pref_desktop_icon_scale != null) {
            int scale = (int) (SettingData.getDesktopIconScale(getActivity())*100);
            pref_desktop_icon_scale.setSummary(scale+"%");
            pref_desktop_icon_scale.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // The shared dialog tells the desktop and folder scales apart by comparing
                    // this preference object with the fragment's fields, so the field must be the
                    // same object that was clicked.
                    showIconScaleDialog(DesktopPreFragment.this, getActivity(), pref_desktop_icon_scale);
                    return false;
                }
            });
        }

        pref_desktop_text_size = findPreference("pref_desktop_text_size");
        if (pref_desktop_text_size != null) {
            // Reads pref_desktop_text_size with a default of 1.0, so an unset value shows 100%.
            int textSize = (int) (PreferenceManager.getDefaultSharedPreferences(getActivity())
                    .getFloat("pref_desktop_text_size", 1.0F)*100);
            pref_desktop_text_size.setSummary(textSize+"%");
            pref_desktop_text_size.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Activity activity = getActivity();
                    DialogBuilder builder = new DialogBuilder(activity, DialogThemeUtil.getDialogTheme(activity));
                    View seekbarLayout = LayoutInflater.from(builder.params.context).inflate(R.layout.preference_seekbar_drawericonsize, null);
                    final SeekBar seekbar = (SeekBar) seekbarLayout.findViewById(R.id.drawerIconSizeseekBar);
                    final TextView textView = (TextView)seekbarLayout.findViewById(R.id.drawerIconSizetextView);
                    TextView hintView = (TextView) seekbarLayout.findViewById(R.id.drawerIconSizetextHint);
                    hintView.setText(R.string.pref_text_size_hint);
                    // Progress runs from 0 to 150 and equals the percent, so the stored factor is
                    // progress / 100, from 0.0 to 1.5. For example, progress 120 stores 1.2 and
                    // the summary reads 120%.
                    seekbar.setMax(150);
                    // Read again here instead of reusing the value from onCreate, so each opening
                    // starts from the latest saved size.
                    int textSizePercent = (int)(PreferenceManager.getDefaultSharedPreferences(activity)
                            .getFloat("pref_desktop_text_size", 1.0F)*100);
                    textView.setText(textSizePercent+"%");
                    seekbar.setProgress(textSizePercent);
                    seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            // Only the label follows the bar. Nothing is saved until confirm, and
                            // cancel discards the dragged value.
                            textView.setText((progress)+"%");
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }
                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {

                        }
                    });


                    builder.setTitle(R.string.pref_desktop_text_size_title);
                    builder.setView(seekbarLayout);
                    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Dividing by 100.0 keeps the fraction. Integer division would turn
                            // 120 into 1.
                            float textSize = (float)((seekbar.getProgress())/100.0);
                            PreferenceManager.getDefaultSharedPreferences(activity).edit()
                                    .putFloat("pref_desktop_text_size", textSize).commit();
                            pref_desktop_text_size.setSummary(seekbar.getProgress() + "%");
                            dialog.dismiss();
                        }
                    });

                    builder.setNegativeButton(R.string.cancel, null);
                    builder.show();
                    return false;
                }
            });
        }

        IconListPreference list = (IconListPreference) findPreference("pref_desktop_style_to_select_wallpaper");
        if (list != null) {
            // The stored value must be a decimal integer string, because parseInt turns it into
            // the list index. The default "0" selects the first item when nothing is stored.
            int wallpaperSelectStyle  = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(getActivity())
                    .getString("pref_desktop_style_to_select_wallpaper", "0"));
            list.setValueIndex(wallpaperSelectStyle);
        }

        // Shows a help title and message only. Nothing is stored.
        final Preference helpOnWallpaper = findPreference("pref_destop_help_on_wallpaper");
        if (helpOnWallpaper != null) {
            helpOnWallpaper.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Activity activity = getActivity();
                    DialogBuilder builder = new DialogBuilder(activity, DialogThemeUtil.getDialogTheme(activity));
                    builder.setTitle(R.string.pref_destop_help_on_wallpaper_title);
                    builder.setMessage(R.string.pref_destop_help_on_wallpaper_content);
                    builder.show();
                    return false;
                }
            });
        }

        // Infinite scrolling and swipe-left are kept mutually exclusive: checking either one
        // clears the other. Both are looked up before either listener is attached so that each
        // listener can reach the other field.
        pref_enable_allow_swipe_left = (CheckBoxPreference) findPreference("pref_enable_allow_swipe_left");
        pref_destop_enable_infinite_scrolling = (CheckBoxPreference)findPreference("pref_destop_enable_infinite_scrolling");
        if (pref_destop_enable_infinite_scrolling != null) {
            pref_destop_enable_infinite_scrolling.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // If the swipe-left entry is missing, checking infinite scrolling has no other
                    // effect.
                    if (pref_enable_allow_swipe_left != null) {
                        if (pref_destop_enable_infinite_scrolling.isChecked()) {
                            pref_enable_allow_swipe_left.setChecked(false);
                            pref_enable_allow_swipe_left.shouldCommit();
                        }
                    }
                    return false;
                }
            });
        }
        if (pref_enable_allow_swipe_left != null) {
            // Accepting swipe-left needs a search app. Either the package named below has a launch
            // intent, or the system's global search activity resolves to at least one activity.
            pref_enable_allow_swipe_left.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    boolean isGoogleNow = false;
                    if (pref_enable_allow_swipe_left.isChecked()) {
                        if (pref_destop_enable_infinite_scrolling != null) {
                            pref_destop_enable_infinite_scrolling.setChecked(false);
                            pref_destop_enable_infinite_scrolling.shouldCommit();
                        }

                        Context context = getActivity();
                        try {
                            PackageManager packageManager = context.getPackageManager();
                            Intent googleNowIntent = packageManager
                                    .getLaunchIntentForPackage("com.google.android.googlequicksearchbox");
                            // Set before the fallback check, so a launch intent for that package
                            // counts as success without asking the search service.
                            isGoogleNow = true;
                            if (googleNowIntent == null) {
                                // Fallback when that package has no launch intent: look up the
                                // global search activity and ask the package manager whether it
                                // resolves.
                                final SearchManager searchManager = (SearchManager) context.getSystemService(Context.SEARCH_SERVICE);
                                final ComponentName searchCmp = searchManager.getGlobalSearchActivity();
                                final Intent searchIntent = new Intent();
                                searchIntent.setComponent(searchCmp);
                                if (packageManager.queryIntentActivities(searchIntent, PackageManager.GET_ACTIVITIES).size() <= 0) {
                                    isGoogleNow = false;
                                }
                            }
                        } catch (Exception e) {
                            // Any failure during the lookup, such as a missing search service,
                            // counts as no search app.
                            isGoogleNow = false;
                        }
                        // Without a search app the box is cleared again and a short toast explains
                        // why.
                        if (!isGoogleNow) {
                            pref_enable_allow_swipe_left.setChecked(false);
                            Toast.makeText(context, context.getString(R.string.no_googlenow_and_googlesearch),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Returns true only when the box was checked and a search app was found. That
                    // marks the click handled. In every other case false leaves it to the default
                    // handling.
                    return isGoogleNow;
                }
            });
        }

        pref_max_folder_grid_size = findPreference("pref_max_folder_grid_size");
        // Everything from here to the end of this if block, including every folder setting, is
        // connected only when the max folder grid size entry exists.
        if (pref_max_folder_grid_size != null) {
            pref_max_folder_grid_size.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                public boolean onPreferenceClick(Preference preference) {
                    Activity activity  = getActivity();
                    DialogBuilder builder = new DialogBuilder(activity, DialogThemeUtil.getDialogTheme(activity));
                    View localView = LayoutInflater.from(builder.params.context).inflate(R.layout.two_number_picker_preference_layout, null);

                    // Rows allow 2 to 10 but columns only 1 to 5. Both pickers start from the
                    // profile's folder grid.
                    int value = 2;
                    final NumberPicker numberPicker1 = (NumberPicker) localView.findViewById(R.id.picker1);
                    numberPicker1.setMaxValue(10);
                    numberPicker1.setMinValue(value);
                    numberPicker1.setValue(mProfile.folderNumRows);

                    TextView textView = (TextView) localView.findViewById(R.id.title1);
                    textView.setText(R.string.row);

                    final NumberPicker numberPicker2 = (NumberPicker)localView.findViewById(R.id.picker2);
                    numberPicker2.setMaxValue(5);
                    numberPicker2.setMinValue(1);
                    numberPicker2.setValue(mProfile.folderNumColumns);
                    TextView textView2 = (TextView) localView.findViewById(R.id.title2);
                    textView2.setText(R.string.column);

                    builder.setTitle(R.string.pref_max_folder_grid_size_title);
                    builder.setView(localView);
                    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,int which) {
                            // Get the resolution from the spinners, and send it to the preference
                            int i = numberPicker1.getValue();
                            int j = numberPicker2.getValue();

                            // The profile gets the new folder grid first so that the summary below
                            // shows it, and the two keys written next persist it. For example, 4
                            // rows and 3 columns store 4 and 3 and show 4 x 3.
                            mProfile.folderNumRows = numberPicker1.getValue();
                            mProfile.folderNumColumns = numberPicker2.getValue();

                            int lPrefValue = numberPicker1.getValue();
                            PreferenceManager.getDefaultSharedPreferences(activity).edit()
                                    .putInt("pref_max_folder_grid_row_size", lPrefValue).commit();
                            int lPrefValue2 = numberPicker2.getValue();
                            PreferenceManager.getDefaultSharedPreferences(activity).edit()
                                    .putInt("pref_max_folder_grid_column_size", lPrefValue2).commit();

                            pref_max_folder_grid_size.setSummary(mProfile.folderNumRows + " x " + mProfile.folderNumColumns);
                            dialog.dismiss();
                        }
                    });

                    builder.setNegativeButton(R.string.cancel, null);
                    builder.show();
                    return false;
                }
            });

            Preference pref_folder_mult_add = findPreference("pref_folder_mult_add");

            pref_folder_background_color = (ColorPickerPreference) findPreference("pref_folder_background_color");
            ColorPickerPreference pref_folder_icon_label_color = (ColorPickerPreference) findPreference("pref_folder_icon_label_color");

            pref_key_folder_preview_background = (IconListPreference2) findPreference("pref_key_folder_preview_background");
            if (pref_key_folder_preview_background != null) {
                BitmapDrawable drawable = Launcher.sBackgroundIconBelow;
                // When the preview style is clip, the background choice starts disabled. The style
                // listener below keeps it in step with later changes.
                boolean drawBoolean = PreferenceManager.getDefaultSharedPreferences(mContext)
                        .getString("pref_key_folder_preview_style", "line").equals("clip");
                if (drawBoolean) {
                    pref_key_folder_preview_background.setEnabled(false);
                }
                // Only the value 5 needs extra work: it opens a chooser dialog. Returning true
                // accepts every value, so 5 is stored even if no image is picked.
                pref_key_folder_preview_background.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                    public boolean onPreferenceChange(Preference paramAnonymousPreference, Object paramAnonymousObject) {
                        CharSequence value = (CharSequence)paramAnonymousObject;
                        if (TextUtils.equals(value, "5")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setItems(R.array.pref_key_folder_customize_background, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface paramAnonymous2DialogInterface, int paramAnonymous2Int) {
                                    // The GET_CONTENT intent accepts any image type. Its result
                                    // comes back with request code 2 to onActivityResult.
                                    Intent localIntent = new Intent(Intent.ACTION_GET_CONTENT);
                                    localIntent.setType("image/*");
                                    switch (paramAnonymous2Int) {
                                        default:
                                            break;
                                        case 0:
                                            try {
                                                // If no app can handle the chooser, the exception is
                                                // swallowed and no image is returned.
                                                startActivityForResult(Intent.createChooser(localIntent, "Select file"), 2);
                                            } catch (ActivityNotFoundException localActivityNotFoundException) {
                                            }
                                        case 1:
                                            pref_key_folder_preview_background.setValueIndex();
                                    }
                                    saveTOroundBitMap(null, null);
                                }
                            });
                            builder.setTitle("Choose Photo");
                            AlertDialog localAlertDialog = builder.create();
                            localAlertDialog.show();
                        }
                        return true;
                    }
                });
            }

            Preference pref_folder_preview_style = (IconListPreference) findPreference("pref_key_folder_preview_style");
            if (pref_folder_preview_style != null) {
                pref_folder_preview_style.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference preference,Object paramAnonymousObject) {
                        // Any value other than clip enables the background choice and clip
                        // disables it, which matches the startup check above. Returning true lets
                        // the new style be saved.
                        boolean enable = !TextUtils.equals((CharSequence) paramAnonymousObject, "clip");
                        if (enable) {
                            pref_key_folder_preview_background.setEnabled(true);
                        } else {
                            pref_key_folder_preview_background.setEnabled(false);
                        }
                        return true;
                    }
                });
            }

            pref_folder_icon_scale = findPreference("pref_folder_icon_scale");
            if (pref_folder_icon_scale != null) {
                // Uses the same truncated percent as the desktop scale, read through SettingData.
                // Clicks go to the shared scale dialog.
                int scale = (int) (SettingData.getFolderIconScale(mContext)*100);
                pref_folder_icon_scale.setSummary(scale+"%");
                pref_folder_icon_scale.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        showIconScaleDialog(DesktopPreFragment.this, getActivity(), pref_folder_icon_scale);
                        return false;
                    }
                });
            }

            pref_folder_text_size = findPreference("pref_folder_text_size");
            if (pref_folder_text_size != null) {
                // The summary and dialog read through SettingData.getFolderTextSize, but confirm
                // writes pref_folder_text_size directly. SettingData must read that key for the
                // summary and dialog to show what was saved.
                int textSize = (int) (SettingData.getFolderTextSize(mContext)*100);
                pref_folder_text_size.setSummary(textSize+"%");
                pref_folder_text_size.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        Activity activity = getActivity();
                        DialogBuilder builder = new DialogBuilder(activity, DialogThemeUtil.getDialogTheme(activity));
                        View seekbarLayout = LayoutInflater.from(builder.params.context).inflate(R.layout.preference_seekbar_drawericonsize, null);
                        final SeekBar seekbar = (SeekBar) seekbarLayout.findViewById(R.id.drawerIconSizeseekBar);
                        final TextView textView = (TextView)seekbarLayout.findViewById(R.id.drawerIconSizetextView);
                        TextView hintView = (TextView) seekbarLayout.findViewById(R.id.drawerIconSizetextHint);
                        hintView.setText(R.string.pref_text_size_hint);
                        // Same 0 to 150 range as the desktop text size. Confirm stores progress /
                        // 100, so 80 stores 0.8 and shows 80%.
                        seekbar.setMax(150);

                        int textSizePercent = (int)(SettingData.getFolderTextSize(activity)*100);
                        textView.setText(textSizePercent+"%");
                        seekbar.setProgress(textSizePercent);
                        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                // Only the label follows the bar until confirm. Cancel keeps the
                                // saved size.
                                textView.setText((progress)+"%");
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {

                            }
                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {

                            }
                        });

                        builder.setTitle(R.string.pref_desktop_text_size_title);
                        builder.setView(seekbarLayout);
                        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                float textSize = (float)((seekbar.getProgress())/100.0);
                                PreferenceManager.getDefaultSharedPreferences(activity).edit()
                                        .putFloat("pref_folder_text_size", textSize).commit();
                                pref_folder_text_size.setSummary(seekbar.getProgress() + "%");
                                dialog.dismiss();
                            }
                        });

                        builder.setNegativeButton(R.string.cancel, null);
                        builder.show();
                        return false;
                    }
                });
            }

            final Preference pref_folder_transition_animation = findPreference("pref_folder_transition_animation");
            // Looks up the max folder grid entry again by the same key, so it is the same entry as
            // the field and is enabled or disabled by folder style.
            final Preference pref_max_folder_grid_size2 = findPreference("pref_max_folder_grid_size");
            Preference pref_folder_style = (IconListPreference) findPreference("pref_folder_style");
            if (pref_folder_style != null) {
                // Each style decides which folder options apply and sets the folder label colour
                // through SettingData. Native style enables the transition animation, grid size
                // and background colour. Mi and emui disable all three. Every other value disables
                // animation and background colour but keeps grid size. Each branch returns true,
                // so the new style is stored.
                pref_folder_style.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference preference, Object newValue) {
                        if (TextUtils.equals((CharSequence) newValue, "android_native_style")) {
                            SettingData.setFolderIconLabelColor(mContext, -16777216);
                            pref_folder_transition_animation.setEnabled(true);
                            pref_max_folder_grid_size2.setEnabled(true);
                            pref_folder_background_color.setEnabled(true);
                            return true;
                        }

                        if (TextUtils.equals((CharSequence) newValue, "mi_style")) {
                            SettingData.setFolderIconLabelColor(mContext, -1);
                            pref_folder_transition_animation.setEnabled(false);
                            pref_folder_background_color.setEnabled(false);
                            pref_max_folder_grid_size2.setEnabled(false);
                            return true;
                        }

                        if (TextUtils.equals((CharSequence) newValue, "emui_style")) {
                            SettingData.setFolderIconLabelColor(mContext, -1);
                            pref_folder_transition_animation.setEnabled(false);
                            pref_folder_background_color.setEnabled(false);
                            pref_max_folder_grid_size2.setEnabled(false);
                            return true;
                        }

                        // Fallback for any style value not matched above.
                        pref_folder_transition_animation.setEnabled(false);
                        pref_max_folder_grid_size2.setEnabled(true);
                        pref_folder_background_color.setEnabled(false);
                        return true;
                    }
                });

                // Applies the same rules for the stored style when the screen opens, since the
                // change listener fires only on later changes. Galaxy gets the same states as the
                // fallback branch. The label colour is written again on each creation for these
                // three styles.
                if (SettingData.isFolderGalaxyStyle(mContext)) {
                    SettingData.setFolderIconLabelColor(mContext, -1);
                    pref_folder_transition_animation.setEnabled(false);
                    pref_max_folder_grid_size2.setEnabled(true);
                    pref_folder_background_color.setEnabled(false);
                }

                if (SettingData.isFolderMiStyle(mContext)) {
                    SettingData.setFolderIconLabelColor(mContext, -1);
                    pref_folder_transition_animation.setEnabled(false);
                    pref_max_folder_grid_size2.setEnabled(false);
                    pref_folder_background_color.setEnabled(false);
                }

                // A stored native style matches none of these checks, so the three entries keep
                // their current enabled state.
                if (SettingData.isFolderEmuiStyle(mContext)) {
                    SettingData.setFolderIconLabelColor(mContext, -1);
                    pref_folder_transition_animation.setEnabled(false);
                    pref_max_folder_grid_size2.setEnabled(false);
                    pref_folder_background_color.setEnabled(false);
                }
            }
        }

        // Looked up outside the folder block, so it is set whether or not the folder entries
        // exist.
        pref_side_bar_inlauncher_background_color = (ColorPickerPreference) findPreference("pref_side_bar_inlauncher_background_color");

        // When isCharge is false, three entries switch to the pro layout and are passed to
        // SettingsActivity.setupPrimePreferenceClick. This runs after all listeners above have
        // been attached.
        if (!isCharge) {
            pref_desktop_transparent_status_bar_clone.setLayoutResource(R.layout.preference_layout_pro);
            SettingsActivity.setupPrimePreferenceClick(getActivity(), (Preference)pref_desktop_transparent_status_bar_clone);

            if (pref_desktop_icon_scale != null) {
                pref_desktop_icon_scale.setLayoutResource(R.layout.preference_layout_pro);
                SettingsActivity.setupPrimePreferenceClick(getActivity(), (Preference)pref_desktop_icon_scale);
            }

            if (pref_side_bar_inlauncher_background_color != null) {
                pref_side_bar_inlauncher_background_color.setLayoutResource(R.layout.preference_layout_pro);
                SettingsActivity.setupPrimePreferenceClick(getActivity(), (Preference)pref_side_bar_inlauncher_background_color);
            }
        }

        // Sets the grid summary from the profile on every creation, as rows x columns with any
        // fraction dropped by the cast.
        pref_desktop_grid_size.setSummary((int) mProfile.numRows + " x " + (int) mProfile.numColumns);
    }

    // Shared by the desktop and folder icon scale entries. Which setting it reads and writes is
    // chosen by comparing preference with the fragment's two fields by identity. Progress p means
    // p + 50 percent and a scale of (p + 50) / 100. For example, a stored 0.9 opens at 90% with
    // progress 40, and confirming at progress 60 stores 1.1 and shows 110%.
    public static void showIconScaleDialog(final DesktopPreFragment fragment, final Activity activity, final Preference preference) {
        DialogBuilder builder = new DialogBuilder(activity, DialogThemeUtil.getDialogTheme(activity));
        View seekbarLayout = activity.getLayoutInflater().inflate(R.layout.preference_seekbar_drawericonsize, null);
        final SeekBar seekbar = (SeekBar) seekbarLayout.findViewById(R.id.drawerIconSizeseekBar);
        final TextView textView = (TextView)seekbarLayout.findViewById(R.id.drawerIconSizetextView);

        // Stays 0 for any other preference. The bar is then given -50, which the progress bar
        // clamps to its minimum, and nothing is read or stored.
        int textSizePercent = 0;
        if (preference == fragment.pref_desktop_icon_scale) {
            textSizePercent = (int)(SettingData.getDesktopIconScale(activity)*100);
        } else if (preference == fragment.pref_folder_icon_scale) {
            textSizePercent = (int)(SettingData.getFolderIconScale(activity)*100);
        }

        textView.setText(textSizePercent+"%");
        // The seek bar starts at 50%
        seekbar.setProgress(textSizePercent - 50);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label adds the 50 back while dragging. Nothing is written until OK.
                textView.setText((progress + 50)+"%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        builder.setTitle(R.string.pref_icon_scale_title);
        builder.setView(seekbarLayout);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (preference == fragment.pref_desktop_icon_scale) {
                    float scale = (float) ((seekbar.getProgress() + 50) / 100.0);
                    PreferenceManager.getDefaultSharedPreferences(activity).edit()
                            .putFloat("pref_desktop_icon_scale", scale).commit();
                } else if (preference == fragment.pref_folder_icon_scale) {
                    float scale = (float)((seekbar.getProgress() + 50)/100.0);
                    PreferenceManager.getDefaultSharedPreferences(activity).edit()
                            .putFloat("pref_folder_icon_scale", scale).commit();
                }
                // Uses the same offset, so the summary equals the stored scale times 100. It is
                // updated even when neither branch above stored anything.
                preference.setSummary(seekbar.getProgress() + 50 + "%");
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    // These static accessors hand the fragment's private preference fields to callers. Each
    // returns null when its entry was not found, or was not looked up, in onCreate.
    public static CheckBoxPreference getShowNotificationPref(DesktopPreFragment fragment) {
        return fragment.pref_desktop_show_notification;
    }

    public static CheckBoxPreference getInfiniteScrollingPref(DesktopPreFragment fragment) {
        return fragment.pref_destop_enable_infinite_scrolling;
    }

    public static CheckBoxPreference getAllowSwipeLeftPref(DesktopPreFragment fragment) {
        return fragment.pref_enable_allow_swipe_left;
    }

    public static CheckBoxPreference getHideNotificationBarPref(DesktopPreFragment fragment) {
        return fragment.pref_desktop_hide_notification_bar;
    }

    public static Preference getDesktopIconScalePref(DesktopPreFragment fragment) {
        return fragment.pref_desktop_icon_scale;
    }

    public static ColorPickerPreference getFolderBackgroundColorPref(DesktopPreFragment fragment) {
        return fragment.pref_folder_background_color;
    }

    public static Preference getFolderIconScalePref(DesktopPreFragment fragment) {
        return fragment.pref_folder_icon_scale;
    }

    // Returns the folder preview background list. It is set only when the max folder grid size
    // entry exists.
    public static IconListPreference2 getFolderPreviewBackgroundPref(DesktopPreFragment fragment) {
        return fragment.pref_key_folder_preview_background;
    }

    // True once a custom round image was saved, and stays true until resetSetCustom is called.
    public static boolean isSetCustom(DesktopPreFragment fragment) {
        return fragment.setCustom;
    }

    // Clears the flag. saveTOroundBitMap sets it again after its next successful save.
    public static void resetSetCustom(DesktopPreFragment fragment) {
        fragment.setCustom = false;
    }

    // Repeats the grid dialog's confirm steps for pickers the caller supplies: profile first, then
    // the row and cloumn keys, then the summary, then dismiss. The fragment's grid entry must
    // exist, because its summary is set without a check.
    public static void saveGridSize(DesktopPreFragment fragment,
                                    NumberPicker firstPicker,
                                    NumberPicker secondPicker,
                                    Activity activity,
                                    DialogInterface dialog) {
        fragment.mProfile.numRows = firstPicker.getValue();
        fragment.mProfile.numColumns = secondPicker.getValue();

        int gridRow = firstPicker.getValue();
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putInt("pref_desktop_grid_row_size", gridRow).commit();
        int gridColumn = secondPicker.getValue();
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putInt("pref_desktop_grid_cloumn_size", gridColumn).commit();

        // The int casts drop any fraction, so the summary matches how onCreate writes it.
        fragment.pref_desktop_grid_size.setSummary((int) fragment.mProfile.numRows +
                                                    " x " + (int) fragment.mProfile.numColumns);
        dialog.dismiss();
    }

    // Repeats the folder text size dialog's confirm. It stores progress / 100 under
    // pref_folder_text_size, so 75 stores 0.75 and shows 75%. The fragment's folder text size
    // field must be non-null.
    public static void saveFolderTextSize(DesktopPreFragment fragment,
                                    Activity activity,
                                    SeekBar textSizeBar,
                                    DialogInterface dialog) {
        // Widening to double before dividing keeps the fraction that int division would drop.
        float textSize = (float)((double)textSizeBar.getProgress() / 100.0);
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putFloat("pref_folder_text_size", textSize).commit();
        fragment.pref_folder_text_size.setSummary(textSizeBar.getProgress() + "%");
        dialog.dismiss();
    }

    // Repeats the desktop text size dialog's confirm under pref_desktop_text_size. For example,
    // progress 130 stores 1.3 and shows 130%. The fragment's desktop text size field must be
    // non-null.
    public static void saveDesktopTextSize(DesktopPreFragment fragment,
                                    Activity activity,
                                    SeekBar textSizeBar,
                                    DialogInterface dialog) {
        float textSize = (float)((double)textSizeBar.getProgress() / 100.0);
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putFloat("pref_desktop_text_size", textSize).commit();
        fragment.pref_desktop_text_size.setSummary(textSizeBar.getProgress() + "%");
        dialog.dismiss();
    }

    // Repeats the folder grid dialog's confirm: profile rows and columns, then the two max folder
    // grid keys, then the summary and dismiss. It does not check the 2 to 10 and 1 to 5 ranges.
    // Those come from how the caller set up its pickers.
    public static void saveMaxFolderGridSize(DesktopPreFragment fragment,
                                       NumberPicker firstPicker,
                                       NumberPicker secondPicker,
                                       Activity activity,
                                       DialogInterface dialog) {
        firstPicker.getValue();
        secondPicker.getValue();

        fragment.mProfile.folderNumRows = firstPicker.getValue();
        fragment.mProfile.folderNumColumns = secondPicker.getValue();

        int maxFolderRow = firstPicker.getValue();
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putInt("pref_max_folder_grid_row_size", maxFolderRow).commit();
        int maxFolderColumn = secondPicker.getValue();
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putInt("pref_max_folder_grid_column_size", maxFolderColumn).commit();

        // The summary reads the profile just written, so it always shows the values stored above.
        fragment.pref_max_folder_grid_size.setSummary(fragment.mProfile.folderNumRows +
                                                    " x " + fragment.mProfile.folderNumColumns);
        dialog.dismiss();
    }
}
