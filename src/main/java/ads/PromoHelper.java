/*
 * Keeps a fixed catalogue of promoted apps and picks which one a banner slot or a native slot
 * shows. Each pick comes from a comma-separated code list in preferences, rotated by the app's
 * launch count, and is cached in a static field for the rest of the process. The other helpers act
 * on a chosen package. They launch it when it is installed, send the user to its store page, or
 * build an ad request. That request is non-personalized when consent is not required and the user
 * declined the terms. All state is static and shared by every caller.
 */
package ads;

import app.flashlight.ConsentManager;
import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.FlashlightPreferences;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.briletia.flashlight.R;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public abstract class PromoHelper {
    /**
     * Twelve entries in display order. It leaves out the mirror app, which appears only in allApps
     * and appsByCode.
     */
    public static final List<LocalAppData> appList;
    /**
     * The same order as appList, with mirror added at the end, for thirteen entries.
     */
    public static final List<LocalAppData> allApps;
    /**
     * Declared as Object, so each lookup casts it to Map. It maps every short code to its record;
     * both "cal" and "cl" point to the calculator, and the default rotation strings use "cl".
     */
    public static final Object appsByCode;
    /**
     * Fallback record used whenever a configured code has no entry in appsByCode.
     */
    public static final LocalAppData defaultApp;
    /**
     * Cached native choice. Once set, getNativeApp returns it without reading preferences again,
     * so later preference changes take effect only when this field is cleared or the process
     * restarts.
     */
    public static LocalAppData nativeApp;
    /**
     * Cached banner choice, with the same once-per-process behaviour as nativeApp, filled by
     * getBannerApp.
     */
    public static LocalAppData bannerApp;
    public static boolean initialized = false;

    static {
        // The records must exist before the lists and the map are built below, because those refer
        // to the same instances. A lookup by code therefore returns the very object held in the
        // lists.
        defaultApp = new LocalAppData(
                "pdf",
                "PDF Scanner",
                "com.example.pdf.editor.scanner.maker.reader.merge.converter",
                R.drawable.ad_app_icon_pdf,
                R.string.pdf_string,
                R.string.static_str_pdf,
                R.drawable.ad_small_banner_pdf
        );
        LocalAppData alarm_clock = new LocalAppData(
                "ac",
                "Alarm Clock",
                "com.example.alarm.clock.smart.sleep.timer.music",
                R.drawable.ad_app_icon_alarm,
                R.string.alarmclock_string,
                R.string.static_str_alarm,
                R.drawable.ad_small_banner_alarmclock
        );
        LocalAppData sleep_timer = new LocalAppData(
                "st",
                "Sleep Timer",
                "com.example.sleep.timer.off.music.relax",
                R.drawable.ad_app_icon_sleeptimer,
                R.string.sleep_string,
                R.string.static_str_sleep,
                R.drawable.ad_small_banner_sleeptimer
        );
        LocalAppData flash_alerts = new LocalAppData(
                "fa",
                "Flash Alerts",
                "com.example.Flash.Alerts.LED.Call.SMS.Flashlight",
                R.drawable.ad_app_icon_flashalerts,
                R.string.fls_string,
                R.string.static_str_fls,
                R.drawable.ad_small_banner_flashalerts
        );
        LocalAppData magnifying = new LocalAppData(
                "mg",
                "Magnifying Glass",
                "com.example.magnifyingglass",
                R.drawable.ad_app_icon_magnifyingglass,
                R.string.magnify_string,
                R.string.static_str_mgnify,
                R.drawable.ad_small_banner_magnifyingglass
        );
        LocalAppData data_cleaner = new LocalAppData(
                "psc",
                "Phone Cleaner",
                "com.example.phone.storage.cleaner.disk.space.cleanup.duplicate.remover",
                R.drawable.ad_app_icon_datacleaner,
                R.string.storage_remover_string,
                R.string.static_str_storage_remover,
                R.drawable.ad_small_banner_data_cleaner
        );
        LocalAppData qrscanner = new LocalAppData(
                "qr",
                "QR Scanner",
                "com.example.qr.barcode.scanner.reader.generator",
                R.drawable.ad_app_icon_qr,
                R.string.qr_string,
                R.string.static_str_qr,
                R.drawable.ad_small_banner_qr
        );
        LocalAppData similarfile = new LocalAppData(
                "dfr",
                "Duplicate Remover",
                "com.example.duplicate.similar.files.photo.finder.cleaner",
                R.drawable.ad_app_icon_duplicate,
                R.string.duplicate_remover_string,
                R.string.static_str_duplicate_remover,
                R.drawable.ad_small_banner_duplicate_remover
        );
        LocalAppData applock = new LocalAppData(
                "al",
                "App Lock",
                "com.example.applock.protect.lock.app",
                R.drawable.ad_app_icon_applock,
                R.string.applock_string,
                R.string.static_str_applock,
                R.drawable.ad_small_banner_applock
        );
        LocalAppData digitalcompass = new LocalAppData(
                "cm",
                "Digital Compass",
                "com.example.compass.offline.direction",
                R.drawable.ad_app_icon_compass,
                R.string.compass_string,
                R.string.static_str_compass,
                R.drawable.ad_small_banner_compass
        );
        LocalAppData stopwatch = new LocalAppData(
                "sw",
                "Stopwatch",
                "com.example.timer.multiple.alarm.stopwatch",
                R.drawable.ad_app_icon_stopwatch,
                R.string.stopwatch_string,
                R.string.static_str_stopwatch,
                R.drawable.ad_small_banner_stopwatch
        );

        LocalAppData mirror = new LocalAppData(
                "mi",
                "Mirror",
                "com.example.mirror",
                R.drawable.ad_app_icon_mirror,
                R.string.mr_string,
                R.string.static_str_mr,
                R.drawable.ad_small_banner_mirror
        );

        LocalAppData calculator = new LocalAppData(
                "cal",
                "Calculator",
                "com.example.calculator.free.app",
                R.drawable.ad_app_icon_calculator,
                R.string.cal_string,
                R.string.static_str_cal,
                R.drawable.ad_small_banner_calculator
        );

        appList = CollectionsKt.listOf(new LocalAppData[]{
                defaultApp,
                alarm_clock,
                sleep_timer,
                flash_alerts,
                calculator,
                magnifying,
                data_cleaner,
                qrscanner,
                similarfile,
                applock,
                digitalcompass,
                stopwatch
        });
        allApps = CollectionsKt.listOf(new LocalAppData[]{
                defaultApp,
                alarm_clock,
                sleep_timer,
                flash_alerts,
                calculator,
                magnifying,
                data_cleaner,
                qrscanner,
                similarfile,
                applock,
                digitalcompass,
                stopwatch,
                mirror
        });
        // Code-to-record index used by getBannerApp and getNativeApp. A code that is missing here,
        // such as a misspelt one, makes those methods fall back to defaultApp.
        appsByCode = MapsKt.mapOf(new Pair[]{
                new Pair("ac", alarm_clock),
                new Pair("st", sleep_timer),
                new Pair("fa", flash_alerts),
                new Pair("mg", magnifying),
                new Pair("mi", mirror),
                new Pair("al", applock),
                new Pair("cal", calculator),
                new Pair("cl", calculator),
                new Pair("sw", stopwatch),
                new Pair("qr", qrscanner),
                new Pair("cm", digitalcompass),
                new Pair("dfr", similarfile),
                new Pair("psc", data_cleaner),
                new Pair("pdf", defaultApp)
        });
    }

    /**
     * Scans every installed application and returns true on the first exact package-name match.
     * Any exception from the package manager is printed and reported as not installed.
     */
    public static boolean isAppInstalled(Activity context, String packageName) {
        try {
            List<ApplicationInfo> installedApplications = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
            for (ApplicationInfo info : installedApplications) {
                if (Objects.equals(info.packageName, packageName)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Launches the promoted app only when it is installed, and returns whether an activity was
     * started. For a package that is not installed it returns false and starts nothing. A widget
     * id of 1 tags the referrer as Banner, 2 as Native, and any other value adds no type tag.
     */
    public static boolean openApp(Activity activity, int llAppsWidgetId, String packageName) {
        String ad_type = "";
        switch (llAppsWidgetId) {
            case 1:
                ad_type = "Banner";
                break;
            case 2:
                ad_type = "Native";
                break;
            default:
                break;
        }
        boolean isInstalled = isAppInstalled(activity, packageName);
        if (isInstalled) {
            // An installed package can still have no launcher entry, in which case this returns
            // null and the store page is opened instead.
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                // setFlags replaces any flags already set on the launch intent with this fixed
                // combination.
                intent.setFlags(0x50000000);
            } else {
                // The referrer value is percent-encoded. For ad_type "Native" it carries
                // utm_source%3DSANative%26utm_campaign%3DFlashlight, so the inner = and & stay
                // part of the referrer instead of splitting the outer query.
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + packageName + "&referrer=" + "utm_source%3DSA" + ad_type + "%26utm_campaign%3DFlashlight"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                // Started with request code 190, so the calling activity's onActivityResult can
                // tell this launch apart. A failure to start is printed and reported as false.
                activity.startActivityForResult(intent, 190);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Builds a plain request unless consent is not required and the stored TERM_YES_NO flag is
     * false. In that case it attaches an AdMob extras bundle with npa=1.
     */
    public static AdRequest getAdRequest(Context context) {
        AdRequest adRequest;
        if (!ConsentManager.isConsentRequired) {
            FlashlightPreferences prefHelper = AppHelpersKt.prefHelper;
            prefHelper.ensurePreferences(context);
            // A missing TERM_YES_NO key reads as true, so users who never answered get the plain
            // request.
            SharedPreferences preferences = prefHelper.preferences;
            // Non-personalized ads when the terms were declined
            if (!preferences.getBoolean("TERM_YES_NO", true)) {
                Bundle adExtra = new Bundle();
                adExtra.putInt("npa", 1);
                adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, adExtra)
                        .build();
                return adRequest;
            }
        }
        adRequest = new AdRequest.Builder().build();
        return adRequest;
    }

    /**
     * Picks the banner promotion once and caches it. For example, with the default thirteen-code
     * list, a launch count of 5 and BannerAdsShowFromLaunch 3, the index is (5 - 3) % 13 = 2,
     * which is "st", the sleep timer.
     */
    public static LocalAppData getBannerApp(AppCompatActivity context) {
        if (bannerApp == null) {
        	FlashlightPreferences prefHelper = AppHelpersKt.prefHelper;
            prefHelper.ensurePreferences(context);
            String bannerAdsList = prefHelper.preferences.getString("BANNERADLIST", "pdf,ac,st,fa,cl,mg,psc,qr,dfr,al,cm,sw,mi");
            // Only the whole string is trimmed before splitting on commas, not each item. A stored
            // list such as "pdf, ac" yields " ac", which is not in appsByCode and so maps to
            // defaultApp.
            List appLists = StringsKt.split(StringsKt.trim((CharSequence) (bannerAdsList != null ? bannerAdsList : "pdf,ac,st,fa,cl,mg,psc,qr,dfr,al,cm,sw,mi")).toString(), new String[]{","}, false, 0);
            String appCode;
            if (!appLists.isEmpty()) {
                prefHelper.ensurePreferences(context);
                // The offset read here is subtracted from the launch count before taking the
                // remainder by the list size, which sets which entry a given launch lands on.
                int baseIndex = prefHelper.preferences.getInt("BannerAdsShowFromLaunch", 3);
                // Rotate through the list by launch count
                appCode = (String) appLists.get((prefHelper.getLaunchCount(context) - baseIndex) % appLists.size());
            } else {
                prefHelper.ensurePreferences(context);
                // A null preference value is replaced by "pdf" below, which keeps appCode non-null
                // for the lookup.
                String adsDefault = prefHelper.preferences.getString("BANNERADSDFULT", "pdf");
                if (adsDefault == null) {
                    adsDefault = "pdf";
                }

                appCode = adsDefault;
            }
            // An unknown code returns null from the map, and the next step swaps in defaultApp, so
            // this method never returns null.
            bannerApp = (LocalAppData) ((Map) appsByCode).get(appCode);
            if (bannerApp == null) {
                bannerApp = defaultApp;
            }
        }
        LocalAppData bannerAppData = bannerApp;
        return bannerAppData;
    }

    /**
     * Mirrors getBannerApp but reads NATIVEADSLIST, NativeAdsShowFromLaunch and NATIVEADSDFULT. It
     * caches into its own field, so the native and banner slots can show different apps on the
     * same launch.
     */
    public static LocalAppData getNativeApp(Context context) {
        if (nativeApp == null) {
            FlashlightPreferences prefHelper = AppHelpersKt.prefHelper;
            prefHelper.ensurePreferences(context);
            String nativeAdsList = prefHelper.preferences.getString("NATIVEADSLIST", "pdf,ac,st,fa,cl,mg,psc,qr,dfr,al,cm,sw,mi");
            List appLists = StringsKt.split(StringsKt.trim((CharSequence) (nativeAdsList != null ? nativeAdsList : "pdf,ac,st,fa,cl,mg,psc,qr,dfr,al,cm,sw,mi")).toString(), new String[]{","}, false, 0);
            String appCode;
            if (!appLists.isEmpty()) {
                prefHelper.ensurePreferences(context);
                // Defaults to 3 when unset. With the default list and launch count 16, the index
                // is (16 - 3) % 13 = 0, which is "pdf".
                int baseIndex = prefHelper.preferences.getInt("NativeAdsShowFromLaunch", 3);
                // Rotate through the list by launch count
                appCode = (String)appLists.get((prefHelper.getLaunchCount(context) - baseIndex) % appLists.size());
            } else {
                prefHelper.ensurePreferences(context);
                String adsDefault = prefHelper.preferences.getString("NATIVEADSDFULT", "pdf");
                if (adsDefault == null) {
                    adsDefault = "pdf";
                }
                appCode = adsDefault;
            }
            // Same fallback as the banner path: a code absent from appsByCode resolves to
            // defaultApp.
            nativeApp = (LocalAppData) ((Map) appsByCode).get(appCode);
            if (nativeApp == null) {
                nativeApp = defaultApp;
            }
        }
        LocalAppData nativeAppData = nativeApp;
        return nativeAppData;
    }

    /**
     * Opens the package's store listing through up to three attempts, each tried only if the one
     * before it failed. A type of 1 tags the referrer as Banner, 2 as Native, and other values add
     * no tag.
     */
    public static void openStore(Activity activity, int adsType,String packageName) {
        String promoType = "";
        switch (adsType) {
            case 1:
                promoType = "Banner";
                break;
            case 2:
                promoType = "Native";
                break;
            default:
                break;
        }
        try {
            // First attempt uses the market scheme. Only ActivityNotFoundException moves on to the
            // next attempt; any other exception escapes this method.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                 Uri.parse("market://details?id=" + packageName + "&referrer=" + "utm_source%3DSA" + promoType + "%26utm_campaign%3DFlashlight")));
            return;
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }
        try {
            // Second attempt sends the same referrer over an https store URL. It suits devices
            // where nothing handles the market scheme but a browser can open the page.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
              Uri.parse("https://play.google.com/store/apps/details?id=" + packageName + "&referrer=" + "utm_source%3DSA" + promoType + "%26utm_campaign%3DFlashlight")));
            return;
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // Last attempt drops the referrer and sets FLAG_ACTIVITY_NEW_TASK. A failure here
                // is only printed, so the method can end without opening anything.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=".concat(packageName)));
                activity.startActivity(intent);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }
}
