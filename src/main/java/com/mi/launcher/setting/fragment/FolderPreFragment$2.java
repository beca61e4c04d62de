/*
 * One change-listener class serves several settings screens, and switchType chooses both the
 * branch and how owner is cast. The branches are 0 for folder preview background, 1 for desktop
 * background, 2 for drawer sort mode, 3 for an unread-message toggle, and any other value for
 * sidebar drag-handle opacity. Branches 0 and 1 intercept entry 5 by launching the settings
 * activity's image picker and rejecting the change. Branch 2 treats sort mode 3 the same way with
 * a separate activity. The other branches store or forward the value and accept it.
 */
package com.mi.launcher.setting.fragment;

import android.content.Context;
import android.content.Intent;
import android.preference.Preference;

import androidx.activity.result.ActivityResultLauncher;

import com.mi.draggablegridviewpager.DraggableGridViewPagerTestActivity;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.setting.pref.SettingsActivity;

import unnamed.BitmapType;
import unnamed.BlurBitmapType;
import unnamed.CompatHelper;
import unnamed.LayoutInflaterUtils;
import unnamed.PickImageRequest;
import unnamed.StructuralPolicy;

final class FolderPreFragment$2 implements Preference.OnPreferenceChangeListener
{
    public final int switchType;
    /**
     * Held as Object because each switchType expects a different fragment class; passing the wrong
     * type for a branch fails with ClassCastException.
     */
    final Object owner;

