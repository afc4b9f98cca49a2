/*
 * Fills a list row for each string in the supplied list with an app's name, icon and an action
 * button. Each string is turned into a LocalAppData through AdsUtils, and the button reads as open
 * when that package is installed and as install otherwise. Tapping the button asks AdsUtils to
 * open the other app, and falls back to a GoogleRedirectDialog for the same app data when that
 * call returns false.
 */
package com.briletia.Adpters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.briletia.dialog.GoogleRedirectDialog;
import com.briletia.ads.AdsUtils;
import com.briletia.ads.LocalAppData;
import com.briletia.flashlight.R;

import java.util.List;

public class MoreAppsAdpter extends BaseAdapter {

	private final Context mContext;
	ImageView imgAppIcon;
	TextView txtAppName;
	TextView btnInstall;
	private final Activity mActivty;
	private final List<String> moreAppsList;

	public MoreAppsAdpter(Context context, Activity activity, List<String> stringList) {
		mContext = context;
        mActivty = activity;
        moreAppsList = stringList;
	}

	@Override
	public int getCount() {
		return moreAppsList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the list entry, so callers get an Integer index.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        AdsUtils adsUtils = AdsUtils.INSTANCE;
        // The lookup runs on every call, recycled row or not, because each bound position may map
        // to a different app.
        LocalAppData localAppData = adsUtils.getLocalAppDataFromMapList(moreAppsList.get(position));
        if(convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.more_apps_details, null);
        }

        txtAppName = convertView.findViewById(R.id.txtAppName);
        imgAppIcon = convertView.findViewById(R.id.imgAppicon);
        txtAppName.setText(localAppData.getAdName());
        imgAppIcon.setBackgroundResource(localAppData.getAppIcon());
        btnInstall = convertView.findViewById(R.id.btnInstall);
        boolean installed = adsUtils.isAppInstalled(mContext,localAppData.getAdPackageName());
        if (installed) {
			// Only the first entry of the open string array is used as the label.
			btnInstall.setText(mContext.getResources().getStringArray(R.array.open)[0]);
        } else {

			btnInstall.setText(mContext.getResources().getString(R.string.install));
        }

        btnInstall.setOnClickListener(v -> {
            // The listener captures this row's localAppData, so a recycled view gets a fresh
            // listener bound to its new app.
            boolean openOtherApp = AdsUtils.INSTANCE.openOtherApp(mActivty, 0, localAppData.getAdPackageName());
            if (!openOtherApp) {
                GoogleRedirectDialog googleRedirectDialog = new GoogleRedirectDialog(mContext, R.style.DialogCustomTheme, localAppData);
                googleRedirectDialog.show();
            }
        });
		return convertView;
	}
}
