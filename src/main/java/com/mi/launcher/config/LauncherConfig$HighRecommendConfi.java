/*
 * Three parallel arrays describe the recommended entries. The same index in each array gives one
 * entry's identifier, its title string resource and its icon resource.
 */
package com.mi.launcher.config;

import com.mi.launcher.cool.R;

public abstract class LauncherConfig$HighRecommendConfi {
	
	/**
	 * RECOMMEND_PACKAGE_NAME 推荐项的标识
	 * RECOMMEND_APP_TITLE  app 标题
	 * RECOMMEND_APP_ICON  app 图标
	 * */
	
	public static final String[] RECOMMEND_PACKAGE_NAME = {
		"edit_widget",
	};
	
	public static final int[] RECOMMEND_APP_TITLE = {
		R.string.ic_colorful_widget,
	};
	
	public static final int[] RECOMMEND_APP_ICON = {
		R.drawable.ic_colorful_widget,
	};

}