    public FolderPreFragment$2(int switchType, Object owner)
    {
        this.switchType = switchType;
        this.owner = owner;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue)
    {
        boolean result = false;
        BitmapType sAsBitmap = BitmapType.INSTANCE;
        BlurBitmapType sAsBlurBitmap = BlurBitmapType.INSTANCE;

        switch (switchType) {
            case 0:
                int currentPageIndex = SettingsActivity.DEFAULT_INDEX;
                // newValue is the list entry string; a non-numeric value makes parseInt throw.
                int which = Integer.parseInt((String)newValue);
                int sViewType = FolderPreFragment.gridPickerType;
                // Entry 5 opens the image picker only when no custom image is set yet and the
                // fragment is still attached. The change is always rejected here, so the list
                // keeps its old value.
                if(which == 5)
                {
                    if(!FolderPreFragment.isSetCustom((FolderPreFragment)owner) && ((FolderPreFragment)owner).getActivity() != null)
                    {
                        StructuralPolicy currentCropPolicy2 = StructuralPolicy.CROP;
                        SettingData.setFolderPreviewBackground(((FolderPreFragment)owner).mContext, "1");
                        SettingData.setFolderPreviewBackground(((FolderPreFragment)owner).mContext, "5");
                        // Only a SettingsActivity supplies the imagePicker launcher; in any other
                        // host nothing is launched but the change is still rejected.
                        if(((FolderPreFragment)owner).getActivity() instanceof SettingsActivity)
                        {
                            ActivityResultLauncher currentImagePicker = ((SettingsActivity)((FolderPreFragment)owner).getActivity()).imagePicker;
                            int maxPickImages = CompatHelper.getMaxPickImages();
                            PickImageRequest imagePickerRequest = new PickImageRequest();
                            imagePickerRequest.mediaType = sAsBlurBitmap;
                            CompatHelper.getMaxPickImages();
                            imagePickerRequest.mediaType = sAsBitmap;
                            // The request ends with the plain bitmap media type (the second
                            // assignment replaces the blur one), CompatHelper's maximum item count
                            // and the CROP policy.
                            imagePickerRequest.maxItems = maxPickImages;
                            imagePickerRequest.cropPolicy = currentCropPolicy2;
                            currentImagePicker.launch(imagePickerRequest, null);
                        }
                    }
                    result = false;
                } else {
                    // Choosing any other entry clears the custom flag and accepts the value.
                    FolderPreFragment.clearSetCustom((FolderPreFragment)owner);
                    result = true;
                }

                return result;
            case 1:
                currentPageIndex = SettingsActivity.DEFAULT_INDEX;
                which = Integer.parseInt((String)newValue);
                // Same flow as branch 0 but against a DesktopPreFragment, including the same
                // SettingData folder-preview writes.
                if(which == 5)
                {
                    if(!DesktopPreFragment.isSetCustom((DesktopPreFragment)owner) && ((DesktopPreFragment)owner).getActivity() != null)
                    {
                        StructuralPolicy currentCropPolicy2 = StructuralPolicy.CROP;
                        SettingData.setFolderPreviewBackground(((DesktopPreFragment)owner).mContext, "1");
                        SettingData.setFolderPreviewBackground(((DesktopPreFragment)owner).mContext, "5");
                        if(((DesktopPreFragment)owner).getActivity() instanceof SettingsActivity)
                        {
                            ActivityResultLauncher currentImagePicker = ((SettingsActivity)((DesktopPreFragment)owner).getActivity()).imagePicker;
                            int maxPickImages = CompatHelper.getMaxPickImages();
                            PickImageRequest imagePickerRequest = new PickImageRequest();
                            imagePickerRequest.mediaType = sAsBlurBitmap;
                            CompatHelper.getMaxPickImages();
                            imagePickerRequest.mediaType = sAsBitmap;
                            imagePickerRequest.maxItems = maxPickImages;
                            imagePickerRequest.cropPolicy = currentCropPolicy2;
                            currentImagePicker.launch(imagePickerRequest, null);
                        }
                    }
                    result = false;
                } else {
                    DesktopPreFragment.resetSetCustom((DesktopPreFragment)owner);
                    result = true;
                }

                return result;
            case 2:
                Preference quickAZBarPreference;
                currentPageIndex = SettingsActivity.DEFAULT_INDEX;
                int i = Integer.parseInt((String)newValue);
                int sortState;
                // Mode 3 starts the editor activity with request 301; the change is accepted right
                // away only if the cached state is already 3, otherwise it is rejected here.
                if(i == 3) {
                    ((DrawerSortPreference)owner).startActivityForResult(new Intent(((DrawerSortPreference)owner).mContext, DraggableGridViewPagerTestActivity.class), 301);
                    sortState = DrawerSortPreference.getSaveTheSortState((DrawerSortPreference)owner);
                    if(sortState != 3) {
                        return false;
                    }
                }
                DrawerSortPreference.setSaveTheSortState((DrawerSortPreference)owner, i);

                quickAZBarPreference = DrawerSortPreference.getDrawerQuickAZBarPreference((DrawerSortPreference)owner);
                sortState = DrawerSortPreference.getSaveTheSortState((DrawerSortPreference)owner);
                // result is still false at this point, so the A–Z bar is enabled only for mode 0;
                // e.g. choosing 1 disables it.
                if(sortState == 0) {
                    result = true;

                }
                quickAZBarPreference.setEnabled(result);

                result = true;

                return result;
            case 3:
                ((GmailUnreadPreFragment$UnreadMessage)owner).check = (Boolean)newValue;
                return true;
            default:
                currentPageIndex = SettingsActivity.DEFAULT_INDEX;
                // The value arrives as a float string and is truncated, so "37.8" stores an
                // opacity of 37.
                i = (int)Float.parseFloat((String)newValue);

                Context context = ((SidebarEverywherePrefFragment)owner).mContext;

                LayoutInflaterUtils.putIntPref(context, i, "drag_handle_opacity");

                // Any non-zero opacity unchecks the transparent-handle checkbox when it exists; 0
                // leaves it alone.
                if (i != 0 && SidebarEverywherePrefFragment.getDragHandleTransparent((SidebarEverywherePrefFragment)owner) != null)
                {
                    SidebarEverywherePrefFragment.getDragHandleTransparent((SidebarEverywherePrefFragment)owner).setChecked(false);
                }

                return true;
        }

    }
}
