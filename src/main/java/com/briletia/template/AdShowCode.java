/*
 * Fills ad slots in the host screen with promotions for a fixed set of sibling apps, each named by
 * a short code such as "ac" or "sbjc". Comma-separated code lists and fallback codes are read from
 * SharePreferenceApplication and filtered by Android version. The chosen entry rotates with the
 * launch count. Banner slots show a static image whose click opens the promoted app or its store
 * page, and can switch to the live banner view owned by the shared Admobe_Banner_controller once
 * it loads. Native slots get an icon, texts and click targets for one of two apps. Each
 * constructor fills a different subset of views, and every method skips or catches work on views
 * it was not given.
 */
package com.briletia.template;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.core.content.ContextCompat;

import com.briletia.flashlight.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Pick the constructor that matches the slot. Banner methods need staticad, and livead too for a
 * live banner. nativaAdsShow uses app_icon, txt_app_nam, txt_str_1, btn_install and imageView, and
 * skips whichever are null.
 */
public class AdShowCode {

    private final Context context;
    private ImageView app_icon;
    private TextView txt_app_nam;
    private TextView txt_str_1;
    private Button btn_install;
    /**
     * These hold scratch results. openAdTarget writes pcName, and getActualPackage overwrites
     * pName on each call and returns it, so both keep only the last lookup.
     */
    private String pcName,pName;
    ImageView imageView_flashAlert;
    private ImageView imageView;
    ImageView staticad;
    /**
     * Two constructors leave this null. loadHouseAds then takes Constant.mainActivity before
     * posting UI work, but openAdTarget and the store-opening methods use the field as it is.
     */
    private Activity activity ;
    /**
     * One controller instance is shared by every AdShowCode, so its mAdView can already sit in
     * another container when loadBannerAd wants it here.
     */
    private final Admobe_Banner_controller ads_controller = Admobe_Banner_controller.getInstance();
    private final SharePreferenceApplication sharedPrefs = new SharePreferenceApplication();
    private final Constant constants;
    private RelativeLayout livead;


    /**
     * Sets only the flash-alert image. staticad stays null, so any house ad drawn through houseAd
     * ends in a caught exception.
     */
    public AdShowCode(Context context, ImageView imageView_flashAlert) {

        this.imageView_flashAlert = imageView_flashAlert;
        this.context = context;
        constants = Constant.getInstance();
    }

    /**
     * Native-slot constructor; the image view gets the store-listing click.
     */
    public AdShowCode(Context context, ImageView app_icon, TextView txt_app_nam, TextView txt_str_1, AppCompatButton btn_install,ImageView imageView, Activity activity) {
        this.context = context;
        this.app_icon = app_icon;
        this.txt_app_nam = txt_app_nam;
        this.txt_str_1 = txt_str_1;
        this.btn_install = btn_install;
        this.imageView = imageView;
        constants = Constant.getInstance();
        this.activity=activity;
    }

    /**
     * Full banner constructor: staticad holds the house ad, and livead is the container that
     * receives the controller's banner view.
     */
    public AdShowCode(Context context, Activity activity, ImageView staticad,RelativeLayout livead) {
        this.context = context;
        this.activity=activity;
        this.staticad=staticad;
        constants = Constant.getInstance();
        this.livead=livead;
    }

    /**
     * Native-slot constructor without the large image, so only btn_install gets a click target.
     */
    public AdShowCode(Context context,Activity activity,ImageView app_icon,TextView txt_app_nam,TextView txt_str_1,Button btn_install){
        this.context = context;
        this.activity=activity;
        this.app_icon = app_icon;
        this.txt_app_nam = txt_app_nam;
        this.txt_str_1 = txt_str_1;
        this.btn_install = btn_install;
        constants= Constant.getInstance();

    }
    /**
     * Banner constructor without a live container. livead stays null, so loadBannerAd always falls
     * to its last branch and shows only the house ad.
     */
    public AdShowCode(Context context,Activity activity,ImageView staticad){
        this.context = context;
        this.activity=activity;
        this.staticad=staticad;
        constants= Constant.getInstance();

    }

