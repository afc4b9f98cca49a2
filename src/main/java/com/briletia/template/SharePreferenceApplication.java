/*
 * Keeps the app's persistent flags, counters, dates and remote-set strings in one private Android
 * SharedPreferences file, reached through a single instance that getInstance creates lazily. Most
 * accessors take a Context and call initializeSharedPreferences first, so the store handle is
 * fetched once and cached in a field. Each accessor then reads or writes one fixed key. Getters
 * return a hard-coded default when their key is absent. Setters write through an Editor with
 * apply(), so the next getter sees the value at once while the disk write finishes later. A few
 * keys are shared by two accessor pairs, so a write through one pair changes what the other pair
 * reads.
 */
package com.briletia.template;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds no per-value state of its own: every setting lives in the preference file, so values
 * outlast the process, and the only field that changes after the first use is the cached store
 * handle.
 */
public class SharePreferenceApplication {
    /**
     * This is the file name that every accessor opens, including getBannerAdsName, which opens it
     * directly; changing it points all accessors at a different file that starts with no keys, so
     * every getter falls back to its default.
     */
    private final String MyPREFERENCES = "MyPreferences";
    /**
     * Set by the first getInstance call and returned unchanged by every later call; the class has
     * only the default constructor, so creating the instance needs no Context and opens nothing.
     */
    private static SharePreferenceApplication sharePreferenceApplication;
    /**
     * Stays null until an accessor runs initializeSharedPreferences; from then on it is the store
     * obtained from whichever Context arrived first, and the Contexts passed to later calls are
     * not used to look it up again.
     */
    private SharedPreferences sharedPreferences;


