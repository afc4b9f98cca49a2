/*
 * Copies remote config values into the app's stored settings through SharePreferenceApplication
 * and the shared Constant.editor. The constructor configures the remote config instance and sets
 * defaults, then attaches a completion listener to the task from i(). All copying happens later
 * inside that listener and only when task.o() is true, so a failed task leaves stored settings
 * unchanged. Most values arrive as strings and are parsed to integers. When show_rateus is 1, the
 * values also decide whether to reset the stored rate-us state after an app update.
 */
package com.briletia.template;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.a_2;

import x3.k_2;

public class Firebase_Constants {
    private final a_2 mFirebaseRemoteConfig;
    private final Context context;
    private final SharePreferenceApplication sh = SharePreferenceApplication.getInstance();
    private final Constant constant = Constant.getInstance();

    public Firebase_Constants(Context con) {
        this.context = con;
        mFirebaseRemoteConfig = a_2.m();
        k_2 configSettings = new k_2.b_2().e(43200).c();
        mFirebaseRemoteConfig.y(configSettings);
        // remote config defaults (xml resource)
        mFirebaseRemoteConfig.A(2132082692);

        mFirebaseRemoteConfig.i().b(task -> {
            if (task.o()) {
                mFirebaseRemoteConfig.g();
                // The video count is copied, and init is marked done, only while getVideoOneTime
                // is false; after that, later fetches keep the stored count.
                if(!sh.getVideoOneTime(context)) {
                    sh.setVideoCountFirebase(context, Integer.parseInt(mFirebaseRemoteConfig.q("AD_Video_Count_ABTest")));
                    sh.setIsRemoteConfigInitDone(context, true);
                }
                // Integer.parseInt calls outside a try throw on a value that is not a whole
                // number, which ends the listener there, so the settings after it are not stored.
                sh.setNotNowcount(context, Integer.parseInt(mFirebaseRemoteConfig.q("not_show_rateus_count")));
                sh.setInterstitialFrequency(context, mFirebaseRemoteConfig.q("intstitial_ads"));
                sh.setRateusFrequency(context, mFirebaseRemoteConfig.q("rateus"));
                sh.setrateusdays(context, Integer.parseInt(mFirebaseRemoteConfig.q("rateusdays")));
                sh.setLikeusDays(context, Integer.parseInt(mFirebaseRemoteConfig.q("show_likeus_days")));
                sh.setAskmeDays(context, Integer.parseInt(mFirebaseRemoteConfig.q("ask_me_later_days")));
                sh.setShowRateusDelay(context, mFirebaseRemoteConfig.q("show_rateus_delay"));

                sh.setInterAdsSessionCount(context, Integer.parseInt(mFirebaseRemoteConfig.q("interads_session_count")));
                sh.setInterAdsSessionMinute(context, Integer.parseInt(mFirebaseRemoteConfig.q("inter_ads_session_minute")));
                sh.setSessionminuteforRateus(context, Integer.parseInt(mFirebaseRemoteConfig.q("session_minute_for_rateus")));
                // ClickCount goes through the static Constant.editor rather than through sh.
                Constant.editor.putInt("ClickCount", Integer.parseInt(mFirebaseRemoteConfig.q("click_count_for_show_interads")));
                Constant.editor.apply();
                String showratius_purchaseuser = mFirebaseRemoteConfig.q("rateus_show_purchseuser");
                // True only when the value is exactly "1"; "0", "true" or an empty string give
                // false.
                sh.setIsRateusShowinPurchase(context, showratius_purchaseuser.equalsIgnoreCase("1"));
                String showrateus = mFirebaseRemoteConfig.q("show_rateus");
                String version_to_show_dialog = mFirebaseRemoteConfig.q("version_to_show_dialog");
                String rateus_show_after_version_difference = mFirebaseRemoteConfig.q("rateus_show_after_vesion_difference");
                try {
                    // The try keeps a bad show_likeus_after_notnow value from stopping the rest;
                    // an empty value skips the setter and keeps the earlier count.
                    if (!mFirebaseRemoteConfig.q("show_likeus_after_notnow").equalsIgnoreCase("")) {
                        sh.setDaysForNoLikeusAfter2Notnow(context, Integer.parseInt(mFirebaseRemoteConfig.q("show_likeus_after_notnow")));

                    }
                } catch (Exception e) {
                }
                sh.setDislikeCount(context, Integer.parseInt(mFirebaseRemoteConfig.q("dislike_count")));
                sh.setNotNowCountLikeRateus(context, Integer.parseInt(mFirebaseRemoteConfig.q("notnow_count_likeus")));
                sh.setUsagetipsfreqfirebase(context, mFirebaseRemoteConfig.q("usage_tips_screen_freq"));
                // Both reset checks below run only when show_rateus parses to 1, and each needs a
                // nonzero stored rate-us version and dontshowagain set to true.
                if (Integer.parseInt(showrateus) == 1) {
                    try {
                        PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        if (sh.getRateus_versioncount(context) != 0 && sh.getRateus_versioncount(context) < pInfo.versionCode) {
                            // Example: a stored version of 40, an installed versionCode of 42 and
                            // a version_to_show_dialog of "42" pass; an installed 43 fails, as the
                            // match must be exact.
                            if (pInfo.versionCode == Integer.parseInt(version_to_show_dialog)) {
                                // The reset clears dontshowagain, zeroes the stored version and
                                // the not-now, click and dislike counters, and sets
                                // isVersionChanged.
                                if (constant.preference.getBoolean("dontshowagain", false)) {
                                    Constant.editor.putBoolean("dontshowagain", false);
                                    Constant.editor.apply();
                                    sh.setRateus_versioncount(context, 0);
                                    sh.setShowRateusOnce(context, false);
                                    Constant.editor.putBoolean("isVersionChanged", true);
                                    Constant.editor.apply();

                                    sh.setNotNowClick(context, 0);
                                    sh.setClick(context, 0);
                                    sh.setDislikeNotNowcount(context, 0);
                                }
                            }

                        }
                    } catch (Exception e) {

                    }

                    try {
                        PackageInfo pInfo1 = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        // Example: stored 40 and installed 45 give a difference of 5, which passes
                        // a threshold of "3" but not "5", since the difference must be strictly
                        // greater.
                        if (sh.getRateus_versioncount(context) != 0 && pInfo1.versionCode - sh.getRateus_versioncount(context) > Integer.parseInt(rateus_show_after_version_difference)) {
                            if (constant.preference.getBoolean("dontshowagain", false)) {
                                Constant.editor.putBoolean("dontshowagain", false);
                                Constant.editor.apply();
                                Constant.editor.putBoolean("isVersionChanged", true);
                                Constant.editor.apply();
                                sh.setShowRateusOnce(context, false);
                                sh.setRateus_versioncount(context, 0);
                                sh.setNotNowClick(context, 0);
                                sh.setClick(context, 0);
                                sh.setDislikeNotNowcount(context, 0);
                            }
                        }
                    } catch (Exception e) {
                    }
                }

                // The watchdog and forced-update values are copied whether or not show_rateus was
                // 1.
                sh.setANRTimeOutWatchDOG(context, Integer.parseInt(mFirebaseRemoteConfig.q("watchdog_timeout")));
                sh.setMinForceCustomVersionCode(context, Integer.parseInt(mFirebaseRemoteConfig.q("min_force_custom_version_code")));
                // force_custom_update_required is read with k() rather than parsed from a string.
                sh.setForceCustomUpdateRequired(context, mFirebaseRemoteConfig.k("force_custom_update_required"));

                // The three launch values are read with o() and cast to int before storing.
                sh.setBannerAdsShowFromLaunch(context, (int) mFirebaseRemoteConfig.o("banner_ads_show_from_launch"));
                sh.setNativeAdsShowFromLaunch(context, (int) mFirebaseRemoteConfig.o("native_ads_show_from_launch"));
                sh.setInterstitialAdsShowFromLaunch(context, (int) mFirebaseRemoteConfig.o("interstitial_ads_show_from_launch"));
            }
        });
    }

}
