/*
 * Lets the user pick a replacement icon from an installed theme package and returns it as PNG
 * bytes. onCreate loads the theme named by the "package_name" extra and finishes at once if that
 * fails. It then collects the theme's drawable names and attaches the list. IconAdapter groups the
 * names into title rows and rows of up to five drawable ids, and IconSingleListItemView binds each
 * icon row with the shared click listener. A click compresses the tapped image to PNG, puts it in
 * the "package_icon" result extra and closes the activity.
 */
package com.mi.launcher.desktop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mi.launcher.cool.R;
import com.mi.launcher.theme.ThemeUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import org.xml.sax.SAXException;

public class ChangeIconSelectActivity extends Activity{
	
	/**
	 * Drawable names from the theme; entries that start with "<>" are section titles, not icons.
	 */
	ArrayList<String> mIconName;
	ThemeUtil mThemeUtil;
	private String mPackageName;
	private Resources mResources;
	ListView mListView;
	private View.OnClickListener mOnClickListener;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_icon_selected_activity);
		Intent intent = getIntent();
		setTitle(intent.getStringExtra("app_name"));
		mPackageName = intent.getStringExtra("package_name");
		mThemeUtil = new ThemeUtil(false);
		try {
			mThemeUtil.setThemePackage(this, mPackageName);
		} catch (IOException e1) {
			finish();
			return;
		} catch (SAXException e1) {
			finish();
			return;
		} catch (Exception e) {
			finish();
			return;
		}
		

		if (this.mResources == null) {
			final PackageManager pm = this.getPackageManager(); //get resources of the theme package
			try {
				this.mResources = pm.getResourcesForApplication(mPackageName);
			} catch (PackageManager.NameNotFoundException e) { }
		}
		
		try {
			// When the theme gives no ordered list, the keys of its drawable map are used instead
			// and sorted, because map order is not defined.
			mIconName = mThemeUtil.getDrawableList();
			if (mIconName == null || mIconName.size() == 0) {
				HashMap<String, String> drawableList = mThemeUtil.getDrawableHashMap();
				mIconName = new ArrayList<String>(drawableList.keySet());
				Collections.sort(mIconName, new Comparator<String>() {
					@Override
					public int compare(String lhs, String rhs) {
				    	// For two names with the same calendar_, sunrise_ or today_ prefix,
				    	// compares the trailing day number from 1 to 31 instead of the text.
				    	// "calendar_2" against "calendar_10" finds 2 and 10 and returns -8, so day
				    	// 2 comes first, where compareTo would put "calendar_10" first. If either
				    	// name has no such number, plain string order applies.
				    	if ((lhs.startsWith("calendar_") && rhs.startsWith("calendar_"))
				    			|| (lhs.startsWith("sunrise_") && rhs.startsWith("sunrise_"))
				    			|| (lhs.startsWith("today_") && rhs.startsWith("today_"))) {
				    		
					    	int l1 = 0;
					    	for (int i = 1; i <= 31; i++) {
					    		if (lhs.endsWith("_" + i)) {
					    			l1 = i;
					    			break;
					    		}
					    	}
					    	
					    	int l2 = 0;
					    	for (int i = 1; i <= 31; i++) {
					    		if (rhs.endsWith("_" + i)) {
					    			l2 = i;
					    			break;
					    		}
					    	}
					    	
					    	if (l1 != 0 && l2 != 0) {
					    		return l1 - l2;
					    	}
				    	}
				    	return lhs.compareTo(rhs);
					}
				});
			}
		} catch (Exception e) {
		}
		
		mListView = (ListView)findViewById(R.id.change_icon_listview);
		IconAdapter adapter = new IconAdapter(this);
		mListView.setAdapter(adapter);
		// Assigned after the adapter is attached; each row fetches it through getOnClickListener
		// when it is bound.
		mOnClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final ImageView b = (ImageView) v;
				Bitmap mBitmap = ((BitmapDrawable) b.getDrawable()).getBitmap();
				
                ByteArrayOutputStream baos = null;
            	byte[] bytes = null;
                try {
                    baos = new ByteArrayOutputStream();
                    mBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
					bytes = baos.toByteArray();
                    // On success the result carries the PNG bytes. If compression throws, no
                    // result is set. The finally block closes the activity in both cases.
                    final Intent mIntent = new Intent();
                    mIntent.putExtra("package_icon", bytes);
                    setResult(RESULT_OK, mIntent);
                } catch (Exception e) {
                } finally {
                	if (baos != null) {
                		try {
                			baos.close();
						} catch (Exception e) {
						}
                	}
                	finish();
				}
			}
		};
	}
	
    @Override
    public final void onPause() {
    	super.onPause();
    }
	
	@Override
	public final void onResume() {
		super.onResume();
	}
	
	@Override
	public final void onDestroy() {
		super.onDestroy();
	}
	
    /**
     * Turns the flat name list into rows. Each row is either a single "<>" title or up to
     * ICON_DIMENSION_NUM drawable ids stored as decimal strings.
     */
    public final class IconAdapter extends BaseAdapter {
        
    	public static final int ICON_DIMENSION_NUM = 5;
    	protected final LayoutInflater mInflater;
		private ArrayList<ArrayList<String>> mList;
		
		public IconAdapter(ChangeIconSelectActivity context) {
			mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			if (null == mList) {
				mList = new ArrayList<ArrayList<String>>();
			} else {
				mList.clear();
			}
			
			ArrayList<String> list = new ArrayList<String>();
			for (int i = 0; i < mIconName.size(); i++) {
				String iconName = mIconName.get(i);
				// A title first flushes any partly filled icon row, so titles always start a new
				// row, and then takes a row by itself.
				if (iconName != null? iconName.startsWith("<>"): false) {
					if (list.size() > 0) {
						mList.add(new ArrayList<String>(list));
						list.clear();
					}
					
					list.add(iconName);
					mList.add(new ArrayList<String>(list));
					list.clear();
				} else {
					if (list.size() < ICON_DIMENSION_NUM) {
						// A name that does not resolve to a drawable in the theme package gives id
						// 0 and is skipped, so rows count only found icons. For example, seven
						// resolvable names give one row of five and one row of two.
						final int dId = iconName != null? getPackageResources(ChangeIconSelectActivity.this).getIdentifier(iconName, "drawable", getThemePackageName(ChangeIconSelectActivity.this)): 0;
						if (dId > 0) {
							list.add(dId + "");
							if (list.size() == ICON_DIMENSION_NUM) {
								mList.add(new ArrayList<String>(list));
								list.clear();
							}
						}
					}
				}
			}
			// Flushes the last short row.
			if (list.size() > 0) {
				mList.add(new ArrayList<String>(list));
				list.clear();
			}
		}
		
		@Override
		public final int getCount() {
			return mList.size();
		}

		@Override
		public final Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			ArrayList<String> list = mList.get(position);
			final int size = list.size();
			// Title rows reuse convertView only when it is a TextView, and they show the text
			// after the "<>" prefix, so "<>Clock" shows "Clock".
			if (size == 1 && list.get(0) != null? list.get(0).startsWith("<>"): false) {
				final View convent;
				if (convertView instanceof TextView && null != convertView) {
					convent = convertView;
				} else {
					convent = mInflater.inflate(R.layout.text_view_item, null);
				}
				((TextView)convent).setText(list.get(0).substring(2));
				return convent;
			} else {
				final View convent;
				// Icon rows inflate a new view when the recycled one is missing or is a title
				// TextView, because only an IconSingleListItemView can be bound.
				if (null == convertView || convertView instanceof TextView) {
					convent = mInflater.inflate(R.layout.single_list_view_item, null);
				} else {
					convent = convertView;
				}
				IconSingleListItemView itemView = (IconSingleListItemView) convent;
				itemView.bind(position, list, getThemePackageName(ChangeIconSelectActivity.this), getOnClickListener(ChangeIconSelectActivity.this));
				return convent;
			}
		}
    }
    
    /**
     * Static accessors let the adapter read the activity's private fields; they hold what onCreate
     * stored.
     */
    public static View.OnClickListener getOnClickListener(ChangeIconSelectActivity c) {
    	return c.mOnClickListener;
    }
    
    public static String getThemePackageName(ChangeIconSelectActivity c) {
    	return c.mPackageName;
    }
    
    public static Resources getPackageResources(ChangeIconSelectActivity c) {
    	return c.mResources;
    }
    
}
