/*
 * Adds a +1 button for the app's store URL to a given layout and holds a GoogleApiClient with the
 * Plus API and login scope. onCreate builds the client and, if a given package is installed, the
 * button. onStart connects the client, onResume initializes the button again and onStop
 * disconnects. If the package is missing, mPlusOneButton is null and the annotation, size and
 * resume steps skip it. A connection failure starts the resolution activity only while the
 * progress dialog is showing.
 */
package com.briletia.template;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.PlusOneButton;

import java.util.List;

public class PlusOne implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    private static final int PLUS_ONE_REQUEST_CODE = 0;
    public PlusOneButton mPlusOneButton;
    private GoogleApiClient mGoogleApiClient;
    private static final String URL = "https://play.google.com/store/apps/details?id=" + "com.briletia.flashlight";
    /**
     * Request code for the resolution activity started in onConnectionFailed.
     */
    private static final int REQUEST_CODE_RESOLVE_ERR = 9000;
    private ProgressDialog mConnectionProgressDialog;

    /**
     * Must be an Activity for the cast in onConnectionFailed to succeed.
     */
    Context context = null;

    public PlusOne(Context myContext) {
        context = myContext;
    }

    /**
     * type selects annotation 0 to 2 and size selects size 0 to 3; any other value leaves the
     * button's default.
     */
    public void onCreate(LinearLayout linear, Activity activity, int type, int size) {
        mGoogleApiClient = new GoogleApiClient.Builder(context).addApi(Plus.API, Plus.PlusOptions.builder().build()).addScope(Plus.SCOPE_PLUS_LOGIN).addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();

        mConnectionProgressDialog = new ProgressDialog(context);
        if (isAppInstalled(activity, "com.google.android.play.games")) {
            mPlusOneButton = new PlusOneButton(context);
            // The layout is emptied first, so repeated calls leave exactly one button in it.
            linear.removeAllViews();
            linear.addView(mPlusOneButton);
            setAnnotation(type);
            setSize(size);
            // Initialized after the annotation and size are set.
            mPlusOneButton.initialize(URL, PLUS_ONE_REQUEST_CODE);
        } else {
            mPlusOneButton = null;
        }
    }

    void setAnnotation(int type) {
        if (mPlusOneButton != null) {
            switch (type) {
                case 0:
                    mPlusOneButton.setAnnotation(0);
                    break;
                case 1:
                    mPlusOneButton.setAnnotation(1);
                    break;
                case 2:
                    mPlusOneButton.setAnnotation(2);
                    break;
            }
        }
    }

    void setSize(int size) {
        if (mPlusOneButton != null) {
            // Maps the size index to the button value by swapping pairs: 0 gives 1, 1 gives 0, 2
            // gives 3 and 3 gives 2.
            switch (size) {
                case 0:
                    mPlusOneButton.setSize(1);
                    break;
                case 1:
                    mPlusOneButton.setSize(0);
                    break;
                case 2:
                    mPlusOneButton.setSize(3);
                    break;
                case 3:
                    mPlusOneButton.setSize(2);
                    break;
            }
        }
    }

    public boolean isAppInstalled(Activity activity, String packageName) {

        PackageManager pm = activity.getPackageManager();
        boolean app_installed = false;
        // Scans every installed application and stops at the first exact, case-sensitive package
        // name match.
        List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo packageInfo : packages) {
            if (packageInfo.packageName.equals(packageName)) {
                app_installed = true;
                break;
            } else
                app_installed = false;

        }

        return app_installed;
    }

    public void onStart() {
        // The guard makes onStart do nothing if onCreate has not run yet.
        if (mGoogleApiClient != null)
            mGoogleApiClient.connect();
    }

    public void onResume() {
        // Initializing again on resume refreshes the button when the activity comes back to the
        // foreground.
        if (mPlusOneButton != null)
            mPlusOneButton.initialize(URL, PLUS_ONE_REQUEST_CODE);
    }

    public void onStop() {
        // Depends on onCreate having built the client.
        mGoogleApiClient.disconnect();
    }


    @Override
    public void onConnected(Bundle arg0) {
    }

    @Override
    public void onConnectionSuspended(int cause) {

    }


    @Override
    public void onConnectionFailed(ConnectionResult result) {
        if (mConnectionProgressDialog.isShowing()) {
            // Start to resolve connection errors if a resolution exists.
            if (result.hasResolution()) {
                try {
                    // Launches the resolution activity, whose result arrives with
                    // REQUEST_CODE_RESOLVE_ERR.
                    result.startResolutionForResult((Activity) context, REQUEST_CODE_RESOLVE_ERR);
                } catch (IntentSender.SendIntentException e) {
                    // If the resolution intent cannot be sent, the client tries to connect again.
                    mGoogleApiClient.connect();
                }
            }
        }

    }
}
