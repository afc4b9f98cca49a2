/*
 * Supplies rows for a list of promoted apps built from a fixed id list. For each position, getView
 * looks up that id's LocalAppData through AdsUtils, shows its name and icon, and labels the button
 * by whether the package is installed. A tap tries to open the app and falls back to a
 * GoogleRedirectDialog when opening fails.
 */
package com.briletia.adapter;

import com.briletia.flashlight.R;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.briletia.ads.AdsUtils;
import com.briletia.ads.LocalAppData;
import com.briletia.dialog.GoogleRedirectDialog;

import java.util.List;

import x.E_2;

public class MoreAppsAdapter extends BaseAdapter {
    /**
     * Order here is row order: getCount returns its size and getView indexes it by position, so
     * adding an id adds a row.
     */
    private final List<String> moreAppIdsList = E_2.a(new String[]{
            "pdf",
            "mg",
            "ac",
            "fa",
            "cl",
            "st",
            "qr",
            "dfr",
            "psc",
            "al",
            "cm",
            "sw",
            "mi"
    });

    private final Context mContext;
    private final Activity mActivity;

    public MoreAppsAdapter(Context applicationContext, Activity activity) {
        mContext = applicationContext;
        mActivity = activity;
    }

    @Override
    public int getCount() {
        return moreAppIdsList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than app data; a row's app data comes only from the
        // id lookup in getView.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position,  View convertView, ViewGroup parent) {
        AdsUtils adsUtils = AdsUtils.INSTANCE;
        final LocalAppData localAppDataFromMapList =
                adsUtils.getLocalAppDataFromMapList(moreAppIdsList.get(position));
        // A recycled row is reused as is, so every widget below is rebound on each call; otherwise
        // a row could keep another app's name, icon or label.
        if (convertView == null) {
            LayoutInflater vi = LayoutInflater.from(mContext);
            convertView = vi.inflate(R.layout.programmatic_custom_more_apps_items, null);
        }

        TextView appName = convertView.findViewById(R.id.txtappName);
        ImageView img = convertView.findViewById(R.id.imgappIcon);

        appName.setText(localAppDataFromMapList.getAdName());
        img.setBackgroundResource(localAppDataFromMapList.getAppIcon());

        TextView downloadButton =
                convertView.findViewById(R.id.btnDownload);
        if (adsUtils.isAppInstalled(mContext,
                localAppDataFromMapList.getAdPackageName())) {
            downloadButton.setText(
                    mContext.getResources().getStringArray(R.array.open)[0]
            );
        } else {
            downloadButton.setText(mContext.getResources().getString(R.string.more_apps_install));
        }

        // The listener is replaced on every bind so it captures this row's LocalAppData; the
        // dialog opens only when openOtherApp returns false.
        downloadButton.setOnClickListener(v -> {
            if (!adsUtils.openOtherApp(mActivity, 0,
                    localAppDataFromMapList.getAdPackageName())) {
                new GoogleRedirectDialog(mContext, R.style.Dialog,
                        localAppDataFromMapList).show();
            }
        });

        return convertView;
    }
}
