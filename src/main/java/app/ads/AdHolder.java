/*
 * Wraps one loosely typed target with an active flag, and each method casts target to the type it
 * needs: a synchronized list of futures, a JSON string writer, a Handler or an InterstitialAd. The
 * ad path runs maybeShowInterstitial, which checks per-screen settings and global gates before
 * starting a consent-then-load step, and showInterstitialAd, which displays the ad held in target.
 * The active flag is shared: it blocks a new load, is cleared before showing, and guards inline
 * runs in runOrPost.
 */
package app.ads;

import ads.AdLoadAction;
import ads.InterstitialShowCallback;
import ads.PromoHelper;

import android.app.Activity;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

import com.bumptech.glide.load.engine.Resource;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.config.InterstitialAdsScreens;

import app.flashlight.ConsentManager;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.internal.JsonToStringWriter;

import util.concurrent.ExecutorFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.FlashlightPreferences;

public class AdHolder {
    public static AdHolder INSTANCE;
    /**
     * Global switch read by maybeShowInterstitial; when false no load is started.
     */
    public static boolean enabled = true;
    /**
     * Each method casts this to its own type, so constructor and methods must be paired
     * consistently or a ClassCastException follows.
     */
    public Object target;
    public boolean active;

    /**
     * Defaults active to true.
     */
    public AdHolder(Object target) {
        this.target = target;
        this.active = true;
    }

    public AdHolder(Object target, boolean active) {
        this.target = target;
        this.active = active;
    }

    /**
     * Builds the synchronized list that cancelAll expects.
     */
    public AdHolder(boolean active) {
        this.target = Collections.synchronizedList(new ArrayList());
        this.active = active;
    }

    /**
     * Leaves target null and active false.
     */
    public AdHolder() {
    }

    public AdHolder(String target, boolean active) {
        this.active = active;
        this.target = target;
    }

    /**
     * Returns false on SDK 34 and below without reading anything; otherwise true only if the
     * reported AE modes include the value 6, false when the list is absent.
     */
    public static boolean isAeModeSupported(CameraCharacteristicsCompat reader) {
        if (Build.VERSION.SDK_INT <= 34) {
            return false;
        } else {
            int[] modes = (int[]) reader.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
            if (modes != null) {
                for (int index = 0, count = modes.length; index < count; ++index) {
                    final int mode = modes[index];
                    if (mode == 6) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    public boolean isActive() {
        return this.active;
    }

    public void maybeShowInterstitial(final Activity activity, String screen) {
        try {
            // An empty screen name skips the per-screen settings check.
            if (screen.length() > 0) {
                FlashlightPreferences prefs = AppHelpersKt.prefHelper;
                prefs.ensurePreferences(activity);
                SharedPreferences preferences = prefs.preferences;
                Intrinsics.checkNotNull(preferences);
                // Falls back to a default with both screens set to 1, here and when the stored
                // value is null.
                String json = preferences.getString("InterstitialAdsScreens", "{\"back_from_settings\":1,\"back_from_camera_screen\":1}");
                if (json == null) {
                    json = "{\"back_from_settings\":1,\"back_from_camera_screen\":1}";
                }
                Json codec = prefs.jsonEncoder;

                InterstitialAdsScreens screens = (InterstitialAdsScreens) codec.decodeFromString(InterstitialAdsScreens.Companion.serializer(), json);
                boolean skip;
                if (screen.equals("back_from_settings")) {
                    skip = !screens.backFromSettings;
                } else if (screen.equals("back_from_camera_screen")) {
                    skip = !screens.backFromCameraScreen;
                } else {
                    // Screens other than the two known names are never skipped.
                    skip = false;
                }

                if (skip) {
                    return;
                }
            }

            // Only considered when no ad is held in target, promotions are not initialized, the
            // video limit is not reached and the user is not premium.
            if (!PromoHelper.initialized && this.target == null && !AppHelpersKt.videoLimitReached && !AppHelpersKt.isPremium) {
                int launchCount = AppHelpersKt.launchCount;
                FlashlightPreferences prefs = AppHelpersKt.prefHelper;
                prefs.ensurePreferences(activity);
                SharedPreferences preferences = prefs.preferences;
                Intrinsics.checkNotNull(preferences);
                // Launch count must reach the stored threshold, default 3: a launchCount of 2
                // stops here, while 3 passes if the network is up and the static switch is on.
                if (launchCount >= preferences.getInt("InterstitialAdsShowFromLaunch", 3) && AppHelpersKt.isNetworkAvailable(activity) && enabled) {
                    if (!this.isActive()) {
                        ConsentManager consent = ConsentManager.lock.getInstance(activity);
                        // The load action is handed to consent gathering as its callback, with the
                        // consent manager, this holder, the activity and the argument 1.
                        consent.gatherConsent(activity, new AdLoadAction(consent, this, activity, 1));
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including a malformed settings string, is printed and swallowed.
            e.printStackTrace();
        }
    }

    public void deactivate() {
        this.active = false;
    }

    /**
     * Byte, short and int values are widened to long and written as decimal text.
     */
    public void writeByte(byte value) {
        ((JsonToStringWriter) this.target).write(String.valueOf((long) value));
    }

    public void writeInt(int value) {
        ((JsonToStringWriter) this.target).write(String.valueOf((long) value));
    }

    public void writeLong(long value) {
        ((JsonToStringWriter) this.target).write(String.valueOf(value));
    }

    public void writeString(String value) {
        Intrinsics.checkNotNullParameter(value, "v");
        ((JsonToStringWriter) this.target).write(value);
    }

    public void writeShort(short value) {
        ((JsonToStringWriter) this.target).write(String.valueOf((long) value));
    }

    public synchronized void runOrPost(Resource task, boolean async) {
        // Runs inline only when not async and no inline run is in progress; active stays true
        // during recycle, so a nested call on this thread, which the reentrant lock admits, posts
        // to the Handler instead.
        if (!this.active && !async) {
            this.active = true;
            task.recycle();
            this.active = false;
        } else {
            ((Handler) this.target).obtainMessage(1, task).sendToTarget();
        }
    }

    public void showInterstitialAd(final Activity activity) {
        try {
            InterstitialAd ad = (InterstitialAd) this.target;
            if (ad != null) {
                // Cleared before showing, so the active check in maybeShowInterstitial no longer
                // blocks a new load.
                this.active = false;
                ad.setFullScreenContentCallback(new InterstitialShowCallback(this));
                FlashlightPreferences prefs = AppHelpersKt.prefHelper;
                InterstitialAd current = (InterstitialAd) this.target;
                Intrinsics.checkNotNull(current);
                current.show(activity);
            }
        } catch (Exception e) {
            Log.e("ASD", "showInterstitialAd e " + e);
            e.printStackTrace();
        }
    }

    public void onReady() {

    }

    public void cancelAll() {
        // Cancels a snapshot copy, so futures added meanwhile are left alone; a null entry throws
        // and stops the remaining cancellations.
        LinkedList pending = new LinkedList((List) this.target);

        while (!pending.isEmpty()) {
            ExecutorFuture future = (ExecutorFuture) pending.poll();
            Objects.requireNonNull(future);
            future.cancel(true);
        }
    }

    public void onDestroy() {

    }
}
