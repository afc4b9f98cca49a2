package app.ads;

import adapters.PermissionLauncher;

import ads.AdLoadAction;
import ads.InterstitialShowCallback;
import ads.PromoHelper;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.y0;

import app.callbacks.DispatchRunnable;

import capture.CallbackList;
import capture.MonitorCallback;

import characteristics.CharacteristicsReader;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.zzbgd;
import com.google.android.gms.internal.ads.zzbgj$zzaf;
import com.google.android.gms.internal.ads.zzbgj$zzaf$zza;
import com.google.android.gms.internal.ads.zzbgj$zzar;
import com.google.android.gms.internal.ads.zzbgj$zzm;
import com.google.android.gms.internal.ads.zzbgj$zzm$zza;
import com.google.android.gms.internal.ads.zzbgj$zzq;
import com.google.android.gms.internal.ads.zzbgj$zzt;
import com.google.android.gms.internal.ads.zzeic;
import com.google.android.gms.internal.ads.zzeii;
import com.google.android.gms.internal.ads.zzfmu;
import com.google.android.gms.internal.ads.zzibl;
import com.google.android.gms.internal.ads.zzicg;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.internal.play_billing.zzlk;

import util.concurrent.ExecutorFuture;

import app.ads.config.InterstitialAdsScreens;

import app.flashlight.ConsentManager;
import app.flashlight.MultiCallbackHandler;

import escape.EscapeTable;

import format.Appender;
import format.Key;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import json.JsonCodec;

import app.dispatch.l_2;
import app.dispatch.m_2;

import logging.LogEvent;
import logging.LogPriority;

import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.FlashlightPreferences;

import resolvable.ResultFuture;

import tasks.PendingTask;

import threads.Reducer;
import threads.Threads;

import app.worker.AlertBuilder;

/**
 * One class serves several roles. What target holds and what active means depend on which method
 * is called, and each method casts target to the type it expects.
 */
public class AdHolder implements zzfmu, Appender {
    public static AdHolder INSTANCE;
    public static boolean enabled = true;
    public Object target;
    public boolean active;

    public AdHolder(Object target) {
        this.target = target;
        this.active = true;
    }

    public AdHolder(Object target, boolean active) {
        this.target = target;
        this.active = active;
    }

    public AdHolder(boolean active) {
        this.target = Collections.synchronizedList(new ArrayList());
        this.active = active;
    }

    public AdHolder() {
    }

    public AdHolder(String target, boolean active) {
        this.active = active;
        this.target = target;
    }

    public AdHolder(LocaleInfo info, boolean active) {
        this.target = info;
        this.active = active;
    }