    /**
     * The first call creates the instance and later calls return that same object. The store is
     * opened later by the first accessor, not here, so this call can run before any Context is
     * available.
     */
    public static SharePreferenceApplication getInstance() {
        if (sharePreferenceApplication == null) {
        sharePreferenceApplication = new SharePreferenceApplication();
        }
        return sharePreferenceApplication;
    }
    /**
     * Because of the null check, the Context matters only on the first call that reaches this
     * method; a null Context on that call throws a NullPointerException, while later calls ignore
     * the argument. MODE_PRIVATE keeps the file readable and writable only by this app.
     */
    private void initializeSharedPreferences(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        }
    }

    /**
     * Returns the stored watchdog_timeout, or 5000 if it was never written. The contains test and
     * the getInt default agree for an absent key. If the key holds a non-int value, getInt throws
     * ClassCastException instead of falling back.
     */
    public int getANRTimeOutWatchDOG(Context context){
        initializeSharedPreferences(context);
        int watchdog_timeout = 5000;
        if (sharedPreferences.contains("watchdog_timeout")){
            watchdog_timeout=(sharedPreferences.getInt("watchdog_timeout",5000));
        }
        return watchdog_timeout;
    }
    /**
     * apply() changes the in-memory map at once, so getANRTimeOutWatchDOG returns the new value
     * immediately, and it writes to disk in the background without reporting failure. Any int is
     * stored as given; zero and negative values are not rejected.
     */
    public void setANRTimeOutWatchDOG(Context context,int value){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("watchdog_timeout",value);
        editor.apply();
    }

    /**
     * Declared to return a boxed Boolean, but the result is never null: both branches yield a
     * primitive boolean that autoboxes, and an absent isActivationAdded key gives false.
     */
    public Boolean getActiovationEventAdded(Context context){
        initializeSharedPreferences(context);
        boolean motionValue;
        if (sharedPreferences.contains("isActivationAdded")){
            motionValue = (sharedPreferences.getBoolean("isActivationAdded", false));
            return motionValue;
        }
        else
            return false;
    }
    /**
     * The name keeps the same spelling as its getter; both use the key isActivationAdded, so they
     * stay paired as long as that string matches in both.
     */
    public void setActiovationEventAdded(Context context,boolean value){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isActivationAdded",value);
        editor.apply();
    }

    /**
     * Reads AllFeaturesUnlock with false as the fallback, so an install where setAllFeaturesUnlock
     * was never called reports false; the local variable's name is unrelated to the key.
     */
    public boolean getAllFeaturesUnlock(Context context) {
        initializeSharedPreferences(context);
        boolean rateUsShowed = false;
        if (sharedPreferences.contains("AllFeaturesUnlock"))
            rateUsShowed = (sharedPreferences.getBoolean("AllFeaturesUnlock", false));
        return rateUsShowed;
    }
    /**
     * A later call with false overwrites an earlier true; nothing here keeps a flag set once it
     * has been turned on.
     */
    public void setAllFeaturesUnlock(Context context ,boolean value){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("AllFeaturesUnlock",value);
        editor.apply();
    }

    /**
     * Returns askmedays, or 1 when unset. A caller that counts days from this value therefore
     * starts at 1, not 0, on a fresh install.
     */
    public int getAskmeDays(Context context){
        initializeSharedPreferences(context);
        int askmedays = 1;
        if (sharedPreferences.contains("askmedays")){
            askmedays=(sharedPreferences.getInt("askmedays", 1));
        }
        return askmedays;
    }
    /**
     * Stores the int exactly as given, so getAskmeDays returns this value in place of the default
     * 1, even if it is 0 or negative.
     */
    public void setAskmeDays(Context context,int value){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("askmedays",value);
        editor.apply();
    }

    /**
     * Like the other Boolean-returning getters, this yields false both for an absent backpress key
     * and for a stored false, so callers cannot tell the two apart.
     */
    public Boolean getBackpress(Context context){
        initializeSharedPreferences(context);
        boolean motionValue;
        if (sharedPreferences.contains("backpress")){
            motionValue = (sharedPreferences.getBoolean("backpress", false));
            return motionValue;
        }
        else
            return false;
    }
    /**
     * Writes the backpress key that getBackpress reads; apply() queues the disk write, so the
     * value may not yet be on disk if the process dies right after this call.
     */
    public void setBackpress(Context context,boolean value){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("backpress",value);
        editor.apply();
    }

    /**
     * Has no contains check: getString returns the twelve-entry comma-separated default itself
     * when BANNERADLIST is absent. The string is returned exactly as stored; splitting and
     * checking it is left to the caller.
     */
    public String getBannerAdsList(Context context) {
        initializeSharedPreferences(context);
        String BANNERADLIST = sharedPreferences.getString("BANNERADLIST", "pdf,dfr,psc,ac,cl,sw,fa,mg,al,st,qr,cm");
        return BANNERADLIST;
    }

    /**
     * Opens the store from the given Context on every call instead of going through
     * initializeSharedPreferences. It uses the same file name and mode, so it sees the same data.
     * It does not fill the cached field, and it needs a non-null Context each time. Returns "pdf"
     * when BANNERADSDFULT is absent.
     */
    public String getBannerAdsName(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        String NAME = prefs.getString("BANNERADSDFULT", "pdf");
        return NAME;
    }

    /**
     * Reads with no contains test; getInt supplies 3 when BannerAdsShowFromLaunch has never been
     * written.
     */
    public int getBannerAdsShowFromLaunch(Context context) {
        initializeSharedPreferences(context);
        int BannerAdsShowFromLaunch = sharedPreferences.getInt("BannerAdsShowFromLaunch", 3);
        return BannerAdsShowFromLaunch;
    }

    /**
     * Chains edit, putInt and apply in one expression, which has the same effect as the Editor
     * variable used by most setters here.
     */
    public void setBannerAdsShowFromLaunch(Context context,int value) {
        initializeSharedPreferences(context);
        sharedPreferences.edit().putInt("BannerAdsShowFromLaunch",value).apply();
    }

    /**
     * The key is setclick; getClick and setClick must keep that exact string to stay paired. The
     * value is 0 until the first write.
     */
    public int getClick(Context context){
        initializeSharedPreferences(context);
        int clickvalue = 0;
        if (sharedPreferences.contains("setclick")){
            clickvalue=(sharedPreferences.getInt("setclick",0));
        }
        return clickvalue;
    }
    /**
     * Any counting is done by the caller as a read through getClick, an add, and a write here;
     * this method only stores the number it is given.
     */
    public void setClick(Context context,int clickvalue){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("setclick",clickvalue);
        editor.apply();
    }


    /**
     * Returns false both for an absent color_picker key and for a stored false.
     */
    public Boolean getColorPicker_enable(Context context){
        initializeSharedPreferences(context);
        boolean ColorPicker;
        if (sharedPreferences.contains("color_picker")){
            ColorPicker = (sharedPreferences.getBoolean("color_picker", false));
            return ColorPicker;
        }
        else
            return false;
    }
    /**
     * Writes color_picker, which getColorPicker_enable reads back.
     */
    public void setColorPicker_enable(Context context,boolean value){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("color_picker",value);
        editor.apply();
    }


    /**
     * Falls back to false when compass_enable was never stored.
     */
    public Boolean getCompass_enable(Context context){
        initializeSharedPreferences(context);
        boolean compassEnable;
        if (sharedPreferences.contains("compass_enable")){
            compassEnable = (sharedPreferences.getBoolean("compass_enable", false));
            return compassEnable;
        }
        else
            return false;
    }
    /**
     * Writes compass_enable for getCompass_enable.
     */
    public void setCompass_enable(Context context,boolean value){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("compass_enable",value);
        editor.apply();
    }



    /**
     * Reads the key congrass_show and returns false when it is absent; the local variable's name
     * is unrelated to that key.
     */
    public boolean getCongratulationShow(Context context) {
        initializeSharedPreferences(context);
        boolean SUBSCRIPTION = false;
        if (sharedPreferences.contains("congrass_show"))
            SUBSCRIPTION = (sharedPreferences.getBoolean("congrass_show", false));
        return SUBSCRIPTION;
    }
    /**
     * Writes congrass_show; the setter and its getter must keep this same spelling to share the
     * value.
     */
    public void setCongratulationShow(Context context,boolean value){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("congrass_show",value);
        editor.apply();
    }



    /**
     * Returns "INR" when CURRENCY_VALUE is absent. Because putString with a null value removes the
     * key, a null passed to setCurrencyValue also makes this method return "INR" again.
     */
    public String getCurrencyValue(Context context) {
        initializeSharedPreferences(context);
        String currency = "INR";
        if (sharedPreferences.contains("CURRENCY_VALUE")) {
            currency = sharedPreferences.getString("CURRENCY_VALUE", "INR");
        }
        return currency;
    }
    /**
     * The currency text is stored unchecked; any String the caller passes, such as "USD", is
     * returned as-is by getCurrencyValue.
     */
    public void setCurrencyValue(Context context,String value){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("CURRENCY_VALUE",value);
        editor.apply();
    }




    /**
     * Returns "ABC" while currentfeature is unset. A caller comparing against "ABC" cannot tell an
     * unset key from a stored "ABC".
     */
    public String getCurrent_feature_unlock(Context context){
        initializeSharedPreferences(context);
        String current_currency = "ABC";
        if (sharedPreferences.contains("currentfeature")){
            current_currency=(sharedPreferences.getString("currentfeature","ABC"));
        }
        return current_currency;
    }
    /**
     * Stores the string under currentfeature; a null argument removes the key, so the getter
     * reverts to "ABC".
     */
    public void setCurrent_feature_unlock(Context context,String value){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("currentfeature",value);
        editor.apply();
    }


    /**
     * Returns the setDate string, or the default when absent. The text is stored as written and
     * never parsed here, so readers must use the format the writer chose.
     */
    public String getDate(Context context) {
        initializeSharedPreferences(context);
        String date = "";
        if (sharedPreferences.contains("setDate"))
            date = (sharedPreferences.getString("setDate", ""));
        return date;
    }
    /**
     * Saves the given String under setDate with no format check.
     */
    public void setDate(Context context,String date){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("setDate",date);
        editor.apply();
    }


    /**
     * Reads showlikeusdays, which holds a String despite the key's name; the value comes only from
     * setDateForShowLikeus.
     */
    public String getDateForShowLikeus(Context context) {
        initializeSharedPreferences(context);
        String showlikeusdate = "";
        if (sharedPreferences.contains("showlikeusdays"))
            showlikeusdate = (sharedPreferences.getString("showlikeusdays", ""));
        return showlikeusdate;
    }
    /**
     * Writes showlikeusdays as raw text for getDateForShowLikeus.
     */
    public void setDateForShowLikeus(Context context,String date){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("showlikeusdays",date);
        editor.apply();
    }



    /**
     * Reads dateforlikeus; this key is separate from showlikeusdays, so each of the two date
     * accessor pairs keeps its own value.
     */
    public String getDateForShowLikeusAfter2NotNow(Context context) {
        initializeSharedPreferences(context);
        String showlikeusdate = "";
        if (sharedPreferences.contains("dateforlikeus"))
            showlikeusdate = (sharedPreferences.getString("dateforlikeus", ""));
        return showlikeusdate;
    }
    /**
     * Writes dateforlikeus for getDateForShowLikeusAfter2NotNow.
     */
    public void setDateForShowLikeusAfter2NotNow(Context context,String date){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("dateforlikeus",date);
        editor.apply();
    }




    /**
     * Pairs with setDateForShowaskmeLikeus through the key askmelikeusdate, even though the two
     * method names differ.
     */
    public String getDateForaskmeLikeus(Context context) {
        initializeSharedPreferences(context);
        String showaskme10 = "";
        if (sharedPreferences.contains("askmelikeusdate"))
            showaskme10 = (sharedPreferences.getString("askmelikeusdate", ""));
        return showaskme10;
    }
    /**
     * Writes askmelikeusdate, which getDateForaskmeLikeus reads back.
     */
    public void setDateForShowaskmeLikeus(Context context,String date){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("askmelikeusdate",date);
        editor.apply();
    }


    /**
     * Reads show10dayrateus as a String; setDateforshowrateusDate is the accessor here that writes
     * it.
     */
    public String getDateforshowrateusDate(Context context) {
        initializeSharedPreferences(context);
        String showrate10 = "";
        if (sharedPreferences.contains("show10dayrateus"))
            showrate10 = (sharedPreferences.getString("show10dayrateus", ""));
        return showrate10;
    }
    /**
     * Stores the date text under show10dayrateus.
     */
    public void setDateforshowrateusDate(Context context,String date){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("show10dayrateus",date);
        editor.apply();
    }



    /**
     * Returns the int under likeusdaysafternotnow, or 0 when absent; the local's name does not
     * describe what is stored.
     */
    public int getDaysForNoLikeusAfter2Notnow(Context context){
        initializeSharedPreferences(context);
        int videocount = 0;
        if (sharedPreferences.contains("likeusdaysafternotnow"))
            videocount = (sharedPreferences.getInt("likeusdaysafternotnow", 0));
        return videocount;
    }
    /**
     * Stores the count as given; no range is enforced.
     */
    public void setDaysForNoLikeusAfter2Notnow(Context context,int count){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("likeusdaysafternotnow", count);
        editor.apply();
    }




    /**
     * Returns false when Dialogshowing is absent. The flag persists on disk, so a true written
     * before the process ended is still true on the next start until it is cleared.
     */
    public Boolean getDialogShow(Context context){
        initializeSharedPreferences(context);
        boolean dialogshow;
        if (sharedPreferences.contains("Dialogshowing")){
            dialogshow = (sharedPreferences.getBoolean("Dialogshowing", false));
            return dialogshow;
        }
        else
            return false;
    }
    /**
     * One-line edit-put-apply chain that writes Dialogshowing.
     */
    public void setDialogShow(Context context,boolean value){
        initializeSharedPreferences(context);
        sharedPreferences.edit().putBoolean("Dialogshowing",value).apply();
    }



    /**
     * Returns dislikecount, or 0 on a fresh install.
     */
    public int getDislikeCount(Context context){
        initializeSharedPreferences(context);
        int dislikevalue = 0;
        if (sharedPreferences.contains("dislikecount"))
            dislikevalue = (sharedPreferences.getInt("dislikecount", 0));
        return dislikevalue;
    }
    /**
     * Overwrites dislikecount with the given value; increments happen in the caller.
     */
    public void setDislikeCount(Context context,int count){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("dislikecount", count);
        editor.apply();
    }



    /**
     * Reads a separate key, dislikenotnow, so this count is independent of getDislikeCount even
     * though the local names match.
     */
    public int getDislikeNotNowcount(Context context){
        initializeSharedPreferences(context);
        int dislikevalue = 0;
        if (sharedPreferences.contains("dislikenotnow"))
            dislikevalue = (sharedPreferences.getInt("dislikenotnow", 0));
        return dislikevalue;
    }
    /**
     * Writes dislikenotnow for getDislikeNotNowcount.
     */
    public void setDislikeNotNowcount(Context context,int count){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("dislikenotnow", count);
        editor.apply();
    }



    /**
     * Reads dontshowlikeus with false as the fallback; the local's name is unrelated to that key.
     */
    public boolean getDontShowLikeusForDays(Context context) {
        initializeSharedPreferences(context);
        boolean rateUsShowed = false;
        if (sharedPreferences.contains("dontshowlikeus"))
            rateUsShowed = (sharedPreferences.getBoolean("dontshowlikeus", false));
        return rateUsShowed;
    }
    /**
     * Writes dontshowlikeus; the capitalisation of the method name differs from its getter's, but
     * the key is identical.
     */
    public void setDontshowLikeusForDays(Context context ,boolean value){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("dontshowlikeus",value);
        editor.apply();
    }



    /**
     * Reads notshowlikeuss, which is a different key from dontshowlikeus and from isRateusshown,
     * so the three flags are stored independently.
     */
    public boolean getDontshowlikeusifnotnow(Context context) {
        initializeSharedPreferences(context);
        boolean rateUsShowed = false;
        if (sharedPreferences.contains("notshowlikeuss"))
            rateUsShowed = (sharedPreferences.getBoolean("notshowlikeuss", false));
        return rateUsShowed;
    }
    /**
     * Writes notshowlikeuss for getDontshowlikeusifnotnow.
     */
    public void setDontshowLikeusIfNotNow(Context context ,boolean value){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("notshowlikeuss",value);
        editor.apply();
    }


    /**
     * Returns false until dontshow10day has been stored.
     */
    public boolean getDontshowrate10day(Context context) {
        initializeSharedPreferences(context);
        boolean rateUsShowed = false;
        if (sharedPreferences.contains("dontshow10day"))
            rateUsShowed = (sharedPreferences.getBoolean("dontshow10day", false));
        return rateUsShowed;
    }
    /**
     * Writes dontshow10day.
     */
    public void setDontshowrate10day(Context context ,boolean value){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("dontshow10day",value);
        editor.apply();
    }


    /**
     * Returns false when ForceCustomUpdateRequired is absent, so a fresh install reports that no
     * forced update is required.
     */
    public boolean getForceCustomUpdateRequired(Context context) {
        initializeSharedPreferences(context);
        boolean ForceCustomUpdate = false;
        if (sharedPreferences.contains("ForceCustomUpdateRequired"))
            ForceCustomUpdate = (sharedPreferences.getBoolean("ForceCustomUpdateRequired", false));
        return ForceCustomUpdate;
    }
    /**
     * Writes ForceCustomUpdateRequired in a single chained call.
     */
    public void setForceCustomUpdateRequired(Context context, boolean value){
        initializeSharedPreferences(context);
        sharedPreferences.edit().putBoolean("ForceCustomUpdateRequired", value).apply();
    }


    /**
     * Returns the isGDPRCALLED flag, false by default.
     */
    public boolean getGDPRCall(Context context) {
        initializeSharedPreferences(context);
        boolean isgdpr = false;
        if (sharedPreferences.contains("isGDPRCALLED"))
            isgdpr = (sharedPreferences.getBoolean("isGDPRCALLED", false));
        return isgdpr;
    }
    /**
     * Writes isGDPRCALLED; once stored as true, it stays true across launches until set to false.
     */
    public void setGDPRCall(Context context,boolean value){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isGDPRCALLED",value);
        editor.apply();
    }




    /**
     * Returns InAppUpdateLatestVersionCode, or 1 when unset; the local's name does not describe
     * the value.
     */
    public int getInAppUpdateLatestVersionCode(Context context){
        initializeSharedPreferences(context);
        int TimeOutMillis = 1;
        if (sharedPreferences.contains("InAppUpdateLatestVersionCode"))
            TimeOutMillis = (sharedPreferences.getInt("InAppUpdateLatestVersionCode", 1));
        return TimeOutMillis;
    }
    /**
     * Stores the version code as given, with no comparison against the value already stored.
     */
    public void setInAppUpdateLatestVersionCode(Context context,int value){
        initializeSharedPreferences(context);
        sharedPreferences.edit().putInt("InAppUpdateLatestVersionCode", value).apply();
    }



    /**
     * Returns InAppUpdateLaunchCount, or 0 on a fresh install.
     */
    public int getInAppUpdateLaunchCount(Context context){
        initializeSharedPreferences(context);
        int TimeOutMillis = 0;
        if (sharedPreferences.contains("InAppUpdateLaunchCount"))
            TimeOutMillis = (sharedPreferences.getInt("InAppUpdateLaunchCount", 0));
        return TimeOutMillis;
    }
    /**
     * Replaces the stored count; the caller computes any increment.
     */
    public void setInAppUpdateLaunchCount(Context context,int value){
        initializeSharedPreferences(context);
        sharedPreferences.edit().putInt("InAppUpdateLaunchCount", value).apply();
    }


    /**
     * Returns InAppUpdateMaxVersionCodeOfDevice, or 1 when absent.
     */
    public int getInAppUpdateMaxVersionCodeOfDevice(Context context){
        initializeSharedPreferences(context);
        int TimeOutMillis = 1;
        if (sharedPreferences.contains("InAppUpdateMaxVersionCodeOfDevice"))
            TimeOutMillis = (sharedPreferences.getInt("InAppUpdateMaxVersionCodeOfDevice", 1));
        return TimeOutMillis;
    }
    /**
     * Writes the int in one chained call.
     */
    public void setInAppUpdateMaxVersionCodeOfDevice(Context context,int value){
        initializeSharedPreferences(context);
        sharedPreferences.edit().putInt("InAppUpdateMaxVersionCodeOfDevice", value).apply();
    }



    /**
     * Defaults to 1, not 0, when interAdsSessionCount is absent.
     */
    public int getInterAdsSessionCount(Context context){
        initializeSharedPreferences(context);
        int ads_session_count = 1;
        if (sharedPreferences.contains("interAdsSessionCount"))
        ads_session_count = (sharedPreferences.getInt("interAdsSessionCount", 1));
        return ads_session_count;
    }

    /**
     * Writes interAdsSessionCount as given.
     */
    public void setInterAdsSessionCount(Context context,int count){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("interAdsSessionCount", count);
        editor.apply();
    }


    /**
     * Returns interAdsMinute, or 1 when unset; the unit comes only from the key's name and is not
     * checked here.
     */
    public int getInterAdsSessionMinute(Context context){
        initializeSharedPreferences(context);
        int ads_session_minute = 1;
        if (sharedPreferences.contains("interAdsMinute"))
        ads_session_minute = (sharedPreferences.getInt("interAdsMinute", 1));
        return ads_session_minute;
    }

    /**
     * Stores the given minute count under interAdsMinute.
     */
    public void setInterAdsSessionMinute(Context context,int minute){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("interAdsMinute", minute);
        editor.apply();
    }


    /**
     * Pairs with setInterAdsClickCount through the key interAdsClick despite the different
     * capitalisation of the method names; the default is 0.
     */
    public int getInterAdsclickCount(Context context){
        initializeSharedPreferences(context);
        int ads_click_count = 0;
        if (sharedPreferences.contains("interAdsClick"))
        ads_click_count = (sharedPreferences.getInt("interAdsClick", 0));
        return ads_click_count;
    }

    /**
     * Writes interAdsClick.
     */
    public void setInterAdsClickCount(Context context,int click){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("interAdsClick", click);
        editor.apply();
    }



    /**
     * Reads with no contains test; getInt returns 3 when the key is missing.
     */
    public int getInterstitialAdsShowFromLaunch(Context context) {
        initializeSharedPreferences(context);
        int InterstitialAdsShowFromLaunch = sharedPreferences.getInt("InterstitialAdsShowFromLaunch", 3);
        return InterstitialAdsShowFromLaunch;
    }

    /**
     * Writes InterstitialAdsShowFromLaunch in one chained call.
     */
    public void setInterstitialAdsShowFromLaunch(Context context,int value) {
        initializeSharedPreferences(context);
        sharedPreferences.edit().putInt("InterstitialAdsShowFromLaunch",value).apply();
    }


    /**
     * Returns the stored interstitialad string, or "2,4" when absent, as a single comma-separated
     * string that this class neither splits nor checks.
     */
    public String getInterstitialFrequency(Context context) {
        initializeSharedPreferences(context);
        String map = "2,4";
        if (sharedPreferences.contains("interstitialad"))
            map = (sharedPreferences.getString("interstitialad", "2,4"));
        return map;
    }

    /**
     * Stores the string unchanged; a null value removes the key, so the getter returns "2,4"
     * again.
     */
    public void setInterstitialFrequency(Context context,String value) {
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("interstitialad",value);
        editor.apply();
    }



    /**
     * Returns false when IsFlashAvailable has never been stored; the flag holds whatever a caller
     * last wrote and is not recomputed here.
     */
    public Boolean getIsFlashAvailable(Context context){
        initializeSharedPreferences(context);
        boolean motionValue;
        if (sharedPreferences.contains("IsFlashAvailable")){
            motionValue = (sharedPreferences.getBoolean("IsFlashAvailable", false));
            return motionValue;
        }
        else
            return false;
    }
    /**
     * Writes IsFlashAvailable.
     */
    public void setIsFlashAvailable(Context context,boolean value){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("IsFlashAvailable",value);
        editor.apply();
    }



    /**
     * Returns false when IsInAppReviewShow is absent.
     */
    public Boolean getIsInAppReviewShow(Context context){
        initializeSharedPreferences(context);
        boolean motionValue;
        if (sharedPreferences.contains("IsInAppReviewShow")){
            motionValue = (sharedPreferences.getBoolean("IsInAppReviewShow", false));
            return motionValue;
        }
        else
            return false;
    }
    /**
     * Writes IsInAppReviewShow.
     */
    public void setIsInAppReviewShow(Context context,boolean value){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("IsInAppReviewShow",value);
        editor.apply();
    }




    /**
     * Returns isLikeClicked, false by default.
     */
    public boolean getIsLikeClicked(Context context){
        initializeSharedPreferences(context);
        boolean isLikeClicked = false;
        if (sharedPreferences.contains("isLikeClicked"))
            isLikeClicked = (sharedPreferences.getBoolean("isLikeClicked", false));
        return isLikeClicked;
    }
    /**
     * The setter name starts in lower case, unlike its getter, but both use the key isLikeClicked.
     */
    public void setisLikeClicked(Context context,boolean isLikeClicked){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isLikeClicked",isLikeClicked);
        editor.apply();
    }


    /**
     * Returns israteusshowinpurchase, false by default.
     */
    public boolean getIsRateusShowinPurchase(Context context) {
        initializeSharedPreferences(context);
        boolean rateUsShowed = false;
        if (sharedPreferences.contains("israteusshowinpurchase"))
            rateUsShowed = (sharedPreferences.getBoolean("israteusshowinpurchase", false));
        return rateUsShowed;
    }
    /**
     * Writes israteusshowinpurchase.
     */
    public void setIsRateusShowinPurchase(Context context ,boolean value){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("israteusshowinpurchase",value);
        editor.apply();
    }


    /**
     * Returns false until remote_config_init_done is stored. Because the value persists, a true
     * written in one launch is still true in the next unless it is reset.
     */
    public Boolean getIsRemoteConfigInitDone(Context context){
        initializeSharedPreferences(context);
        boolean is_remote_init_done;
        if (sharedPreferences.contains("remote_config_init_done")){
            is_remote_init_done = (sharedPreferences.getBoolean("remote_config_init_done", false));
            return is_remote_init_done;
        }
        else
            return false;
    }
    /**
     * Writes remote_config_init_done.
     */
    public void setIsRemoteConfigInitDone(Context context,boolean value){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("remote_config_init_done",value);
        editor.apply();
    }




    /**
     * Returns launchcount, or 0 before the first write.
     */
    public int getLaunchCount(Context context){
        initializeSharedPreferences(context);
        int launchcount = 0;
        if (sharedPreferences.contains("launchcount"))
            launchcount = (sharedPreferences.getInt("launchcount", 0));
        return launchcount;
    }
    /**
     * Stores the launch count given by the caller; incrementing across launches requires a read,
     * an add, and this write.
     */
    public void setLaunchCount(Context context,int count){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("launchcount", count);
        editor.apply();
    }



    /**
     * Shares the key daysrateus and the default 1 with getrateusdays, so both getters always
     * return the same value.
     */
    public int getLikeusDays(Context context) {
        initializeSharedPreferences(context);
        int rateus = 1;
        if (sharedPreferences.contains("daysrateus"))
            rateus = (sharedPreferences.getInt("daysrateus", 1));
        return rateus;
    }
    /**
     * Writes daysrateus, which also changes what getrateusdays returns; setrateusdays writes the
     * same key.
     */
    public void setLikeusDays(Context context,int value){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("daysrateus",value);
        editor.apply();
    }


    /**
     * Returns false when location_enable is absent.
     */
    public Boolean getLocation_enable(Context context){
        initializeSharedPreferences(context);
        boolean LocationEnable;
        if (sharedPreferences.contains("location_enable")){
            LocationEnable = (sharedPreferences.getBoolean("location_enable", false));
            return LocationEnable;
        }
        else
            return false;

    }
    /**
     * Writes location_enable.
     */
    public void setLocation_enable(Context context,boolean value){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("location_enable",value);
        editor.apply();
    }

    /**
     * Returns MinForceCustomVersionCode, or 183 when absent; the local's name is unrelated to the
     * key.
     */
    public int getMinForceCustomVersionCode(Context context){
        initializeSharedPreferences(context);
        int GDPRlaunchCount = 183;
        if (sharedPreferences.contains("MinForceCustomVersionCode"))
        GDPRlaunchCount = (sharedPreferences.getInt("MinForceCustomVersionCode", 183));
        return GDPRlaunchCount;
    }

    /**
     * Writes MinForceCustomVersionCode in one chained call.
     */
    public void setMinForceCustomVersionCode(Context context,int value){
        initializeSharedPreferences(context);
        sharedPreferences.edit().putInt("MinForceCustomVersionCode", value).apply();
    }


    /**
     * Unlike most flags here, this one falls back to true, so the getter reports true until
     * setMoreAppsBadge(false) is stored.
     */
    public boolean getMoreAppsBadge(Context context) {
        initializeSharedPreferences(context);
        boolean showBadge = true;
        if (sharedPreferences.contains("MoreAppsBadge"))
            showBadge = (sharedPreferences.getBoolean("MoreAppsBadge", true));
        return showBadge;
    }
    /**
     * Storing false turns the default true off permanently; storing true afterwards restores it.
     */
    public void setMoreAppsBadge(Context context,boolean value){
        initializeSharedPreferences(context);
        sharedPreferences.edit().putBoolean("MoreAppsBadge", value).apply();
    }



    /**
     * Reads with no contains test; getString returns "pdf,ac" when NATIVEADSLIST is absent, as one
     * unsplit string.
     */
    public String getNativeAdsList(Context context) {
        initializeSharedPreferences(context);
        String NATIVEADSLIST = sharedPreferences.getString("NATIVEADSLIST", "pdf,ac");
        return NATIVEADSLIST;
    }

    /**
     * Unlike getBannerAdsName, this goes through the cached store; it returns "pdf" when
     * NATIVEADSDFULT is absent.
     */
    public String getNativeAdsName(Context context) {
        initializeSharedPreferences(context);
        String NATIVEADSNAME = sharedPreferences.getString("NATIVEADSDFULT", "pdf");
        return NATIVEADSNAME;
    }

    /**
     * Returns 3 when NativeAdsShowFromLaunch has never been written.
     */
    public int getNativeAdsShowFromLaunch(Context context) {
        initializeSharedPreferences(context);
        int NativeAdsShowFromLaunch = sharedPreferences.getInt("NativeAdsShowFromLaunch", 3);
        return NativeAdsShowFromLaunch;
    }

    /**
     * Writes NativeAdsShowFromLaunch in one chained call.
     */
    public void setNativeAdsShowFromLaunch(Context context, int value) {
        initializeSharedPreferences(context);
        sharedPreferences.edit().putInt("NativeAdsShowFromLaunch", value).apply();
    }


    /**
     * Returns notnowclick, or 0 when unset.
     */
    public int getNotNowClick(Context context){
        initializeSharedPreferences(context);
        int notnownowclick = 0;
        if (sharedPreferences.contains("notnowclick"))
        notnownowclick = (sharedPreferences.getInt("notnowclick", 0));
        return notnownowclick;
    }
    /**
     * Writes notnowclick.
     */
    public void setNotNowClick(Context context,int value){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("notnowclick",value);
        editor.apply();
    }


    /**
     * Falls back to 2, not 0, when notnowcount is absent; this is a separate key from notnowclick
     * and notnowcountlikerateus.
     */
    public int getNotNowCount(Context context){
        initializeSharedPreferences(context);
        int notnowcount = 2;
        if (sharedPreferences.contains("notnowcount"))
         notnowcount = (sharedPreferences.getInt("notnowcount", 2));
        return notnowcount;
    }
    /**
     * Writes notnowcount for getNotNowCount.
     */
    public void setNotNowcount(Context context,int notnowcount){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("notnowcount",notnowcount);
        editor.apply();
    }


    /**
     * Reads the key isRateusshown, the same key that getShowRateusOnce reads, so setNotshowLikeus
     * and setShowRateusOnce overwrite each other's value.
     */
    public boolean getNotshowLikeus(Context context){
        initializeSharedPreferences(context);
        boolean notshowlikeus = false;
        if (sharedPreferences.contains("isRateusshown"))
            notshowlikeus = (sharedPreferences.getBoolean("isRateusshown", false));
        return notshowlikeus;
    }
    /**
     * Writing here also changes getShowRateusOnce, because both pairs use the key isRateusshown.
     */
    public void setNotshowLikeus(Context context,boolean value){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isRateusshown",value);
        editor.apply();
    }


    /**
     * Returns notnowcountlikerateus, or 0 when absent.
     */
    public int getNowCountForLikerateus(Context context){
        initializeSharedPreferences(context);
        int likerateus = 0;
        if (sharedPreferences.contains("notnowcountlikerateus"))
            likerateus = (sharedPreferences.getInt("notnowcountlikerateus", 0));
        return likerateus;
    }
    /**
     * Writes notnowcountlikerateus.
     */
    public void setNotNowCountLikeRateus(Context context,int notnowcount){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("notnowcountlikerateus",notnowcount);
        editor.apply();
    }



    /**
     * Reads the key UnlockFiveOnebyOne and returns 1 when it is unset.
     */
    public int getOneByOneVideoCount(Context context){
        initializeSharedPreferences(context);
        int videocount = 1;
        if (sharedPreferences.contains("UnlockFiveOnebyOne"))
         videocount = (sharedPreferences.getInt("UnlockFiveOnebyOne", 1));
        return videocount;
    }
    /**
     * Writes UnlockFiveOnebyOne.
     */
    public void setOneByOneVideoCount(Context context,int videocount){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("UnlockFiveOnebyOne",videocount);
        editor.apply();
    }


    /**
     * Returns false when proximity_enable is absent.
     */
    public Boolean getProximity_enable(Context context){
        initializeSharedPreferences(context);
        boolean ProximityEnable;
        if (sharedPreferences.contains("proximity_enable")){
            ProximityEnable = (sharedPreferences.getBoolean("proximity_enable", false));
            return ProximityEnable;
        }
        else
            return false;

    }
    /**
     * Writes proximity_enable.
     */
    public void setProximity_enable(Context context,boolean value){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("proximity_enable",value);
        editor.apply();
    }





    /**
     * Returns ISPURCHASEDONE, false on a fresh install; the flag holds only what was last written
     * and is not checked against anything here.
     */
    public boolean getPurchaseDone(Context context){
        initializeSharedPreferences(context);
        boolean purchaseDone = false;
        if (sharedPreferences.contains("ISPURCHASEDONE"))
            purchaseDone = (sharedPreferences.getBoolean("ISPURCHASEDONE", false));
        return purchaseDone;
    }
    /**
     * Writes ISPURCHASEDONE.
     */
    public void setPurchaseDone(Context context,boolean purchaseDone){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("ISPURCHASEDONE",purchaseDone);
        editor.apply();
    }



    /**
     * Returns the price as display text, "$1.99" when unset; it is stored as a String, so no
     * arithmetic or currency handling happens here.
     */
    public String getPurchsedValue(Context context) {
        initializeSharedPreferences(context);
        String PURCHASEVALUE = "$1.99";
        if (sharedPreferences.contains("PURCHASEVALUE"))
            PURCHASEVALUE = (sharedPreferences.getString("PURCHASEVALUE", "$1.99"));
        return PURCHASEVALUE;
    }
    /**
     * Stores the given text under PURCHASEVALUE; despite its name, the parameter is the price
     * string.
     */
    public void setpurchsedValue(Context context,String date){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("PURCHASEVALUE",date);
        editor.apply();
    }


    /**
     * Returns the rateus string, or the default when absent, unparsed.
     */
    public String getRateusFrequency(Context context) {
        initializeSharedPreferences(context);
        String rateusfreq = "";
        if (sharedPreferences.contains("rateus"))
        rateusfreq = (sharedPreferences.getString("rateus", ""));
        return rateusfreq;
    }
    /**
     * Writes the rateus string as given.
     */
    public void setRateusFrequency(Context context,String value){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("rateus",value);
        editor.apply();
    }


    /**
     * Reads the key versiontoshow and returns 0 when it is unset.
     */
    public int getRateus_versioncount(Context context){
        initializeSharedPreferences(context);
        int rateusversion = 0;
        if (sharedPreferences.contains("versiontoshow"))
            rateusversion = (sharedPreferences.getInt("versiontoshow", 0));
        return rateusversion;
    }
    /**
     * Writes versiontoshow.
     */
    public void setRateus_versioncount(Context context,int value){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("versiontoshow",value);
        editor.apply();
    }



    /**
     * Reads rateushown, a different key from isRateusshown, so this flag is independent of
     * getShowRateusOnce.
     */
    public boolean getRateushownforLikeus(Context context){
        initializeSharedPreferences(context);
        boolean rateusshown = false;
        if (sharedPreferences.contains("rateushown"))
            rateusshown = (sharedPreferences.getBoolean("rateushown", false));
        return rateusshown;
    }
    /**
     * Writes rateushown.
     */
    public void setRateushownforLikeus(Context context,boolean value){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("rateushown",value);
        editor.apply();
    }


    /**
     * Returns RemoveAdsall, false by default.
     */
    public boolean getRemoveAds(Context context) {
        initializeSharedPreferences(context);
        boolean REMOVEADSALL = false;
        if (sharedPreferences.contains("RemoveAdsall"))
            REMOVEADSALL = (sharedPreferences.getBoolean("RemoveAdsall", false));
        return REMOVEADSALL;
    }
    /**
     * Stores the boolean under RemoveAdsall; despite its name, the parameter is that flag.
     */
    public void setRemoveAds(Context context,boolean date){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("RemoveAdsall",date);
        editor.apply();
    }



    /**
     * Returns false when sos_enable is absent.
     */
    public Boolean getSOS_enable(Context context){
        initializeSharedPreferences(context);
        boolean SOSEnable;
        if (sharedPreferences.contains("sos_enable")){
            SOSEnable = (sharedPreferences.getBoolean("sos_enable", false));
            return SOSEnable;
        }
        else
            return false;
    }
    /**
     * Writes sos_enable.
     */
    public void setSOS_enable(Context context,boolean value){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("sos_enable",value);
        editor.apply();
    }


    /**
     * Returns sessionminRateus, or 1 when unset.
     */
    public int  getSessionminuteforRateus(Context context){
        initializeSharedPreferences(context);
        int session = 1;
        if (sharedPreferences.contains("sessionminRateus"))
            session = sharedPreferences.getInt("sessionminRateus",1);
        return session;
    }
    /**
     * Writes sessionminRateus.
     */
    public void setSessionminuteforRateus(Context context,int minute){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("sessionminRateus",minute);
        editor.apply();
    }


    /**
     * Reads the key featureused, false by default.
     */
    public boolean getShowRatefeatureused(Context context){
        initializeSharedPreferences(context);
        boolean isFeatureUsed = false;
        if (sharedPreferences.contains("featureused"))
            isFeatureUsed = (sharedPreferences.getBoolean("featureused", false));
        return isFeatureUsed;
    }
    /**
     * Writes featureused.
     */
    public void setShowRatefeatureused(Context context,boolean value){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("featureused",value);
        editor.apply();
    }


    /**
     * Reads the key ratelike, false by default.
     */
    public boolean getShowRateforlike(Context context){
        initializeSharedPreferences(context);
        boolean rateforlike = false;
        if (sharedPreferences.contains("ratelike"))
            rateforlike = (sharedPreferences.getBoolean("ratelike", false));
        return rateforlike;
    }
    /**
     * Writes ratelike.
     */
    public void setShowRateforlike(Context context,boolean value){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("ratelike",value);
        editor.apply();
    }


    /**
     * The delay is kept as a String, "1" by default, so callers must parse it to a number and
     * handle text that does not parse.
     */
    public String getShowRateusDelay(Context context){
        initializeSharedPreferences(context);
        String rateusdelay = "1";
        if (sharedPreferences.contains("delaytime"))
        rateusdelay = (sharedPreferences.getString("delaytime","1"));
        return rateusdelay;
    }
    /**
     * Stores the text under delaytime; a null value removes the key, so the getter returns "1"
     * again.
     */
    public void setShowRateusDelay(Context context,String date){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("delaytime",date);
        editor.apply();
    }


    /**
     * Uses the same isRateusshown key as getNotshowLikeus, so both getters always return the same
     * value.
     */
    public boolean getShowRateusOnce(Context context){
        initializeSharedPreferences(context);
        boolean rateshowed = false;
        if (sharedPreferences.contains("isRateusshown"))
            rateshowed = (sharedPreferences.getBoolean("isRateusshown", false));
        return rateshowed;
    }
    /**
     * Also changes getNotshowLikeus, since the key is shared.
     */
    public void setShowRateusOnce(Context context,boolean value){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isRateusshown",value);
        editor.apply();
    }


    /**
     * Returns the splashscreen flag, false by default.
     */
    public boolean getSplashScreen(Context context){
        initializeSharedPreferences(context);
        boolean splashscreen = false;
        if (sharedPreferences.contains("splashscreen"))
            splashscreen = (sharedPreferences.getBoolean("splashscreen", false));
        return splashscreen;
    }
    /**
     * Writes splashscreen.
     */
    public void setSplashScreen(Context context,boolean value){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("splashscreen",value);
        editor.apply();
    }


    /**
     * Returns false when activity_startOneTime is absent.
     */
    public Boolean getStartActivitesOneTime(Context context){
        initializeSharedPreferences(context);
        boolean startoneTime;
        if (sharedPreferences.contains("activity_startOneTime")){
            startoneTime = (sharedPreferences.getBoolean("activity_startOneTime", false));
            return startoneTime;
        }
        else
            return false;
    }
    /**
     * Writes activity_startOneTime.
     */
    public void setStartActivitesOneTime(Context context,boolean value){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("activity_startOneTime",value);
        editor.apply();
    }



    /**
     * Falls back to true when TERM_YES_NO is absent, so an install that never stored an answer
     * reports true.
     */
    public boolean getTermPrivacy(Context context) {
        initializeSharedPreferences(context);
        boolean TERM = true;
        if (sharedPreferences.contains("TERM_YES_NO"))
            TERM = (sharedPreferences.getBoolean("TERM_YES_NO", true));
        return TERM;
    }
    /**
     * Stores the accepted flag; false must be stored explicitly to override the default true.
     */
    public void setTermPrivacy(Context context, boolean isAccepted) {
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("TERM_YES_NO", isAccepted);
        editor.apply();
    }

    /**
     * Returns TERM_TIME_STAMP, or "ABC" when it was never stored.
     */
    public String getTermPrivacyTimestamp(Context context) {
        initializeSharedPreferences(context);
        String timeStamp = "ABC";
        if (sharedPreferences.contains("TERM_TIME_STAMP")) {
            timeStamp = sharedPreferences.getString("TERM_TIME_STAMP", "ABC");
        }
        return timeStamp;
    }
    /**
     * Stores the timestamp text under TERM_TIME_STAMP; despite its name, the parameter is that
     * string.
     */
    public void setTermPrivacyTimestamp(Context context, String isAccepted) {
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("TERM_TIME_STAMP", isAccepted);
        editor.apply();
    }



    /**
     * Returns the timedate text, or the default when absent.
     */
    public String getTimeDateforRemoveAds(Context context) {
        initializeSharedPreferences(context);
        String time = "";
        if (sharedPreferences.contains("timedate"))
            time = (sharedPreferences.getString("timedate", ""));
        return time;
    }
    /**
     * Writes timedate as given, with no parsing.
     */
    public void setTimeDateforRemoveAds(Context context,String date){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("timedate",date);
        editor.apply();
    }


    /**
     * Returns UnlockFiveVideoCount, or 1 when unset.
     */
    public int getUnlockFiveVideoCount(Context context){
        initializeSharedPreferences(context);
        int videocount = 1;
        if (sharedPreferences.contains("UnlockFiveVideoCount"))
            videocount = (sharedPreferences.getInt("UnlockFiveVideoCount", 1));
        return videocount;
    }
    /**
     * Writes UnlockFiveVideoCount.
     */
    public void setUnlockFiveVideoCount(Context context,int videocount){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("UnlockFiveVideoCount",videocount);
        editor.apply();
    }

    /**
     * Reads UnlockVideoCount, which is separate from UnlockFiveVideoCount and UnlockFiveOnebyOne;
     * the default is 1.
     */
    public int getUnlockVideoCount(Context context){
        initializeSharedPreferences(context);
        int videocount = 1;
        if (sharedPreferences.contains("UnlockVideoCount"))
            videocount = (sharedPreferences.getInt("UnlockVideoCount", 1));
        return videocount;
    }
    /**
     * Writes UnlockVideoCount.
     */
    public void setUnlockVideoCount(Context context,int videocount){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("UnlockVideoCount",videocount);
        editor.apply();
    }

    /**
     * Returns USAGETIPSEEN, false by default.
     */
    public boolean getUsageTipsSeen(Context context) {
        initializeSharedPreferences(context);
        boolean isUsageTipsSeen = false;
        if (sharedPreferences.contains("USAGETIPSEEN"))
        isUsageTipsSeen = (sharedPreferences.getBoolean("USAGETIPSEEN", false));
        return isUsageTipsSeen;
    }
    /**
     * Writes USAGETIPSEEN.
     */
    public void setUsageTipsSeen(Context context,boolean value){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("USAGETIPSEEN",value);
        editor.apply();
    }


    /**
     * Returns USAGETIPSFREQ, or "4,9" when absent, as one unsplit comma-separated string.
     */
    public String getUsagetipsfreqfirebase(Context context){
        initializeSharedPreferences(context);

        String freqstring = "4,9";
        if (sharedPreferences.contains("USAGETIPSFREQ")){
        freqstring=(sharedPreferences.getString("USAGETIPSFREQ","4,9"));
        }
        return freqstring;
    }
    /**
     * Stores the string unchanged under USAGETIPSFREQ.
     */
    public void setUsagetipsfreqfirebase(Context context,String value){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("USAGETIPSFREQ",value);
        editor.apply();
    }


    /**
     * Returns videocount, or 1 when unset; this key is separate from DynamicVideoCount and
     * videocountfeature.
     */
    public int getVideoCount(Context context){
        initializeSharedPreferences(context);
        int videocount = 1;
        if (sharedPreferences.contains("videocount"))
        videocount = (sharedPreferences.getInt("videocount", 1));
        return videocount;
    }
    /**
     * Writes videocount.
     */
    public void setVideoCount(Context context,int videocount){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("videocount",videocount);
        editor.apply();
    }


    /**
     * Falls back to 3 when DynamicVideoCount is absent.
     */
    public int getVideoCountFirebase(Context context){
        initializeSharedPreferences(context);
        int videocount = 3;
        if (sharedPreferences.contains("DynamicVideoCount"))
            videocount = (sharedPreferences.getInt("DynamicVideoCount",3 ));
        return videocount;
    }
    /**
     * Writes DynamicVideoCount.
     */
    public void setVideoCountFirebase(Context context,int videocount){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("DynamicVideoCount",videocount);
        editor.apply();
    }



    /**
     * Returns videocountfeature, or 1 when unset.
     */
    public int getVideoCount_for_feature(Context context){
        initializeSharedPreferences(context);
        int videocount = 1;
        if (sharedPreferences.contains("videocountfeature"))
        videocount = (sharedPreferences.getInt("videocountfeature", 1));
        return videocount;
    }
    /**
     * Writes videocountfeature.
     */
    public void setVideoCount_for_feature(Context context,int videocount){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("videocountfeature",videocount);
        editor.apply();
    }


    /**
     * Returns isVideoCountSet, false until stored.
     */
    public boolean getVideoOneTime(Context context){
        initializeSharedPreferences(context);
        boolean videoset = false;
        if (sharedPreferences.contains("isVideoCountSet"))
        videoset = (sharedPreferences.getBoolean("isVideoCountSet", false));
        return videoset;
    }
    /**
     * Writes isVideoCountSet.
     */
    public void setVideoOneTime(Context context,boolean value){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isVideoCountSet",value);
        editor.apply();
    }


    /**
     * A second reader of the key daysrateus with the same default of 1, so it always agrees with
     * getLikeusDays.
     */
    public int getrateusdays(Context context){
        initializeSharedPreferences(context);
        int rateusdelay = 1;
        if (sharedPreferences.contains("daysrateus"))
        rateusdelay = (sharedPreferences.getInt("daysrateus", 1));
        return rateusdelay;
    }
    /**
     * Writes the same daysrateus key as setLikeusDays, so the last call to either setter wins.
     */
    public void setrateusdays(Context context,int day){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("daysrateus",day);
        editor.apply();
    }

    /**
     * Returns USAGETIPSFREQCLICKED, false by default.
     */
    public boolean getusagetipsshowforclick(Context context){
        initializeSharedPreferences(context);
        boolean showforclick = false;
        if (sharedPreferences.contains("USAGETIPSFREQCLICKED"))
        showforclick = (sharedPreferences.getBoolean("USAGETIPSFREQCLICKED", false));
        return showforclick;
    }
    /**
     * Writes USAGETIPSFREQCLICKED.
     */
    public void setusagetipsshowforclick(Context context,boolean value){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("USAGETIPSFREQCLICKED",value);
        editor.apply();
    }


    /**
     * Reads the key expire30days, false by default.
     */
    public boolean getvaluefor30Days(Context context){
        initializeSharedPreferences(context);
        boolean havetoshow30days = false;
        if (sharedPreferences.contains("expire30days"))
        havetoshow30days = (sharedPreferences.getBoolean("expire30days", false));
        return havetoshow30days;
    }
    /**
     * Writes expire30days.
     */
    public void setvaluefor30Days(Context context,boolean value){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("expire30days",value);
        editor.apply();
    }



    /**
     * Returns RemoveAdsvideofail, false until stored.
     */
    public boolean getvideofailforRemoveAds(Context context){
        initializeSharedPreferences(context);
        boolean videofailval = false;
        if (sharedPreferences.contains("RemoveAdsvideofail"))
        videofailval = (sharedPreferences.getBoolean("RemoveAdsvideofail", false));
        return videofailval;
    }
    /**
     * Writes RemoveAdsvideofail.
     */
    public void setvideofailforRemoveAds(Context context,boolean value){
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("RemoveAdsvideofail",value);
        editor.apply();
    }


    /** The default banner app, under the name AdShowCode reads it by. */
    public String getBannerAdsDname(Context context) {
        // Delegates to getBannerAdsName, so it inherits that method's direct store lookup and the
        // "pdf" fallback.
        return getBannerAdsName(context);
    }

    /** The default native-ad app, under the name AdShowCode reads it by. */
    public String getNativeAdsDname(Context context) {
        // Delegates to getNativeAdsName, which goes through the cached store and falls back to
        // "pdf".
        return getNativeAdsName(context);
    }

    /** Whether usage tips may show in this launch; the splash clears it at each start. */
    public void setusagetipsshowinthislaunch(Context context, boolean value) {
        // Stores the flag under USAGETIPSSHOWINTHISLAUNCH; the value is persisted like every other
        // key here.
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("USAGETIPSSHOWINTHISLAUNCH", value);
        editor.apply();
    }

    /** Set when a rewarded video failed to load in the unlock dialogs. */
    public void setRewardVideoFailed(Context context, boolean value) {
        // Stores the flag under RewardVideoFailed through the cached store.
        initializeSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("RewardVideoFailed", value);
        editor.apply();
    }
}
