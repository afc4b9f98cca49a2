/*
 * Decides on each app launch whether to show the like/rate dialog and the usage-tips dialog.
 * app_launched reads comma-separated frequency strings from preferences, increments and saves a
 * persistent launch counter, then checks a chain of preference flags (dont-show, payment, skip,
 * not-now counts, in-app review) before posting a delayed rate dialog while the main screen is
 * current. Launches 2 to 6 use an explicit list of launch numbers, and from launch 7 a second
 * counter shows the dialog every Nth time. check10dayfroRateusexpire compares a stored date with
 * today to lift a temporary suppression. State is shared through the Constant singleton and its
 * static editor.
 */
package com.briletia.template;

import com.briletia.flashlight.R;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;

import com.briletia.dialog.Dialog_usage_tips;
import com.briletia.dialog.LikeRateusDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Keeps the last rate and tips dialogs so that a later check can dismiss them before it builds new
 * ones.
 */
public class AppRater {
    private Constant _constant;
    private final Context context;
    private final Activity activity;
    private LikeRateusDialog rateUs;
    private Dialog_usage_tips dialog_usage_tips;
    private SharePreferenceApplication sharePreferenceApplication;


    public AppRater(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;

    }

    /**
     * Checks only that an active network exists, not that it reaches the internet;
     * getActiveNetworkInfo returns null when offline.
     */
    private boolean checkInternetConnection() {
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null;
    }

