/*
 * Holds the image id, name and shortcut text for one entry, with plain getters and setters;
 * nothing here checks or copies the values.
 */
package com.briletia.Adpters;

public class MoreAppsView {

	int moreAppsImage;
	String appName;
	String appShortCut;

	/**
	 * Stores the three values exactly as given, so null strings are kept as null.
	 */
	public MoreAppsView(int moreAppsImage, String appName, String appShortCut) {
		this.moreAppsImage = moreAppsImage;
		this.appName = appName;
		this.appShortCut = appShortCut;
	}

	public String getAppName() {
		return appName;
	}

	public String getAppShortCut() {
		return appShortCut;
	}

	public int getMoreAppsImage() {
		return moreAppsImage;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setAppShortCut(String appShortCut) {
		this.appShortCut = appShortCut;
	}

	public void setMoreAppsImage(int moreAppsImage) {
		this.moreAppsImage = moreAppsImage;
	}
}
