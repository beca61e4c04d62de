/*
 * Describes a font file and the package that holds it. The paths, names and style are fixed at
 * construction. A display string, built once from the font name and style, is what toString
 * returns.
 */
package com.mi.launcher.data;

public final class SelfFontBean {
	public final String mPackagePath;
	public final String mPackageName;
	public final String mFontName;
	public final String mFontPath;
	public final String mStyle;
	public String mShowStr = null;
	public SelfFontBean(String mPackagePath, String mPackageName,
			String mFontPath, String mFontName, String mStyle) {
		this.mPackagePath = mPackagePath;
		this.mPackageName = mPackageName;
		this.mFontPath = mFontPath;
		this.mFontName = mFontName;
		this.mStyle = mStyle;
		// Null parts are skipped, and the two-space gap appears only when both exist. For example,
		// name Roboto and style Bold give "Roboto  Bold", and both null give an empty string.
		StringBuffer mBuffer = new StringBuffer();
		if (mFontName != null) {
			mBuffer.append(mFontName);
		}
		if (mFontName != null && mStyle != null) {
			mBuffer.append("  ");
		}
		if (mStyle != null) {
			mBuffer.append(mStyle);
		}
		this.mShowStr = mBuffer.toString();
	}
	/**
	 * Joins style, package name, package path and font path after the font name, each part
	 * followed by ';'. Unlike the display string, a null style, package or path is written as the
	 * text null, while a null font name is left empty.
	 */
	public final String getSavePrefStr() {
		 StringBuffer mBuffer = new StringBuffer();
		 if (mFontName != null) {
			mBuffer.append(mFontName);
		 }
		 mBuffer.append(";").append(mStyle).append(";");
		 mBuffer.append(mPackageName).append(";").append(mPackagePath).append(";");
		 mBuffer.append(mFontPath).append(";");
		return mBuffer.toString();
	 }
	
	@Override
	public final String toString() {
		return mShowStr;
	}
}