    /**
     * Each call counts as one launch, because the stored counter is incremented every time.
     * Example with the frequency "3,5,8": rateusint becomes 8 and the list holds 3 and 5, so the
     * dialog is considered at launches 3 and 5, and afterwards whenever the "rate" counter is a
     * multiple of 8.
     */
    public void app_launched() {
        sharePreferenceApplication = SharePreferenceApplication.getInstance();
        String Rateusremotefrequency = sharePreferenceApplication.getRateusFrequency(context);
        // The last entry is the repeat period for later launches, and every earlier entry is an
        // explicit launch number.
        String[] Rateusintegervalues = Rateusremotefrequency.split(",");
        List<Long> Rateusfrequencyviavalues = new ArrayList<>();
        // Fallback period, used when the last entry does not parse as a number.
        long rateusint = 8;
        if (Rateusintegervalues.length > 0) {
            try {
                rateusint = Long.parseLong(Rateusintegervalues[Rateusintegervalues.length - 1]);
            } catch (Exception e) {
            }
            for (int i = 0; i < Rateusintegervalues.length - 1; i++) {
                Rateusfrequencyviavalues.add(Long.valueOf(Rateusintegervalues[i]));
            }
        } else {
            // Reached only when the string consists of commas alone, because split drops trailing
            // empty strings; launch 3 is then the only listed launch.
            Rateusfrequencyviavalues.add(Long.valueOf(3));
        }

        _constant = Constant.getInstance();

        // The stored count plus one, so the very first launch is 1, and launch 1 is skipped below.
        final long launch_count = _constant.preference.getLong("rateUs_Launch_count", 0) + 1;
        _constant.launchCount = launch_count;



        // The new count is written on a background thread, while the code below relies only on the
        // local launch_count.
        new Thread(() -> {

            Constant.editor = _constant.preference.edit();
            Constant.editor.putLong("rateUs_Launch_count", launch_count);
            Constant.editor.apply();
        }).start();
        // When dontshowagain is set, neither dialog path runs; otherwise either dialog needs
        // preuser_payment (true when absent) or the purchase flag.
        if (_constant.preference.getBoolean("dontshowagain", false)) {

        } else if (_constant.preference.getBoolean("preuser_payment", true)
                || sharePreferenceApplication.getIsRateusShowinPurchase(context)) {

            // Launch 1 shows nothing; launches 2 to 6 use the explicit list, and later launches
            // use the periodic counter.
            if (launch_count != 1) {
                if (launch_count < 7) {
                    // With the list [3, 5], launch 4 skips the rate dialog but still reaches the
                    // usage-tips check below.
                    if (Rateusfrequencyviavalues.contains(launch_count)) {
                        _constant.setLocale(_constant.preference.getString("Language", "en"), context);
                        if (checkInternetConnection()) {
                            // popupShown is set before the delayed post, so the usage-tips check
                            // later in this same call sees it and shows no tips on this launch.
                            if (!_constant.showingratings && !_constant.popupShown && Constant.currentScreen.equalsIgnoreCase("main")) {
                                _constant.popupShown = true;
                                // Runs on this thread's Looper 50 ms later; every flag below is
                                // read at that time, not now.
                                new Handler().postDelayed(() -> {

                                    if (!_constant.preference.getBoolean("Skip_rate", false)) {
                                        // A suppression stored through getDontshowrate10day is
                                        // ignored once check10dayfroRateusexpire reports that the
                                        // stored date has been reached.
                                        if (!sharePreferenceApplication.getDontshowrate10day(context) || check10dayfroRateusexpire()) {

                                            // Needs three things: not already shown once for this
                                            // version, fewer not-now clicks than the allowed
                                            // count, and no in-app review shown.
                                            if (!sharePreferenceApplication.getShowRateusOnce(context) && sharePreferenceApplication.getNotNowClick(context) < sharePreferenceApplication.getNotNowCount(context) && !sharePreferenceApplication.getIsInAppReviewShow(context)) { //random popup not click Notnowcount time
                                                // The dialog is built only when fewer than two
                                                // clicks are stored; the version check below runs
                                                // either way.
                                                if (sharePreferenceApplication.getClick(context) < 2) {
                                                    rateUs = new LikeRateusDialog(Constant.mainActivity, R.style.DialogAnimation);
                                                    // The dialog is shown only while
                                                    // Constant.mainActivity is not finishing, but the
                                                    // shown flag below is recorded in both cases.
                                                    if(!Constant.mainActivity.isFinishing()){
                                                        rateUs.show();

                                                    }
                                                    sharePreferenceApplication.setRateushownforLikeus(context, true);
                                                }
                                                // After a version change, marks the dialog as shown
                                                // once, which blocks the condition above from then
                                                // on, and clears the flag.
                                                if (_constant.preference.getBoolean("isVersionChanged", false)) {
                                                    sharePreferenceApplication.setShowRateusOnce(context, true);
                                                    Constant.editor.putBoolean("isVersionChanged", false);
                                                    Constant.editor.apply();
                                                }
                                            }
                                        }
                                    } else {
                                        // Skip_rate suppresses exactly one due showing: it is
                                        // consumed here by being reset to false.
                                        Constant.editor = _constant.preference.edit();
                                        Constant.editor.putBoolean("Skip_rate", false);
                                        Constant.editor.apply();
                                    }
                                }, 50);
                            }
                        }
                    }
                }
                else {
                    // Second counter that runs only from launch 7 on; with rateusint 8 the dialog
                    // is considered when the counter reaches 8, 16, 24 and so on.
                    final long rate_app_count = _constant.preference.getLong("rate", 0) + 1;
                    new Thread(() -> {
                        Constant.editor = _constant.preference.edit();
                        Constant.editor.putLong("rate", rate_app_count);
                        Constant.editor.apply();
                    }).start();

                    if (rate_app_count % rateusint == 0) {
                        _constant.setLocale(_constant.preference.getString("Language", "en"), context);
                        if (checkInternetConnection()) {
                            if (!_constant.showingratings
                                    && Constant.currentScreen.equalsIgnoreCase("main")) {
                                // Unlike the early-launch path, popupShown is not checked here,
                                // only set.
                                _constant.popupShown = true;

                                new Handler().postDelayed(() -> {
                                    // If PRE_DIALOG_SHOW is set when the runnable fires, this
                                    // showing is cancelled and Skip_rate is left untouched.
                                    if (!_constant.preference.getBoolean("PRE_DIALOG_SHOW", false)) {
                                        if (!_constant.preference.getBoolean("Skip_rate", false)) {
                                            if (!sharePreferenceApplication.getDontshowrate10day(context) || check10dayfroRateusexpire()) {
                                                    // Any rate dialog still held from an earlier call is
                                                    // dismissed and dropped before a new one is built.
                                                    if (rateUs != null) {
                                                        if (rateUs.isShowing()) {
                                                            rateUs.dismiss();
                                                        }
                                                        rateUs = null;
                                                    }
                                                if (!sharePreferenceApplication.getShowRateusOnce(context) && sharePreferenceApplication.getNotNowClick(context) < sharePreferenceApplication.getNotNowCount(context) && !sharePreferenceApplication.getIsInAppReviewShow(context)) { //random popup not click Notnowcount time
                                                    if (sharePreferenceApplication.getClick(context) < 2) {
                                                        // Built on the constructor's context rather than
                                                        // Constant.mainActivity, and shown without a
                                                        // finishing check.
                                                        rateUs = new LikeRateusDialog(context, R.style.DialogAnimation);
                                                        rateUs.show();
                                                        sharePreferenceApplication.setRateushownforLikeus(context, true);
                                                    }
                                                    if (_constant.preference.getBoolean("isVersionChanged", false)) {
                                                        sharePreferenceApplication.setShowRateusOnce(context, true);
                                                        Constant.editor.putBoolean("isVersionChanged", false);
                                                        Constant.editor.apply();
                                                    }
                                                }
                                            }
                                        } else {
                                            Constant.editor = _constant.preference.edit();
                                            Constant.editor.putBoolean("Skip_rate", false);
                                            Constant.editor.apply();
                                        }
                                    }
                                }, 200);
                            }
                        }
                    }
                }



                // Usage tips are never shown on low-RAM devices, and faqcalledmain is reset only
                // on other devices.
                if (!_constant.isLowRamDevice) {




                    // Skipped when the FAQ was opened from main, when a rate dialog was scheduled
                    // during this call, or once tips were shown from a click.
                    if (!_constant.faqcalledmain && !_constant.popupShown && !sharePreferenceApplication.getusagetipsshowforclick(context)) {


                        // Same format as the rate string, except that every entry, the last
                        // included, is a launch number that shows tips, and the last also serves
                        // as the period. Example "2,4,10": launches 2, 4 and 10 match directly,
                        // and 20, 30 and so on match by remainder.
                        String remotefrequency = sharePreferenceApplication.getUsagetipsfreqfirebase(context);
                        String[] integervalues = remotefrequency.split(",");
                        if (integervalues.length > 0) {

                            // Falls back to the rate period when the last entry does not parse.
                            long count = rateusint;
                            try {
                                count = Long.parseLong(integervalues[integervalues.length - 1]);
                            } catch (Exception ignored) {

                            }
                            boolean isDialog = false;
                            for (String s : integervalues) {
                                if (launch_count == Long.parseLong(s)) {
                                    isDialog = true;
                                    break;
                                }
                            }

                            if (isDialog) {
                                if (dialog_usage_tips != null) {
                                    if (dialog_usage_tips.isShowing()) {
                                        dialog_usage_tips.dismiss();
                                    }
                                    dialog_usage_tips = null;
                                }
                                dialog_usage_tips = new Dialog_usage_tips(activity, context, R.style.DialogAnimation);
                                dialog_usage_tips.show();

                            } else if (launch_count % count == 0) {
                                if (dialog_usage_tips != null) {
                                    if (dialog_usage_tips.isShowing()) {
                                        dialog_usage_tips.dismiss();
                                    }
                                    dialog_usage_tips = null;
                                }
                                if (!_constant.popupShown && !_constant.isMainActivityRunning) {
                                    try {

                                        dialog_usage_tips = new Dialog_usage_tips(activity, context, R.style.DialogAnimation);
                                        dialog_usage_tips.show();
                                    } catch (Exception ignored) {

                                    }
                                }

                            }

                        }
                    }
                    // Reset on every launch, so the FAQ flag suppresses tips for one check only.
                    _constant.faqcalledmain = false;
                }

            }
        }
    }

    /**
     * Returns true when the stored date is today or earlier: diff is the stored date minus today
     * in milliseconds, so equal dates give 0. An empty stored date returns false. Today is
     * formatted and reparsed as dd/MM/yyyy, which drops the time of day. It uses
     * sharePreferenceApplication, which is assigned only in app_launched, so that method must run
     * first.
     */
    public boolean check10dayfroRateusexpire() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        String currentDate = sdf.format(new Date());

        String olddate = sharePreferenceApplication.getDateforshowrateusDate(context);
        if (olddate.equalsIgnoreCase("")) {
            return false;
        }
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        Date date1 = null;
        Date date2 = null;

        try {
            date1 = formatter.parse(currentDate);
            date2 = formatter.parse(olddate);
        } catch (ParseException ignored) {

        }
        long diff = date2.getTime() - date1.getTime();
        if (diff <= 0) {
            return true;
        } else {
            return false;
        }
    }
}