    /**
     * getActiveNetworkInfo returns null when there is no default network, which yields false here
     * rather than an exception.
     */
    public boolean checkInternetConnection(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Builds the banner code list, drops codes not offered on older Android versions, and hands
     * the list to loadHouseAds on a new thread. Example: "ac,,st, " is trimmed to "ac,,st,", and
     * split gives ["ac","","st"] because trailing empty strings are dropped. The removeAll call
     * then leaves ["ac","st"]. Inner spaces are not trimmed, so " st" would not match any code.
     */
    public void funcMopubAds(){
        // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList; without the
        // copy, the remove calls below would throw UnsupportedOperationException.
        List<String> itemList = new ArrayList<>(Arrays.asList(sharedPrefs.getBannerAdsList(context).trim().split(",")));
        itemList.removeAll(Collections.singleton(""));
        int listCount = itemList.size();
        // On API 19 to 23 only "hl" is removed; below 19, "hl", "ac", "sw" and "cl" are all
        // removed.
        if(Build.VERSION.SDK_INT<=23){
            if(Build.VERSION.SDK_INT>=19){
                for (int i = 0 ;i<listCount;i++) {
                    if (itemList.get(i).equalsIgnoreCase("hl")) {
                        // After a removal the next element shifts into slot i, so i and listCount
                        // both step back to test that slot again. Example: ["hl","hl","ac"]
                        // removes at i=0 twice, then keeps "ac".
                        itemList.remove(i);
                        listCount--;
                        i--;
                    }
                }
            }else {

                for (int i = 0; i < listCount; i++) {
                    if (itemList.get(i).equalsIgnoreCase("hl") || itemList.get(i).equalsIgnoreCase("ac") || itemList.get(i).equalsIgnoreCase("sw") || itemList.get(i).equalsIgnoreCase("cl")) {
                        itemList.remove(i);
                        i--;
                        listCount--;
                    }
                }
            }
        }
        // The list and preferences are processed off the main thread; every view change is posted
        // back with runOnUiThread.
        new Thread(() -> loadHouseAds(itemList)).start();
    }

    /**
     * With an empty list, shows the stored default banner code once. In every case it then queues
     * rotateHouseAd, which does nothing for an empty list, so the default ad stays.
     */
    private void loadHouseAds(List<String> itemList) {
        // No configured list: fall back to the stored default banner
        if (itemList.size() == 0){
            String bannerAdsDname = sharedPrefs.getBannerAdsDname(context);
            if(Build.VERSION.SDK_INT<=23){
                int listCount = itemList.size();
                for (int i = 0 ;i<listCount;i++) {
                    if (itemList.get(i).equalsIgnoreCase("hl")) {
                        itemList.remove(i);
                        listCount--;
                        i--;
                    }
                }
                if (!itemList.isEmpty()){
                    if(itemList.size() !=0){
                        try {
                            bannerAdsDname = itemList.get(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }

            // bannerAdsDname is reassigned above, and a lambda may capture only effectively final
            // locals, hence this copy.
            String finalBannerAdsDname = bannerAdsDname;
            // Background-thread callers may not have an activity set; the main activity kept in
            // Constant is used to reach the UI thread.
            if (activity == null) {
                activity = Constant.mainActivity;
            }
            activity.runOnUiThread(() -> {
            // "hl" and any unknown code fall through to the alarm-clock promotion.
            switch (finalBannerAdsDname) {
                case "ac":
                    houseAd("com.briletia.alarm.clock.smart.sleep.timer.music1", "alarmclock");
                    break;
                case "sbjc":
                    houseAd("com.briletia.speed_booster_junk_cleaner1", "speedbooster");
                    break;
                case "al":
                    houseAd("com.briletia.applock.protect.lock.app1", "applock");
                    break;
                case "cl":
                    houseAd("com.briletia.calculator.free.app1", "calculator");
                    break;
                case "st":
                    houseAd("com.briletia.sleep.timer.off.music.relax1", "sleeptimer");
                    break;
                case "fl":
                    houseAd("com.briletia.flashlight1", "flashlight");
                    break;
                case "sw":
                    houseAd("com.briletia.timer.multiple.alarm.stopwatch1", "stopwatch");
                    break;
                case "mg":
                    houseAd("com.briletia.magnifyingglass1", "magnifyingglass");
                    break;
                case "mi":
                    houseAd("com.briletia.mirror1", "mirror");
                    break;
                case "fa":
                    houseAd("com.briletia.Flash.Alerts.LED.Call.SMS.Flashlight1", "flashalert");
                    break;
                default:
                    houseAd("com.briletia.alarm.clock.smart.sleep.timer.music1", "alarmclock");
                    break;
            }
            });
        }


        if (activity == null) {
            activity = Constant.mainActivity;
        }
        activity.runOnUiThread(() -> rotateHouseAd(itemList));
    }

    /**
     * Picks one entry by the stored launch count, using a 1-based index where a remainder of 0
     * means the last entry. Example with 3 entries: launch 7 gives 7%3=1, so entry 0; launch 6
     * gives 0, index 3, so entry 2. Successive launches walk the list in order.
     */
    private void rotateHouseAd(List<String> itemList) {
        int index;
        int adSize = itemList.size();
        if(adSize != 0){
            // Cycle through the list by launch count
            int launchCount = sharedPrefs.getLaunchCount(context) % adSize;
            index = (launchCount == 0) ? adSize : launchCount;
            switch (itemList.get(index-1)) {
                case "ac" -> houseAd("com.briletia.alarm.clock.smart.sleep.timer.music1", "alarmclock");
                case "sbjc" -> houseAd("com.briletia.speed_booster_junk_cleaner1", "speedbooster");
                case "al" -> houseAd("com.briletia.applock.protect.lock.app1", "applock");
                case "cl" -> houseAd("com.briletia.calculator.free.app1", "calculator");
                case "st" -> houseAd("com.briletia.sleep.timer.off.music.relax1", "sleeptimer");
                case "fl" -> houseAd("com.briletia.flashlight1", "flashlight");
                case "sw" -> houseAd("com.briletia.timer.multiple.alarm.stopwatch1", "stopwatch");
                case "mg" -> houseAd("com.briletia.magnifyingglass1", "magnifyingglass");
                case "mi" -> houseAd("com.briletia.mirror1", "mirror");
                case "fa" -> houseAd("com.briletia.Flash.Alerts.LED.Call.SMS.Flashlight1", "flashalert");
                default -> houseAd("com.briletia.alarm.clock.smart.sleep.timer.music1", "alarmclock");
            }
        }

    }

    /**
     * Sets the banner image for adName and routes its click to openAdTarget. The packageName
     * argument is not read here; openAdTarget derives the package from adName instead.
     */
    private void houseAd(String packageName, String adName) {

        // If staticad is null, both steps throw a NullPointerException that is caught and printed,
        // leaving the slot untouched.
        try {
            // "flashlight" has no case here, so it shows the default alarm-clock drawable.
            switch (adName) {
                case "alarmclock" -> staticad.setBackground(ContextCompat.getDrawable(context, R.drawable.housead_alarmclock));
                case "sleeptimer" -> staticad.setBackground(ContextCompat.getDrawable(context, R.drawable.housead_sleeptimer));
                case "stopwatch" -> staticad.setBackground(ContextCompat.getDrawable(context, R.drawable.stopwatch_banner));
                case "calculator" -> staticad.setBackground(ContextCompat.getDrawable(context, R.drawable.housead_calculator));
                case "magnifyingglass" -> staticad.setBackground(ContextCompat.getDrawable(context, R.drawable.housead_magnifyingglass));
                case "mirror" -> staticad.setBackground(ContextCompat.getDrawable(context, R.drawable.housead_mirror));
                case "flashalert" -> staticad.setBackground(ContextCompat.getDrawable(context, R.drawable.housead_flashalert));
                case "speedbooster" -> staticad.setBackground(ContextCompat.getDrawable(context, R.drawable.housead_speedbooster));
                case "applock" -> staticad.setBackground(ContextCompat.getDrawable(context, R.drawable.housead_applock));
                default -> staticad.setBackground(ContextCompat.getDrawable(context, R.drawable.housead_alarmclock));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The listener captures adName, so each click re-derives the target at click time.
            staticad.setOnClickListener(view -> openAdTarget(adName,view));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the ad name back to its short code, then either launches the installed app or opens its
     * store page. Names with no case leave pcName at whatever an earlier call stored.
     */
    private void openAdTarget(String adName, View view) {
            switch (adName) {
                case "alarmclock" -> pcName = "ac";
                case "stopwatch" ->  pcName = "sw";
                case "speedbooster" -> pcName = "sbjc";
                case "calculator" -> pcName ="cl";
                case "mirror" -> pcName = "mi";
                case "flashalert" -> pcName = "fa";
                case "magnifyingglass" -> pcName = "mg";
                case "applock" ->  pcName = "al";
                case "sleeptimer" ->  pcName = "st";
                case "happylock" -> pcName ="hl";
                case "flashlight" -> pcName = "fl";
            }
        // Codes with no case in getActualPackage, such as "hl" and "fl", resolve to the
        // alarm-clock package.
        String actualPackage= getActualPackage(pcName);

        // isAppInstalled takes the short code and maps it to a package itself.
        if (isAppInstalled(context, pcName)) {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(actualPackage);
            // An installed package without a launcher activity has no launch intent; its store
            // page is opened instead.
            if (launchIntent != null)
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
            else {
                launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + actualPackage + "&referrer=utm_source%3DSABanner%26utm_campaign%3DFlashlight"));
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                // Started for a result with request code 190, so the result comes back to this
                // activity's onActivityResult.
                activity.startActivityForResult(launchIntent, 190);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + actualPackage + "&referrer=utm_source%3DSABanner%26utm_campaign%3DFlashlight")));
            } catch (ActivityNotFoundException anfe) {
                anfe.printStackTrace();
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + actualPackage + "&referrer=utm_source%3DSABanner%26utm_campaign%3DFlashlight")));
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // Starting an activity from a non-activity context requires
                        // FLAG_ACTIVITY_NEW_TASK.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + actualPackage));
                        context.startActivity(intent);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Maps eight codes to package names; any other code, including "sw", "mg" and "hl", returns
     * null. The local pcName hides the field of the same name.
     */
    public String getPackageName(String adName) {
        String pcName = null;
        switch (adName) {
            case "ac": pcName = "com.briletia.alarm.clock.smart.sleep.timer.music"; break;
            case "sbjc": pcName = "com.briletia.speed_booster_junk_cleaner"; break;
            case "al": pcName = "com.briletia.applock.protect.lock.app"; break;
            case "cl": pcName = "com.briletia.calculator.free.app"; break;
            case "st": pcName = "com.briletia.sleep.timer.off.music.relax"; break;
            case "fl": pcName = "com.briletia.flashlight"; break;
            case "fa": pcName = "com.briletia.Flash.Alerts.LED.Call.SMS.Flashlight"; break;
            case "mi": pcName = "com.briletia.mirror"; break;
        }return pcName;}

    /**
     * getApplicationInfo throws NameNotFoundException for a package that is not installed. That
     * case and any other exception both yield false.
     */
    private boolean isAppInstalled(Context context, String pkgNameSA) {
        pkgNameSA=getActualPackage(pkgNameSA);
        try {
            context.getPackageManager().getApplicationInfo(pkgNameSA, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // Not installed
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Writes the result into the shared pName field as well as returning it; unknown codes map to
     * the alarm-clock package.
     */
    private String getActualPackage(String pcName) {
        switch(pcName){
            case "ac":
                pName="com.briletia.alarm.clock.smart.sleep.timer.music";
                break;
            case "al":
                pName="com.briletia.applock.protect.lock.app";
                break;
            case "fa":
                pName="com.briletia.Flash.Alerts.LED.Call.SMS.Flashlight";
                break;
            case "st":
                pName="com.briletia.sleep.timer.off.music.relax";
                break;
            case "sw":
                pName="com.briletia.timer.multiple.alarm.stopwatch";
                break;
            case "sbjc":
                pName="com.briletia.speed_booster_junk_cleaner";
                break;
            case "cl":
                pName="com.briletia.calculator.free.app";
                break;
            case "mg":
                pName="com.briletia.magnifyingglass";
                break;
            case "mi":
                pName="com.briletia.mirror";
                break;
            default:
                pName="com.briletia.alarm.clock.smart.sleep.timer.music";
                break;
        }return pName;
    }

    /**
     * Always draws a house ad first. When online, it then tries to put the controller's live
     * banner into livead: either a fresh load, or reuse of a banner already showing. The house ad
     * stays visible unless a live banner takes over.
     */
    public void  loadBannerAd(){
        if(!constants.checkInternetConnection()) {
            funcMopubAds();
        }
        else {
            // The house ad acts as a placeholder until a live banner loads; it also stays if none
            // does.
            funcMopubAds();
            // This fresh-load path runs only while ismopubshow is false and both livead and the
            // controller's view exist; everything else goes to the branch below.
            if(!ads_controller.checkAddviewNull() && constants.checkInternetConnection() && !constants.ismopubshow && livead !=null && ads_controller.mAdView != null) {
                ads_controller.add_init(activity);
                livead.addView(ads_controller.mAdView);
                ads_controller.setOnAdsShowingListner(new  Admobe_Banner_controller.AdmobeAdsListner(){

                    // A loaded banner replaces the house ad, and a failed one leaves staticad
                    // visible. The staticad null check exists only in the failure callback.
                    @Override
                    public void onAdLoaded() {
                        livead.setVisibility(View.VISIBLE);
                        staticad.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAdFailedToLoad(int index) {
                        if(staticad !=null) {
                            staticad.setVisibility(View.VISIBLE);
                        }
                    }

                });
            }
            else {
                if(constants.checkInternetConnection() && livead !=null){
                    // The controller already has a banner showing, so that same view is moved here
                    // instead of loading a new one.
                    if(ads_controller.isAdsshowingornot() && constants.ismopubshow){
                        livead.setVisibility(View.VISIBLE);
                        staticad.setVisibility(View.GONE);
                        // A view can have only one parent, and addView throws
                        // IllegalStateException if mAdView is still attached elsewhere, so it is
                        // detached first.
                        if(ads_controller.mAdView.getParent()!=null)
                            ((ViewGroup)ads_controller.mAdView.getParent()).removeView(ads_controller.mAdView);
                        livead.setVisibility(View.VISIBLE);
                        livead.addView(ads_controller.mAdView);
                    }
                    else{
                        // livead stays hidden until onAdLoaded reveals it, so an empty container
                        // never covers the house ad.
                        livead.setVisibility(View.GONE);
                        ads_controller.add_init(activity);
                        livead.addView(ads_controller.mAdView);
                        ads_controller.setOnAdsShowingListner(new  Admobe_Banner_controller.AdmobeAdsListner(){

                            @Override
                            public void onAdLoaded() {
                                livead.setVisibility(View.VISIBLE);
                                staticad.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void onAdFailedToLoad(int index) {
                                if(staticad !=null) {
                                    staticad.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }}else {
                    // Offline or without a live container, only the house ad is used, and
                    // funcMopubAds runs a second time.
                    if(staticad !=null){
                        staticad.setVisibility(View.VISIBLE);
                    }
                    funcMopubAds();
                }
            }}
    }
    /**
     * Fills the native slot with one of two promotions: "ac" gives the alarm clock, "sbjc" gives
     * the speed booster, and any other code gives the alarm clock. The code comes from the native
     * list in preferences, or from its default when the list ends up empty.
     */
    public void nativaAdsShow(long mLaunch){

        List<String> itemList = new ArrayList<>(Arrays.asList(sharedPrefs.getNativeAdsList(context).trim().split(",")));
        itemList.removeAll(Collections.singleton(""));
        int listCount = itemList.size();
        // The cutoff here is below 23, unlike funcMopubAds, which also filters on API 23. Below
        // 19, "st" is removed as well as "hl".
        if (Build.VERSION.SDK_INT < 23) {
            if(Build.VERSION.SDK_INT>=19){
                for (int i = 0 ;i<listCount;i++) {
                    if (itemList.get(i).equalsIgnoreCase("hl")) {
                        itemList.remove(i);
                        listCount--;
                        i--;
                    }
                }
            }else {
                for (int i = 0; i < listCount; i++) {
                    if (itemList.get(i).equalsIgnoreCase("hl") || itemList.get(i).equalsIgnoreCase("st")) {
                        itemList.remove(i);
                        listCount--;
                        i--;
                    }
                }
            }

        }
        if (itemList.size()==0) {
            String nativeAdsDname = sharedPrefs.getNativeAdsDname(context);
            // On API 23 and lower, a default of "hl" is replaced by "sbjc".
            if (Build.VERSION.SDK_INT <= 23 && nativeAdsDname.equals("hl")) {
                nativeAdsDname = "sbjc";
            }
            switch (nativeAdsDname) {
                case "ac":
                    native_AlarmClock();
                    break;
                case "sbjc":
                    native_SpeedBooster();
                    break;
                default:
                    native_AlarmClock();
            }
        }
        if(itemList.size() !=0){
            // Cycle through the list by launch count
            int adNum;
            // The cast binds to mLaunch before the remainder is taken. Example with 2 entries:
            // mLaunch 5 gives 1, so entry 0; mLaunch 4 gives 0, so the last entry. This is the
            // same rotation as rotateHouseAd.
            adNum = (int) mLaunch % itemList.size();
            String adName;
            if (adNum == 0) {
                adName = itemList.get(itemList.size() - 1);
            } else {
                adName = itemList.get(adNum - 1);
            }
            switch (adName) {
                case "ac":
                    native_AlarmClock();
                    break;
                case "sbjc":
                    native_SpeedBooster();
                    break;
                default:
                    native_AlarmClock();
                    break;
            }
        }


    }

    /**
     * Each view is filled only if this instance's constructor supplied it. Clicks on the image and
     * the install button both lead to the alarm-clock store listing.
     */
    private void native_AlarmClock() {
        if (imageView != null) {
            imageView.setOnClickListener(this::openAlarmClockListing);
        }
        if (app_icon != null) {
            app_icon.setImageResource(R.drawable.alarmclock_ads);
        }
        if (txt_app_nam != null) {
            txt_app_nam.setText(context.getResources().getString(R.string.alarmclock_string));
        }
        if (txt_str_1 != null) {
            txt_str_1.setText(context.getResources().getString(R.string.static_str_alarm));
        }
        if (btn_install != null) {
            btn_install.setOnClickListener(this::openAlarmClockInstall);
        }
    }


    /**
     * Same shape as native_AlarmClock, with the speed-booster icon, strings and store links.
     */
    private void native_SpeedBooster() {
        if (imageView != null) {
            imageView.setOnClickListener(this::openSpeedBoosterListing);
        }
        if (app_icon != null) {
            app_icon.setImageResource(R.drawable.speedbooster_ads);
        }
        if (txt_app_nam != null) {
            txt_app_nam.setText(context.getResources().getString(R.string.sb_string));
        }
        if (txt_str_1 != null) {
            txt_str_1.setText(context.getResources().getString(R.string.static_str_sb));
        }
        if (btn_install != null) {
            btn_install.setOnClickListener(this::openSpeedBoosterInstall);
        }
    }

    private void openAlarmClockListing(View view) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.briletia.alarm.clock.smart.sleep.timer.music")));
        } catch (android.content.ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.briletia.alarm.clock.smart.sleep.timer.music")));
        }

    }

    /**
     * Opens the same listing as openAlarmClockListing; it is kept separate so it can serve as the
     * install button's listener.
     */
    private void openAlarmClockInstall(View view) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.briletia.alarm.clock.smart.sleep.timer.music")));
        } catch (android.content.ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.briletia.alarm.clock.smart.sleep.timer.music")));
        }
    }

    /**
     * Same fallback order as the alarm-clock listing, for the speed-booster package.
     */
    private void openSpeedBoosterListing(View view) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.briletia.speed_booster_junk_cleaner")));
        } catch (android.content.ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.briletia.speed_booster_junk_cleaner")));

        }
    }

    /**
     * Serves as the install button's listener, with the same targets as openSpeedBoosterListing.
     */
    private void openSpeedBoosterInstall(View view) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.briletia.speed_booster_junk_cleaner")));
        } catch (android.content.ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.briletia.speed_booster_junk_cleaner")));

        }
    }
}
