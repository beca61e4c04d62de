/*
 * Connects this module's two data-binding layouts to their generated binding classes.
 * getDataBinder(View, int) maps a layout resource id to a small internal code through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag is the expected
 * "layout/..._0" string before it builds the binding. getLayoutId maps a tag string back to a
 * resource id through a separate table. collectDependencies gives the framework the mappers of
 * three other modules, so their layouts can also be resolved.
 */
package com.lib.liveeffect;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.lib.liveeffect.views.ColorGradientPickerLayout;
import com.mi.launcher.cool.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ErrorLogger;
import unnamed.LayoutIdLookup;
import unnamed.CoroutineErrors;
import unnamed.LiveColorGradientPickerViewLayoutBindingImpl;
import unnamed.LiveColorViewItemBindingImpl;
import unnamed.StringUtils2;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout does not belong to this module.
   */
  private static final int LAYOUT_LIVECOLORGRADIENTPICKERVIEWLAYOUT = 1;

  private static final int LAYOUT_LIVECOLORVIEWITEM = 2;

  /**
   * Keys are R.layout ids and values are the internal codes above; the capacity of 2 matches the
   * two entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_color_gradient_picker_view_layout, LAYOUT_LIVECOLORGRADIENTPICKERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_color_view_item, LAYOUT_LIVECOLORVIEWITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(View view, int layoutId) {
    // For example, the id of live_color_view_item yields 2, while any other layout id yields 0 and
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag was not inflated from a data-binding layout, so the error is logged and
      // no binding is made.
      if(tag == null) {
        ErrorLogger.error("view must have a tag");
        return null;
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LIVECOLORGRADIENTPICKERVIEWLAYOUT: {
          // The "_0" suffix is the tag on the layout's root view; any other tag is reported as an
          // invalid argument below.
          if ("layout/live_color_gradient_picker_view_layout_0".equals(tag)) {
            // Views are named after their index in the mapped bindings
            Object[] bindings = ViewDataBinding.mapBindings(view, 24, null, LiveColorGradientPickerViewLayoutBindingImpl.sViewsWithIds);
            // mapBindings walks the hierarchy and fills 24 slots, with the root at index 0. These
            // indices must match the ones in sViewsWithIds, and each cast fails if a view's type
            // in the layout changes.
            ImageView imageView23 = (ImageView) bindings[23];
            ImageView imageView2 = (ImageView) bindings[2];
            ImageView imageView4 = (ImageView) bindings[4];
            TextView textView10 = (TextView) bindings[10];
            SeekBar seekBar11 = (SeekBar) bindings[11];
            LinearLayout layout9 = (LinearLayout) bindings[9];
            TextView textView5 = (TextView) bindings[5];
            TextView textView12 = (TextView) bindings[12];
            SeekBar seekBar13 = (SeekBar) bindings[13];
            TextView textView14 = (TextView) bindings[14];
            SeekBar seekBar15 = (SeekBar) bindings[15];
            LinearLayout layout16 = (LinearLayout) bindings[16];
            TextView textView17 = (TextView) bindings[17];
            SeekBar seekBar18 = (SeekBar) bindings[18];
            TextView textView6 = (TextView) bindings[6];
            TextView textView19 = (TextView) bindings[19];
            SeekBar seekBar20 = (SeekBar) bindings[20];
            TextView textView21 = (TextView) bindings[21];
            SeekBar seekBar22 = (SeekBar) bindings[22];
            LinearLayout layout1 = (LinearLayout) bindings[1];
            LinearLayout layout3 = (LinearLayout) bindings[3];
            TextView textView7 = (TextView) bindings[7];
            TextView textView8 = (TextView) bindings[8];
            // Arguments follow the constructor's parameter order, not the index order, so
            // bindings[23] comes first.
            LiveColorGradientPickerViewLayoutBindingImpl binding = new LiveColorGradientPickerViewLayoutBindingImpl(null, view,
                imageView23, imageView2, imageView4, textView10, seekBar11, layout9, textView5, textView12, seekBar13,
                textView14, seekBar15, layout16, textView17, seekBar18, textView6, textView19, seekBar20, textView21,
                seekBar22);
            // All dirty bits are set while the fields are wired up. The flags are then reset to a
            // single pending bit under the binding's own monitor, and requestRebind schedules the
            // first binding pass.
            binding.mDirtyFlags = -1L;
            ((ColorGradientPickerLayout) bindings[0]).setTag(null);
            // Stores the binding on the root view so that a later lookup of the same view finds
            // it.
            binding.setRootTag(view);
            synchronized (binding) {
              binding.mDirtyFlags = 1L;
            }
            binding.requestRebind();
            return binding;
          }
          // Reports the mismatch with the received tag appended after the message; the null return
          // is reached only if that call returns.
          CoroutineErrors.invalidArgument(StringUtils2.withPrefix(tag, "The tag for live_color_gradient_picker_view_layout is invalid. Received: "));
          return null;
        }
        case  LAYOUT_LIVECOLORVIEWITEM: {
          if ("layout/live_color_view_item_0".equals(tag)) {
            // This layout's binding takes only the root view and does its own view mapping.
            return new LiveColorViewItemBindingImpl(view);
          }
          CoroutineErrors.invalidArgument(StringUtils2.withPrefix(tag, "The tag for live_color_view_item is invalid. Received: "));
          return null;
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // An unknown tag gives 0, the same "not found" value used by the internal lookup.
    Integer tmpVal = LayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(int mapperId, View[] views) {
    // An empty array returns early, so views[0] is never read out of range.
    if(views.length == 0) {
      return null;
    }
    // For this module's layouts only the tag's presence is checked; every path through this method
    // ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(mapperId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        ErrorLogger.error("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below: the androidx base adapters mapper and the
    // mappers of two other modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.midelor.colorpicker.DataBinderMapperImpl());
    result.add(new com.midelor.util.DataBinderMapperImpl());
    return result;
  }
}