    /**
     * True only above SDK 34, and only when the reported auto-exposure mode list contains mode 6.
     * A missing list gives false.
     */
    public static boolean isAeModeSupported(CharacteristicsReader reader) {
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

    /**
     * Here active marks "nothing written yet". The first value gets no separator, so appending 1,
     * 2, 3 yields "1, 2, 3".
     */
    @Override
    public void append(Key key, int value) {
        StringBuilder builder = (StringBuilder) this.target;
        if (this.active) {
            this.active = false;
        } else {
            builder.append(", ");
        }

        builder.append(value);
    }

    /**
     * When active, the monitor is placed ahead of the caller's callback. Its future is stored in
     * the target list so that combineFutures and cancelAll can reach it. When inactive, the
     * callback is returned unwrapped.
     */
    public CameraCaptureSession.CaptureCallback monitorCaptureCallback(CameraCaptureSession.CaptureCallback callback) {
        if (this.active) {
            final MonitorCallback monitor = new MonitorCallback(3);
            final ResultFuture future = (ResultFuture) monitor.future;
            ((List) this.target).add(future);
            Log.d("RequestMonitor", "RequestListener ".concat(monitor.toString()) + " monitoring " + this.toString());
            future.delegate.addListener(new DispatchRunnable(this, monitor, future, 17), Threads.background());
            return new CallbackList(Arrays.asList(new CameraCaptureSession.CaptureCallback[]{monitor, callback}));
        } else {
            return callback;
        }
    }

    public boolean isActive() {
        return this.active;
    }

    /**
     * An empty list returns the shared l_2.Z without building a combiner. Otherwise a copy of the
     * list is combined, so futures added later are not included.
     */
    public ExecutorFuture combineFutures() {
        final List futures = (List) this.target;
        if (futures.isEmpty()) {
            return l_2.Z;
        } else {
            m_2 combiner = new m_2(new ArrayList(futures), false, Threads.background());
            final Reducer reducer = new Reducer(4);
            return k0.j.d(
                    k0.j.g(
                            combiner,
                            new PermissionLauncher(18, reducer),
                            Threads.background()));
        }
    }

    /**
     * Throws IllegalArgumentException for null text, a negative length, or a length beyond the
     * text. The first strong character within length decides: L or LRE/LRO gives false, R/AL or
     * RLE/RLO gives true. With no strong character, or with no locale info, the result falls back
     * to active.
     */
    public boolean isRtlText(CharSequence text, int length) {
        // 0: right-to-left found, 1: left-to-right found, 2: not yet determined
        int state = 2;
        if (text != null && length >= 0 && text.length() - length >= 0) {
            LocaleInfo info = (LocaleInfo) this.target;
            if (info == null) {
                return isActive();
            } else {
                for (int i = 0; i < length && state == 2; ++i) {
                    byte directionality = Character.getDirectionality(text.charAt(i));
                    AdHolder disabledHolder = AdFlagHolder.DISABLED;

                    if (directionality != 0) {
                        if (directionality == 1 || directionality == 2) {
                            state = 0;
                        } else {
                            switch (directionality) {
                                case 14:
                                case 15:
                                    state = 1;
                                    break;
                                case 16:
                                case 17:
                                    state = 0;
                                    break;
                                default:
                                    state = 2;
                            }
                        }
                    } else {
                        state = 1;
                    }
                }

                if (state != 0) {
                    return state != 1 ? this.isActive() : false;
                } else {
                    return true;
                }
            }
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * An empty screen name skips the per-screen check. Unknown names never skip. Every exception,
     * including a null screen, is caught and only printed.
     */
    public void maybeShowInterstitial(final Activity activity, String screen) {
        try {
            if (screen.length() > 0) {
                FlashlightPreferences prefs = AppHelpersKt.prefHelper;
                prefs.ensurePreferences(activity);
                SharedPreferences preferences = prefs.preferences;
                vc.i.b(preferences);
                // Used when the preference is absent, so both known screens default to showing.
                String json = preferences.getString("InterstitialAdsScreens", "{\"back_from_settings\":1,\"back_from_camera_screen\":1}");
                if (json == null) {
                    json = "{\"back_from_settings\":1,\"back_from_camera_screen\":1}";
                }
                JsonCodec codec = prefs.jsonEncoder;

                InterstitialAdsScreens screens = (InterstitialAdsScreens) codec.decode(json, InterstitialAdsScreens.Companion.serializer());
                boolean skip;
                if (screen.equals("back_from_settings")) {
                    skip = !screens.backFromSettings;
                } else if (screen.equals("back_from_camera_screen")) {
                    skip = !screens.backFromCameraScreen;
                } else {
                    skip = false;
                }

                if (skip) {
                    return;
                }
            }

            // Loads only when no ad is already held in target, the user is not premium, and the
            // video limit is not reached. The launch count must also meet the stored threshold (3
            // if unset), the network must be available, and the static flag must be on.
            if (!PromoHelper.initialized && this.target == null && !AppHelpersKt.videoLimitReached && !AppHelpersKt.isPremium) {
                int launchCount = AppHelpersKt.launchCount;
                FlashlightPreferences prefs = AppHelpersKt.prefHelper;
                prefs.ensurePreferences(activity);
                SharedPreferences preferences = prefs.preferences;
                vc.i.b(preferences);
                if (launchCount >= preferences.getInt("InterstitialAdsShowFromLaunch", 3) && AppHelpersKt.isNetworkAvailable(activity) && enabled) {
                    // active means a load is already under way. Consent is gathered before the
                    // load action runs.
                    if (!this.isActive()) {
                        ConsentManager consent = ConsentManager.lock.getInstance(activity);
                        consent.gatherConsent(activity, new AdLoadAction(consent, this, activity, 1));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deactivate() {
        this.active = false;
    }

    /**
     * Byte, short and int are widened to long first, so they print the same decimal text as
     * writeLong.
     */
    public void writeByte(byte value) {
        ((AlertBuilder) this.target).append(String.valueOf((long) value));
    }

    public void writeChar(char value) {
        AlertBuilder writer = (AlertBuilder) this.target;
        // Reserves one slot before writing, then advances count past the new character.
        writer.ensureCapacity(writer.count, 1);
        char[] buffer = (char[]) writer.buffer;
        int position = writer.count++;
        buffer[position] = value;
    }

    public void writeInt(int value) {
        ((AlertBuilder) this.target).append(String.valueOf((long) value));
    }

    public void writeLong(long value) {
        ((AlertBuilder) this.target).append(String.valueOf(value));
    }

    public void writeString(String value) {
        vc.i.e("v", value);
        ((AlertBuilder) this.target).append(value);
    }

    public void writeShort(short value) {
        ((AlertBuilder) this.target).append(String.valueOf((long) value));
    }

    /**
     * The fast path reserves length + 2 for both quotes and copies the whole value at once. Only
     * if a character is marked for escaping is the rest rewritten one character at a time. For
     * example, "ab" writes "ab" in quotes and advances count by 4.
     */
    public void writeEscapedString(String value) {
        vc.i.e("value", value);
        AlertBuilder writer = (AlertBuilder) this.target;
        writer.ensureCapacity(writer.count, value.length() + 2);
        char[] buffer = (char[]) writer.buffer;
        int start = writer.count;
        int contentStart = start + 1;
        buffer[start] = '"';
        int length = value.length();
        value.getChars(0, length, buffer, contentStart);
        int end = length + contentStart;

        for (int position = contentStart; position < end; ++position) {
            char current = buffer[position];
            byte[] markers = EscapeTable.escapeMarkers;
            // Characters at or beyond the table length are never escaped.
            if (current < markers.length && markers[current] != 0) {
                // A character needs escaping: rewrite the rest of the string with escapes
                int total = value.length();
                // Restarts at the first marked character. The characters before it are already in
                // the buffer and are kept.
                for (int index = position - contentStart; index < total; ++index) {
                    // Two slots cover the widest fixed escape, a backslash plus one character.
                    writer.ensureCapacity(position, 2);
                    char next = value.charAt(index);
                    byte[] table = EscapeTable.escapeMarkers;
                    if (next < table.length && table[next] != 0) {
                        byte marker = table[next];
                        // Marker 1 takes its replacement text from escapeStrings. Any other
                        // nonzero marker is written as a backslash followed by the marker itself
                        // as a character.
                        if (marker == 1) {
                            String escaped = EscapeTable.escapeStrings[next];
                            vc.i.b(escaped);
                            writer.ensureCapacity(position, escaped.length());
                            char[] target = (char[]) writer.buffer;
                            escaped.getChars(0, escaped.length(), target, position);
                            position += escaped.length();
                            writer.count = position;
                        } else {
                            char[] target = (char[]) writer.buffer;
                            target[position] = '\\';
                            target[position + 1] = (char) marker;
                            position += 2;
                            writer.count = position;
                        }
                    } else {
                        char[] target = (char[]) writer.buffer;
                        int following = position + 1;
                        target[position] = next;
                        position = following;
                    }
                }

                writer.ensureCapacity(position, 1);
                ((char[]) writer.buffer)[position] = '"';
                writer.count = position + 1;
                return;
            }
        }

        buffer[end] = '"';
        writer.count = end + 1;
    }

    /**
     * Runs inline only when not async and no task is already running. A task that calls back into
     * this method sees active set, so its work is posted to the handler as message 1 instead of
     * nesting.
     */
    public synchronized void runOrPost(PendingTask task, boolean async) {
        if (!this.active && !async) {
            this.active = true;
            task.run();
            this.active = false;
        } else {
            ((Handler) this.target).obtainMessage(1, task).sendToTarget();
        }
    }

    /**
     * active is cleared and the show callback is installed before show(), so the callback sees
     * every event from this showing. Exceptions are logged, not rethrown.
     */
    public void showInterstitialAd(final Activity activity) {
        try {
            InterstitialAd ad = (InterstitialAd) this.target;
            if (ad != null) {
                this.active = false;
                ad.setFullScreenContentCallback(new InterstitialShowCallback(this));
                FlashlightPreferences prefs = AppHelpersKt.prefHelper;
                InterstitialAd current = (InterstitialAd) this.target;
                vc.i.b(current);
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
        // Iterates over a copy, so the stored list is not changed here. A null entry throws
        // NullPointerException. Each future is cancelled with interruption allowed.
        LinkedList pending = new LinkedList((List) this.target);

        while (!pending.isEmpty()) {
            ExecutorFuture future = (ExecutorFuture) pending.poll();
            Objects.requireNonNull(future);
            future.cancel(true);
        }
    }

    public void onDestroy() {

    }

    public void logBillingEvent(zzlk billingEvent) {
        // Here active means billing initialization failed, so nothing is logged. Any failure while
        // logging is swallowed.
        if (this.active) {
            zze.f("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        try {
            ((y0) this.target).f(new LogEvent(billingEvent, LogPriority.DEFAULT), new MultiCallbackHandler(20));
        } catch (Throwable e) {
            zze.f("BillingLogger", "logging failed.");
        }
    }

    @Override
    public Object zza_5(Object db) {
        zzeii store = (zzeii) this.target;
        boolean discard = this.active;
        SQLiteDatabase database = (SQLiteDatabase) db;
        if (discard) {
            store.b.deleteDatabase("OfflineUpload.db");
            return null;
        }

        List signals = new ArrayList();
        // Rows that fail to deserialize are logged and skipped, so one bad row does not stop the
        // upload.
        Cursor contents = database.query("offline_signal_contents", new String[]{"serialized_proto_data"}, null, null, null, null, null);

        while (contents.moveToNext()) {
            byte[] blob = contents.getBlob(contents.getColumnIndexOrThrow("serialized_proto_data"));

            try {
                signals.add(zzbgj$zzaf$zza.U(blob));
            } catch (zzicg e) {
                int logLevel = com.google.android.gms.ads.internal.util.zze.zza;
                zzo.zzf("Unable to deserialize proto from offline signals database:");
                zzo.zzf(e.getMessage());
            }
        }

        contents.close();
        Context context = store.b;
        zzibl uploadBuilder = zzbgj$zzaf.E();
        String packageName = context.getPackageName();
        uploadBuilder.n();
        ((zzbgj$zzaf) uploadBuilder.Y).J(packageName);
        String model = Build.MODEL;
        uploadBuilder.n();
        ((zzbgj$zzaf) uploadBuilder.Y).K();
        // The counters are read before the tables are cleared at the end. Reordering would upload
        // zeros.
        int statistic = zzeic.a(database, 0);
        uploadBuilder.n();
        ((zzbgj$zzaf) uploadBuilder.Y).G(statistic);
        uploadBuilder.n();
        ((zzbgj$zzaf) uploadBuilder.Y).F(signals);
        statistic = zzeic.a(database, 1);
        uploadBuilder.n();
        ((zzbgj$zzaf) uploadBuilder.Y).H(statistic);
        statistic = zzeic.a(database, 3);
        uploadBuilder.n();
        ((zzbgj$zzaf) uploadBuilder.Y).M(statistic);
        long now = zzt.zzk().a();
        uploadBuilder.n();
        ((zzbgj$zzaf) uploadBuilder.Y).I(now);
        Cursor lastRequest = zzeic.c(database, 2);
        long lastRequestTime;
        // A missing statistic row gives 0.
        if (lastRequest.getCount() > 0) {
            lastRequest.moveToNext();
            lastRequestTime = lastRequest.getLong(lastRequest.getColumnIndexOrThrow("value"));
        } else {
            lastRequestTime = 0L;
        }

        lastRequest.close();
        uploadBuilder.n();
        ((zzbgj$zzaf) uploadBuilder.Y).L(lastRequestTime);
        zzbgj$zzaf upload = (zzbgj$zzaf) uploadBuilder.p();
        int size = signals.size();
        // The newest time among signals flagged ENUM_TRUE. When there are none, the stored value
        // is left as is.
        long latestSuccess = 0L;

        for (int index = 0; index < size; ++index) {
            zzbgj$zzaf$zza signal = (zzbgj$zzaf$zza) signals.get(index);
            if (signal.T() == zzbgj$zzq.ENUM_TRUE && signal.S() > latestSuccess) {
                latestSuccess = signal.S();
            }
        }

        if (latestSuccess != 0L) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("value", Long.valueOf(latestSuccess));
            String where = "statistic_name = 'last_successful_request_time'";
            database.update("offline_signal_statistics", contentValues, where, null);
        }

        final zzbgd logger = store.a;
        // The upload is attached only while the logger's flag is set, under the logger's own lock.
        synchronized (logger) {
            if (logger.c) {
                try {
                    zzibl builder = logger.b;
                    builder.n();
                    ((zzbgj$zzt) builder.Y).N(upload);
                } catch (NullPointerException e) {
                    zzt.zzh().d("AdMobClearcutLogger.modify", e);
                }
            }
        }

        VersionInfoParcel versionInfo = store.c;
        zzibl versionBuilder = zzbgj$zzar.G();
        int buddyApkVersion = versionInfo.buddyApkVersion;
        versionBuilder.n();
        ((zzbgj$zzar) versionBuilder.Y).H(buddyApkVersion);
        int clientJarVersion = versionInfo.clientJarVersion;
        versionBuilder.n();
        ((zzbgj$zzar) versionBuilder.Y).I(clientJarVersion);
        // 0 for a client jar, otherwise 2.
        int jarType = true != versionInfo.isClientJar ? 2 : 0;
        versionBuilder.n();
        ((zzbgj$zzar) versionBuilder.Y).E(jarType);
        zzbgj$zzar version = (zzbgj$zzar) versionBuilder.p();
        synchronized (logger) {
            if (logger.c) {
                try {
                    zzibl builder = logger.b;
                    zzibl metadataBuilder = (zzbgj$zzm$zza) ((zzbgj$zzt) builder.Y).E().x();
                    metadataBuilder.n();
                    ((zzbgj$zzm) metadataBuilder.Y).G(version);
                    builder.n();
                    ((zzbgj$zzt) builder.Y).L((zzbgj$zzm) metadataBuilder.p());
                } catch (NullPointerException e) {
                    zzt.zzh().d("AdMobClearcutLogger.modify", e);
                }
            }
        }

        logger.c(10004);
        // The signal contents are cleared and the three counters reset only after the data has
        // been handed to the logger.
        database.delete("offline_signal_contents", null, null);
        zzeic.d(database, "failed_requests");
        zzeic.d(database, "total_requests");
        zzeic.d(database, "completed_requests");
        return null;
    }
}
