/*
 * Holds up to three untyped slots plus an integer kind, and reuses that one shape for many
 * unrelated jobs: an object pool, a work-request builder, timed cue lookup, caption track setup,
 * ad mediation callbacks, lock-counted entry tracking and ten-limb array arithmetic. Each
 * constructor fixes the kind and fills first, second and third with the objects one job expects.
 * Most methods cast those slots back to the types they need, so calling a method on a holder built
 * for another job typically throws ClassCastException or misreads data. Methods that serve several
 * jobs switch on kind to pick a branch. Some holders, such as the pool and the kind-23 tracker,
 * keep mutable state in their slots that later calls read and change.
 */
package app.tagged;

import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Surface;

import androidx.lifecycle.m_2;
import androidx.lifecycle.v_2;
import androidx.lifecycle.w0_2;
import androidx.lifecycle.w_2;
import androidx.work.OverwritingInputMerger;

import app.flashlight.AdCallbackAdapter;
import camera.CameraAssertions;
import camera.ExceptionWrapper;
import codec.TypeEncoder;
import codec.ValueEncoder;
import util.concurrent.ExecutorFuture;
import content.Callback;
import dialog.DialogListener;
import dispatch.DispatchListener;
import dispatch.DispatchUtils;
import futures.CompletionCallback;
import imaging.Metadata;
import pools.ObjectPool;
import pools.Pool;
import proto.ProtoStreamWriter;
import recycle.Factory;
import recycle.Poolable;
import recycle.Resetter;
import spec.WorkSpec;
import storage.DatabaseTask;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzn;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.client.zzu;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAd;
import com.google.android.gms.ads.mediation.MediationInterscrollerAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.ads.nonagon.signalgeneration.zzab;
import com.google.android.gms.ads.nonagon.signalgeneration.zzac;
import com.google.android.gms.ads.nonagon.signalgeneration.zzay;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.a4_2;
import com.google.android.gms.internal.ads.ay;
import com.google.android.gms.internal.ads.cu;
import com.google.android.gms.internal.ads.da_2;
import com.google.android.gms.internal.ads.i10;
import com.google.android.gms.internal.ads.kz;
import com.google.android.gms.internal.ads.mw;
import com.google.android.gms.internal.ads.oi;
import com.google.android.gms.internal.ads.qx;
import com.google.android.gms.internal.ads.r5;
import com.google.android.gms.internal.ads.ta_2;
import com.google.android.gms.internal.ads.tq;
import com.google.android.gms.internal.ads.up;
import com.google.android.gms.internal.ads.zp;
import com.google.android.gms.internal.ads.zx;
import com.google.android.gms.internal.ads.zzaaa;
import com.google.android.gms.internal.ads.zzaal;
import com.google.android.gms.internal.ads.zzaam;
import com.google.android.gms.internal.ads.zzaan;
import com.google.android.gms.internal.ads.zzaex;
import com.google.android.gms.internal.ads.zzagh;
import com.google.android.gms.internal.ads.zzama;
import com.google.android.gms.internal.ads.zzanq;
import com.google.android.gms.internal.ads.zzaqb;
import com.google.android.gms.internal.ads.zzbg;
import com.google.android.gms.internal.ads.zzbhe;
import com.google.android.gms.internal.ads.zzbtw;
import com.google.android.gms.internal.ads.zzbtz;
import com.google.android.gms.internal.ads.zzbuk;
import com.google.android.gms.internal.ads.zzbuu;
import com.google.android.gms.internal.ads.zzbvd;
import com.google.android.gms.internal.ads.zzbvj;
import com.google.android.gms.internal.ads.zzbvp;
import com.google.android.gms.internal.ads.zzbwf;
import com.google.android.gms.internal.ads.zzcad;
import com.google.android.gms.internal.ads.zzcen;
import com.google.android.gms.internal.ads.zzcw;
import com.google.android.gms.internal.ads.zzcx;
import com.google.android.gms.internal.ads.zzcxl;
import com.google.android.gms.internal.ads.zzczm;
import com.google.android.gms.internal.ads.zzdao;
import com.google.android.gms.internal.ads.zzdbf;
import com.google.android.gms.internal.ads.zzdbs;
import com.google.android.gms.internal.ads.zzdhc;
import com.google.android.gms.internal.ads.zzdmb;
import com.google.android.gms.internal.ads.zzdmc;
import com.google.android.gms.internal.ads.zzdyo;
import com.google.android.gms.internal.ads.zzeiu;
import com.google.android.gms.internal.ads.zzekj;
import com.google.android.gms.internal.ads.zzelt;
import com.google.android.gms.internal.ads.zzemg;
import com.google.android.gms.internal.ads.zzer;
import com.google.android.gms.internal.ads.zzfik;
import com.google.android.gms.internal.ads.zzfir;
import com.google.android.gms.internal.ads.zzfj;
import com.google.android.gms.internal.ads.zzfjr;
import com.google.android.gms.internal.ads.zzfki;
import com.google.android.gms.internal.ads.zzfmu;
import com.google.android.gms.internal.ads.zzgq;
import com.google.android.gms.internal.ads.zzgrc;
import com.google.android.gms.internal.ads.zzguc;
import com.google.android.gms.internal.ads.zzguf;
import com.google.android.gms.internal.ads.zzhiv;
import com.google.android.gms.internal.ads.zziko;
import com.google.android.gms.internal.ads.zzis;
import com.google.android.gms.internal.ads.zzpq;
import com.google.android.gms.internal.ads.zzsd;
import com.google.android.gms.internal.ads.zzv;
import com.google.android.gms.internal.ads.zzzl;
import com.google.android.gms.internal.ads.zzzr;
import com.google.firebase.encoders.EncodingException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TaggedHolder implements DispatchListener, CustomEventInterstitialListener, Pool, zzama, MediationAdLoadCallback, zzfik, zzab, zzdhc, zzfmu, zzdmc, zzaan, zzzr, Callback {
    /**
     * Selects the branch for methods that switch on it. Every constructor sets it, either from its
     * argument or to a fixed value such as 9, 10, 21, 23, 24 or 25. The three slots below have no
     * fixed type; their meaning depends entirely on which constructor filled them.
     */
    public int kind;

    public Object first;

    public Object second;

    public Object third;

    /**
     * Only first and kind are set here. Second and third stay null until setters such as
     * setContext, zzc or zzb fill them, and createComponent and zza_4 read those slots.
     */
    public TaggedHolder(da_2 component, int i) {
        kind = i;
        first = component;
    }

    /**
     * Passes the three ten-element arrays of source.a, together with source.b, to three zzhiv.e
     * calls, each with one of target's arrays as its first argument. target.first pairs
     * point.first with the factor, target.second pairs point.second with point.third, and
     * target.third pairs point.third with the factor. target's arrays must therefore be non-null,
     * as the kind-21 constructors make them.
     */
    public static void combine(TaggedHolder target, cu source) {
        TaggedHolder point = source.a;
        long[] targetFirst = (long[]) target.first;
        long[] pointFirst = (long[]) point.first;
        long[] factor = source.b;
        zzhiv.e(targetFirst, pointFirst, factor);
        long[] targetSecond = (long[]) target.second;
        long[] pointSecond = (long[]) point.second;
        long[] pointThird = (long[]) point.third;
        zzhiv.e(targetSecond, pointSecond, pointThird);
        zzhiv.e((long[]) target.third, pointThird, factor);
    }

    @Override
    public void failed(Throwable th) {
        CompletionCallback completionCallback = (CompletionCallback) second;
        // Only a CancellationException produces an exceptional completion: an ExceptionWrapper
        // whose message is the name in third followed by " cancelled.", with the original kept as
        // its cause. Any other throwable completes the callback with a null value.
        if (!(th instanceof CancellationException)) {
            completionCallback.set(null);
        } else {
            CameraAssertions.checkState(null, completionCallback.setException(new ExceptionWrapper(StringUtil.concat(new StringBuilder(), (String) third, " cancelled."), th)));
        }
    }

    /**
     * Forwards the entry to the owner's allocator in third first, then drops it from the tracking
     * map and lowers its source's counter. It is synchronized like zza and k, so map updates from
     * different threads do not interleave.
     */
    @Override
    public synchronized void a(zzaal entry) {
        ((zzis) third).c.a(entry);
        release(entry);
    }

    /**
     * Returns the cues active at time j. An item counts when start <= j < end, read from the pair
     * at 2i and 2i+1 of second. For times {0,1000,500,2000} and j=1000, only the second item
     * qualifies, because ends are exclusive. Cues with a real e value are added in list order, and
     * the rest follow after sorting.
     */
    @Override
    public ArrayList b(long j) {
        ArrayList result = new ArrayList();
        ArrayList unpositioned = new ArrayList();
        int i = 0;
        while (true) {
            List list = (List) first;
            if (i >= list.size()) {
                break;
            }
            long[] times = (long[]) second;
            int i2 = i + i;
            if (times[i2] <= j) {
                int i3 = i2 + 1;
                if (j < times[i3]) {
                    zzanq item = (zzanq) list.get(i);
                    zzcx cue = item.a;
                    // -3.4028235E38f is -Float.MAX_VALUE. Cues carrying it in e are held back and
                    // given a computed value below instead of being returned as they are.
                    if (cue.e == -3.4028235E38f) {
                        unpositioned.add(item);
                    } else {
                        result.add(cue);
                    }
                }
            }
            i++;
        }
        // Sorting with the g_2.n0 comparator fixes the order in which the held-back cues receive
        // their values, so the first after sorting gets -1.
        Collections.sort(unpositioned, com.google.android.gms.internal.ads.g_2.n0);
        for (int i4 = 0; i4 < unpositioned.size(); i4++) {
            zzcx cue = ((zzanq) unpositioned.get(i4)).a;
            // Copies each cue field into a fresh builder. Several targets differ from the source
            // letters (b from d, c from b, j from l, l from j and so on), so keep this mapping
            // exactly as written when editing.
            zzcw builder = new zzcw(0);
            builder.a = cue.a;
            builder.b = cue.d;
            builder.c = cue.b;
            builder.d = cue.c;
            builder.g = cue.g;
            builder.h = cue.h;
            builder.i = cue.i;
            builder.j = cue.l;
            builder.k = cue.m;
            builder.l = cue.j;
            builder.m = cue.k;
            builder.n = cue.n;
            builder.o = cue.o;
            builder.p = cue.p;
            // Assigns -1, -2, -3 and so on by sorted position, with f set to 1. For two held-back
            // cues, the first gets -1 and the second -2.
            builder.e = -1 - i4;
            builder.f = 1;
            result.add(builder.b());
        }
        return result;
    }

    @Override
    public boolean recycle(Object obj) {
        if (obj instanceof Poolable) {
            ((Poolable) obj).getVerifier().released = true;
        }
        ((Resetter) second).reset(obj);
        return ((ObjectPool) third).recycle(obj);
    }

    @Override
    public Uri getUri() {
        return (Uri) first;
    }

    @Override
    public void flush() {
    }

    /**
     * Kind 19 shows the overlay parcel held by first through zzn.zza and discards any exception,
     * so a failure there is silent. Every other kind calls holder.b(z), then chooses between two
     * adapter calls by comparing the client jar version from third with a flag value. At or above
     * the flag it passes the context wrapped in an ObjectWrapper to w0; below it, it calls zzh
     * without the context.
     */
    @Override
    public void f(boolean z, Context context, zzdbs callback) throws zzdmb {
        switch (kind) {
            case 19:
                try {
                    zzt.zzb();
                    zzn.zza(context, (AdOverlayInfoParcel) ((zzcen) first).X.get(), true, ((zzelt) third).e);
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                try {
                    zzfki holder = (zzfki) ((zzekj) first).b;
                    holder.b(z);
                    zzbtw adapter = holder.a;
                    int clientJarVersion = ((zzemg) third).c.clientJarVersion;
                    r5 flag = zzbhe.o1;
                    if (clientJarVersion >= ((Integer) zzbd.zzc().a(flag)).intValue()) {
                        try {
                            adapter.w0(new ObjectWrapper(context));
                            return;
                        } catch (Throwable e) {
                            throw new zzfjr(e);
                        }
                    } else {
                        try {
                            adapter.zzh();
                            return;
                        } catch (Throwable e2) {
                            throw new zzfjr(e2);
                        }
                    }
                } catch (zzfjr e3) {
                    // Both adapter branches wrap their failure in zzfjr so this one catch handles
                    // them. It logs "Cannot show interstitial." and rethrows as zzdmb carrying the
                    // underlying cause, which is the checked exception f declares.
                    int ignored = zze.zza;
                    zzo.zzh("Cannot show interstitial.");
                    throw new zzdmb(e3.getCause());
                }
        }
    }

    @Override
    public Uri getDataUri() {
        return (Uri) third;
    }

    @Override
    public ClipDescription getDescription() {
        return (ClipDescription) second;
    }

    /**
     * Builds one i10 per index from 0 to group.a - 1. Each gets that index's entry from supports,
     * so supports needs at least group.a elements or the loop throws
     * ArrayIndexOutOfBoundsException. The same first, second and third values go to every element.
     */
    @Override
    public tq h(int i, zzbg group, int[] supports) {
        up options = zzaaa.k;
        zp emptyMarker = zzguf.Y;
        zzguc builder = new zzguc();
        for (int i4 = 0; i4 < group.a; i4++) {
            builder.c(new i10(i, group, i4, (zzzl) first, supports[i4], (String) second, (String) third));
        }
        return builder.f();
    }

    /**
     * Takes an instance from the backing pool in third and falls back to the factory in first only
     * when the pool returns null. Creation is logged at verbose level (2) under the FactoryPools
     * tag. A Poolable has its released flag cleared whichever source it came from.
     */
    @Override
    public Object acquire() {
        Object instance = ((ObjectPool) third).acquire();
        if (instance == null) {
            instance = ((Factory) first).create();
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + String.valueOf(instance.getClass()));
            }
        }
        if (instance instanceof Poolable) {
            ((Poolable) instance).getVerifier().released = false;
        }
        return instance;
    }

    @Override
    public Object peek() {
        return null;
    }

    /**
     * Hands the whole chain to the owner's allocator first. It then walks the chain through zze,
     * releasing the entry from each node's zzd, so each entry on the chain leaves the map and
     * lowers its counter.
     */
    @Override
    public synchronized void k(zzaam node) {
        ((zzis) third).c.k(node);
        while (node != null) {
            release(node.zzd());
            node = node.zze();
        }
    }

    /**
     * Returns a request holding the current id, spec and tag set, then readies the builder for
     * reuse. It draws a fresh UUID and replaces second with a field-by-field copy of the spec
     * carrying that new id, so a second call yields a different id instead of sharing the spec
     * object already handed out.
     */
    public WorkRequestData buildRequest() {
        UUID uuid = (UUID) first;
        WorkSpec workSpec = (WorkSpec) second;
        HashSet hashSet = (HashSet) third;
        WorkRequestData workRequestData = new WorkRequestData();
        workRequestData.id = uuid;
        workRequestData.workSpec = workSpec;
        workRequestData.tags = hashSet;
        Constraints constraints = workSpec.constraints;
        // Starts true and drops to false only when there are no content URI triggers and none of
        // battery-not-low, charging or idle is required. The network type and storage-not-low
        // settings never affect it.
        boolean requiresUnsupported = true;
        if (constraints.contentUriTriggers.triggers.size() <= 0 && !constraints.requiresBatteryNotLow && !constraints.requiresCharging && !constraints.requiresDeviceIdle) {
            requiresUnsupported = false;
        }
        // Only an expedited spec that also has one of those constraints reaches the throw. For
        // example, expedited with requiresCharging fails, while expedited with only a network type
        // passes.
        if (!((WorkSpec) second).expedited || !requiresUnsupported) {
            first = UUID.randomUUID();
            WorkSpec source = (WorkSpec) second;
            // Every default written here is overwritten by the copied source values below. The id
            // is then replaced again with the new UUID string.
            WorkSpec copy = new WorkSpec();
            copy.state = 1;
            copy.output = Data.EMPTY;
            copy.input = Data.EMPTY;
            copy.constraints = Constraints.NONE;
            copy.backoffPolicy = 1;
            copy.backoffDelayDuration = 30000;
            copy.scheduleRequestedAt = -1;
            copy.outOfQuotaPolicy = 1;
            copy.id = source.id;
            copy.workerClassName = source.workerClassName;
            copy.state = source.state;
            copy.inputMergerClassName = source.inputMergerClassName;
            copy.input = new Data(source.input);
            copy.output = new Data(source.output);
            copy.initialDelay = source.initialDelay;
            copy.intervalDuration = source.intervalDuration;
            copy.flexDuration = source.flexDuration;
            Constraints sourceConstraints = source.constraints;
            // The constraints object is rebuilt rather than shared. However, contentUriTriggers is
            // assigned by reference, so the copy and the earlier spec point at the same triggers
            // object.
            Constraints constraintsCopy = new Constraints(0);
            constraintsCopy.requiredNetworkType = 1;
            constraintsCopy.triggerContentUpdateDelay = -1;
            constraintsCopy.triggerMaxContentDelay = -1;
            constraintsCopy.contentUriTriggers = new ContentUriTriggers();
            constraintsCopy.requiresCharging = sourceConstraints.requiresCharging;
            constraintsCopy.requiresDeviceIdle = sourceConstraints.requiresDeviceIdle;
            constraintsCopy.requiredNetworkType = sourceConstraints.requiredNetworkType;
            constraintsCopy.requiresBatteryNotLow = sourceConstraints.requiresBatteryNotLow;
            constraintsCopy.requiresStorageNotLow = sourceConstraints.requiresStorageNotLow;
            constraintsCopy.contentUriTriggers = sourceConstraints.contentUriTriggers;
            copy.constraints = constraintsCopy;
            copy.runAttemptCount = source.runAttemptCount;
            copy.backoffPolicy = source.backoffPolicy;
            copy.backoffDelayDuration = source.backoffDelayDuration;
            copy.periodStartTime = source.periodStartTime;
            copy.minimumRetentionDuration = source.minimumRetentionDuration;
            copy.scheduleRequestedAt = source.scheduleRequestedAt;
            copy.expedited = source.expedited;
            copy.outOfQuotaPolicy = source.outOfQuotaPolicy;
            second = copy;
            copy.id = ((UUID) first).toString();
            return workRequestData;
        }
        throw new IllegalArgumentException("Expedited jobs only support network and storage constraints");
    }

    /**
     * Looks up the encoder registered for DialogListener in the map in first. It writes the value
     * through a ProtoStreamWriter built over the stream with both maps and the TypeEncoder in
     * third. Without a registered entry, it throws EncodingException before anything is written.
     */
    public void encode(DialogListener dialogListener, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        HashMap hashMap = (HashMap) first;
        ProtoStreamWriter writer = new ProtoStreamWriter(byteArrayOutputStream, hashMap, (HashMap) second, (TypeEncoder) third);
        ValueEncoder encoder = (TypeEncoder) hashMap.get(DialogListener.class);
        if (encoder == null) {
            throw new EncodingException("No encoder for " + String.valueOf(DialogListener.class));
        }
        encoder.encode(dialogListener, writer);
    }

    /**
     * Runs any previously scheduled w0_2 directly on the calling thread before replacing it. It
     * then posts the new one at the front of the handler's queue, so it runs ahead of messages
     * already queued.
     */
    public void observe(m_2 event) {
        w0_2 previous = (w0_2) third;
        if (previous != null) {
            previous.run();
        }
        Runnable next = new w0_2((v_2) first, event);
        this.third = next;
        ((Handler) second).postAtFrontOfQueue(next);
    }

    /**
     * Requires second to hold a Context, normally set through setContext. That context is passed
     * with the component in first and the string in third to the AdCallbackAdapter constructor.
     */
    public AdCallbackAdapter createComponent() {
        Context context = (Context) second;
        zziko.b(context, Context.class);
        return new AdCallbackAdapter((da_2) first, context, (String) this.third);
    }

    /**
     * Each of these listener callbacks logs a fixed line and forwards to the mediation listener in
     * second, naming the adapter in first.
     */
    @Override
    public void onAdClicked() {
        zzo.zzd("Custom event adapter called onAdClicked.");
        ((MediationInterstitialListener) second).onAdClicked((CustomEventAdapter) first);
    }

    @Override
    public void onAdClosed() {
        zzo.zzd("Custom event adapter called onAdClosed.");
        ((MediationInterstitialListener) second).onAdClosed((CustomEventAdapter) first);
    }

    @Override
    public void onAdFailedToLoad(int i) {
        zzo.zzd("Custom event adapter called onFailedToReceiveAd.");
        ((MediationInterstitialListener) second).onAdFailedToLoad((CustomEventAdapter) first, i);
    }

    @Override
    public void onAdLeftApplication() {
        zzo.zzd("Custom event adapter called onAdLeftApplication.");
        ((MediationInterstitialListener) second).onAdLeftApplication((CustomEventAdapter) first);
    }

    /**
     * Unlike the other callbacks here, this one reports the adapter object taken from third rather
     * than first, so third must be set for a load to name an adapter.
     */
    @Override
    public void onAdLoaded() {
        zzo.zzd("Custom event adapter called onReceivedAd.");
        ((MediationInterstitialListener) second).onAdLoaded((CustomEventAdapter) this.third);
    }

    @Override
    public void onAdOpened() {
        zzo.zzd("Custom event adapter called onAdOpened.");
        ((MediationInterstitialListener) second).onAdOpened((CustomEventAdapter) first);
    }

    /**
     * Kind 11 logs the adapter class name with the error code, message and domain, then reports
     * the error three ways to the callback in first. Kinds 12, 13 and the rest only pass
     * adError.zza() to their callback's b. A RemoteException from any callback is logged and
     * swallowed.
     */
    @Override
    public void onFailure(AdError adError) {
        switch (kind) {
            case 11:
                try {
                    String canonicalName = ((Adapter) second).getClass().getCanonicalName();
                    int code = adError.getCode();
                    String message = adError.getMessage();
                    String domain = adError.getDomain();
                    // The capacity is the sum of the parts: 41, 17 and 16 are the lengths of the
                    // three literal labels appended below. String.valueOf counts a null name,
                    // message or domain as the four characters of "null".
                    StringBuilder sb = new StringBuilder(String.valueOf(canonicalName).length() + 41 + String.valueOf(code).length() + 17 + String.valueOf(message).length() + 16 + String.valueOf(domain).length());
                    sb.append(canonicalName);
                    sb.append("failed to load mediation ad: ErrorCode = ");
                    sb.append(code);
                    sb.append(". ErrorMessage = ");
                    sb.append(message);
                    sb.append(". ErrorDomain = ");
                    sb.append(domain);
                    zzo.zzd(sb.toString());
                    zzbtz callback = (zzbtz) first;
                    callback.T(adError.zza());
                    callback.k3(adError.getCode(), adError.getMessage());
                    callback.d(adError.getCode());
                    return;
                } catch (RemoteException e) {
                    zzo.zzg("", e);
                    return;
                }
            case 12:
                try {
                    ((zzbvj) first).b(adError.zza());
                    return;
                } catch (RemoteException e2) {
                    zzo.zzg("", e2);
                    return;
                }
            case 13:
                try {
                    ((zzbvd) first).b(adError.zza());
                    return;
                } catch (RemoteException e3) {
                    zzo.zzg("", e3);
                    return;
                }
            default:
                try {
                    ((zzbvp) first).b(adError.zza());
                    return;
                } catch (RemoteException e4) {
                    zzo.zzg("", e4);
                    return;
                }
        }
    }

    /**
     * Stores the loaded ad on the object in third and notifies the callback in first. Kinds 12, 13
     * and the default reject a null ad by reporting "Adapter returned null." and returning null.
     * Kind 11 has no null check and returns a zzbuk around its callback; the others return mw(18)
     * built from second. A RemoteException while notifying is logged, and the result is still
     * returned.
     */
    @Override
    public Object onSuccess_2(Object obj) {
        mw result;
        switch (kind) {
            case 11:
                zzbtz callback = (zzbtz) first;
                MediationInterscrollerAd mediationInterscrollerAd = (MediationInterscrollerAd) obj;
                try {
                    ((zzbuu) third).s0 = mediationInterscrollerAd;
                    callback.zzj();
                } catch (RemoteException e) {
                    zzo.zzg("", e);
                }
                return new zzbuk(callback);
            case 12:
                zzbvj interstitialCallback = (zzbvj) first;
                if (((MediationInterstitialAd) obj) == null) {
                    zzo.zzi("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
                    try {
                        interstitialCallback.zzf("Adapter returned null.");
                    } catch (RemoteException e2) {
                        zzo.zzg("", e2);
                    }
                    return null;
                }
                try {
                    ((zzbwf) third).Z = (MediationInterstitialAd) obj;
                    interstitialCallback.zze();
                } catch (RemoteException e3) {
                    zzo.zzg("", e3);
                }
                result = new mw(18, (zzbtz) second);
                return result;
            case 13:
                zzbvd appOpenCallback = (zzbvd) first;
                if (((MediationAppOpenAd) obj) == null) {
                    zzo.zzi("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
                    try {
                        appOpenCallback.zzf("Adapter returned null.");
                    } catch (RemoteException e4) {
                        zzo.zzg("", e4);
                    }
                    return null;
                }
                try {
                    ((zzbwf) third).n0 = (MediationAppOpenAd) obj;
                    appOpenCallback.zze();
                } catch (RemoteException e5) {
                    zzo.zzg("", e5);
                }
                result = new mw(18, (zzbtz) second);
                return result;
            default:
                zzbvp rewardedCallback = (zzbvp) first;
                if (((MediationRewardedAd) obj) == null) {
                    zzo.zzi("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
                    try {
                        rewardedCallback.zzf("Adapter returned null.");
                    } catch (RemoteException e6) {
                        zzo.zzg("", e6);
                    }
                    return null;
                }
                try {
                    ((zzbwf) third).m0 = (MediationRewardedAd) obj;
                    rewardedCallback.zze();
                } catch (RemoteException e7) {
                    zzo.zzg("", e7);
                }
                result = new mw(18, (zzbtz) second);
                return result;
        }
    }

    /**
     * Fills each slot of the track array in second with one track per format in first, at the same
     * index. The list and array sizes match because the kind-10 constructor sizes the array from
     * the list. The new track's format copies the MIME type and a few fields from the source
     * format.
     */
    public void createCaptionTracks(zzaex output, zzaqb idGenerator) {
        int i = 0;
        while (true) {
            zzagh[] outputs = (zzagh[]) second;
            if (i < outputs.length) {
                idGenerator.a();
                idGenerator.b();
                zzagh track = output.j(idGenerator.d, 3);
                zzv format = (zzv) ((List) first).get(i);
                String mimeType = format.m;
                boolean equals = "application/cea-608".equals(mimeType);
                boolean valid = true;
                if (!equals) {
                    if (!"application/cea-708".equals(mimeType)) {
                        valid = false;
                    }
                }
                // The flag passed here is true only for cea-608 or cea-708. Any other type goes to
                // zzgrc.e as false, together with a message naming that type.
                zzgrc.e(valid, "Invalid closed caption MIME type provided: %s", mimeType);
                com.google.android.gms.internal.ads.zzt builder = new com.google.android.gms.internal.ads.zzt();
                idGenerator.b();
                builder.a = idGenerator.e;
                builder.d("video/mp2t");
                builder.e(mimeType);
                builder.e = format.e;
                builder.d = format.d;
                builder.I = format.J;
                builder.o = format.p;
                track.f(new zzv(builder));
                outputs[i] = track;
                i++;
            } else {
                return;
            }
        }
    }

    /**
     * Forwards data to the reader in third, with time j, only when data.B() is at least 9 and the
     * values read by b(), b() and K() equal the three fixed constants below, checked in order.
     * Anything else is dropped without error.
     */
    public void parseCaptionData(long j, zzer data) {
        if (data.B() >= 9) {
            int countryCode = data.b();
            int userIdentifier = data.b();
            int userDataTypeCode = data.K();
            if (countryCode == 434) {
                if (userIdentifier == 1195456820) {
                    if (userDataTypeCode == 3) {
                        ((zzgq) this.third).b(j, data);
                    }
                }
            }
        }
    }

    // Inverts the third coordinate by raising it to p - 2, then encodes the second
    // coordinate with the parity of the first one stored in the top bit.
    public byte[] computePublicKey() {
        // Works on ten-element limb arrays throughout. z comes from third, while first and second
        // are only used at the end, after the chain has produced zInverse.
        long[] y = new long[10];
        long[] z2 = new long[10];
        long[] z9 = new long[10];
        long[] z11 = new long[10];
        long[] z2_5_0 = new long[10];
        long[] z2_10_0 = new long[10];
        long[] z2_20_0 = new long[10];
        long[] z2_50_0 = new long[10];
        long[] z2_100_0 = new long[10];
        long[] zInverse = new long[10];
        long[] x = new long[10];
        long[] t0 = new long[10];
        long[] t1 = new long[10];
        long[] z = (long[]) this.third;
        // The chain alternates one-input zzhiv.f steps with two-input zzhiv.e steps. Intermediate
        // results such as z9, z11 and z2_10_0 are reused later, so reordering any step changes
        // every result after it.
        zzhiv.f(z2, z);
        zzhiv.f(t1, z2);
        zzhiv.f(t0, t1);
        zzhiv.e(z9, t0, z);
        zzhiv.e(z11, z9, z2);
        zzhiv.f(t0, z11);
        zzhiv.e(z2_5_0, t0, z9);
        zzhiv.f(t0, z2_5_0);
        zzhiv.f(t1, t0);
        zzhiv.f(t0, t1);
        zzhiv.f(t1, t0);
        zzhiv.f(t0, t1);
        zzhiv.e(z2_10_0, t0, z2_5_0);
        zzhiv.f(t0, z2_10_0);
        zzhiv.f(t1, t0);
        // i is declared here but used only by the while loop after z2_100_0, where it runs from 2
        // to 48 in steps of 2.
        int i = 2;
        // Each pass makes two zzhiv.f calls, so this loop adds eight calls to the two before it,
        // ten in all. The later loops follow the same pattern and give runs of 20, 10, 50, 100 and
        // 50.
        for (int i2 = 2; i2 < 10; i2 += 2) {
            zzhiv.f(t0, t1);
            zzhiv.f(t1, t0);
        }
        zzhiv.e(z2_20_0, t1, z2_10_0);
        zzhiv.f(t0, z2_20_0);
        zzhiv.f(t1, t0);
        for (int i3 = 2; i3 < 20; i3 += 2) {
            zzhiv.f(t0, t1);
            zzhiv.f(t1, t0);
        }
        zzhiv.e(t0, t1, z2_20_0);
        zzhiv.f(t1, t0);
        zzhiv.f(t0, t1);
        for (int i4 = 2; i4 < 10; i4 += 2) {
            zzhiv.f(t1, t0);
            zzhiv.f(t0, t1);
        }
        zzhiv.e(z2_50_0, t0, z2_10_0);
        zzhiv.f(t0, z2_50_0);
        zzhiv.f(t1, t0);
        for (int i5 = 2; i5 < 50; i5 += 2) {
            zzhiv.f(t0, t1);
            zzhiv.f(t1, t0);
        }
        zzhiv.e(z2_100_0, t1, z2_50_0);
        zzhiv.f(t1, z2_100_0);
        zzhiv.f(t0, t1);
        for (int i6 = 2; i6 < 100; i6 += 2) {
            zzhiv.f(t1, t0);
            zzhiv.f(t0, t1);
        }
        zzhiv.e(t1, t0, z2_100_0);
        zzhiv.f(t0, t1);
        zzhiv.f(t1, t0);
        while (i < 50) {
            zzhiv.f(t0, t1);
            zzhiv.f(t1, t0);
            i += 2;
        }
        zzhiv.e(t0, t1, z2_50_0);
        // Five more single-input steps follow before the last combination with z11 gives zInverse.
        zzhiv.f(t1, t0);
        zzhiv.f(t0, t1);
        zzhiv.f(t1, t0);
        zzhiv.f(t0, t1);
        zzhiv.f(t1, t0);
        zzhiv.e(zInverse, t1, z11);
        // Both stored coordinates are combined with zInverse. Only y is encoded in full; x
        // contributes just the lowest bit of its first encoded byte.
        zzhiv.e(x, (long[]) first, zInverse);
        zzhiv.e(y, (long[]) second, zInverse);
        byte[] encoded = zzhiv.h(y);
        // That bit is shifted to bit 7 and XORed into byte 31. For example, if h(x)[0] is odd and
        // encoded[31] is 0x12, the byte becomes 0x92. Because this is XOR rather than OR, a top
        // bit already set in encoded[31] would be flipped.
        encoded[31] = (byte) (((zzhiv.h(x)[0] & 1) << 7) ^ encoded[31]);
        return encoded;
    }

    /**
     * context.getClass() throws NullPointerException on a null argument, so null never reaches
     * second. Returns this for chaining.
     */
    public TaggedHolder setContext(Context context) {
        context.getClass();
        this.second = context;
        return this;
    }

    /**
     * Kind 4 describes the output options held in the three slots and always prints the external
     * images collection as the save target. Other kinds use Object.toString.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 4:
                return "OutputFileOptions{mFile=null, mContentResolver=" + ((ContentResolver) first) + ", mSaveCollection=" + MediaStore.Images.Media.EXTERNAL_CONTENT_URI + ", mContentValues=" + ((ContentValues) second) + ", mOutputStream=null, mMetadata=" + ((Metadata) third) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * The removed source is null-checked through getClass, so releasing an entry that zza never
     * recorded, or releasing it twice, throws NullPointerException. The counter is decremented
     * under its own lock, and only when the owner's map n holds one for that source.
     */
    public void release(zzaal entry) {
        zzpq source = (zzpq) ((HashMap) first).remove(entry);
        source.getClass();
        qx counter = (qx) ((zzis) third).n.get(source);
        if (counter != null) {
            synchronized (counter) {
                counter.d--;
            }
        }
    }

    /**
     * Count of boundary times in third, two per cue: three cues give 6.
     */
    @Override
    public int zza_3() {
        return ((long[]) third).length;
    }

    @Override
    public zzfir zzb_2() {
        switch (kind) {
            case 19:
                return (zzfir) second;
            default:
                return (zzfir) second;
        }
    }

    /**
     * Builder-style setter that stores the config in second for zza_4 and returns this.
     */
    @Override
    public zzab zzc(zzdao config) {
        this.second = config;
        return this;
    }

    @Override
    public synchronized void zzd() {
        ((zzis) third).c.zzd();
    }

    /**
     * Stores the three values in their matching slots. The next constructor takes them in third,
     * first, second order, and its boolean only distinguishes the two overloads.
     */
    public TaggedHolder(Object firstValue, Object secondValue, Object thirdValue, int kind) {
        this.kind = kind;
        this.first = firstValue;
        this.second = secondValue;
        this.third = thirdValue;
    }

    /**
     * Builds the ta_2 result from the component in first, the zzay in third and the zzdao in
     * second. Both of the latter slots are first passed to zziko.b with their expected class.
     */
    @Override
    public zzac zza_4() {
        zziko.b((zzdao) second, zzdao.class);
        zziko.b((zzay) third, zzay.class);
        zzay settings = (zzay) third;
        new zzcxl();
        new zzczm();
        new zzdyo();
        return new ta_2((da_2) first, settings, (zzdao) second);
    }

    public TaggedHolder(Object thirdValue, Object firstValue, Object secondValue, int kind, boolean swapped) {
        this.kind = kind;
        this.third = thirdValue;
        this.first = firstValue;
        this.second = secondValue;
    }

    @Override
    public void onAdFailedToLoad(AdError adError) {
        zzo.zzd("Custom event adapter called onFailedToReceiveAd.");
        ((MediationInterstitialListener) second).onAdFailedToLoad((CustomEventAdapter) first, adError);
    }

    /**
     * Returns the i-th boundary in ascending order. For the items (0,1000) and (500,2000), zzb(1)
     * is 500. Both bounds conditions go to zzgrc.a before the array read.
     */
    @Override
    public long zzb(int i) {
        zzgrc.a(i >= 0);
        long[] times = (long[]) this.third;
        zzgrc.a(i < times.length);
        return times[i];
    }

    /**
     * Kind 23 tracks the entries it hands out. first maps each entry to the source in second, and
     * third is the owner whose allocator c and per-source counters n the other methods use.
     */
    public TaggedHolder(zzis owner, zzpq source) {
        this.kind = 23;
        this.third = owner;
        this.first = new HashMap();
        this.second = source;
    }

    /**
     * Gets a new entry from the owner's allocator, records it against this holder's source, and
     * raises that source's counter if the owner has one. release undoes both steps, whether it is
     * reached through a, k or a direct call.
     */
    @Override
    public synchronized zzaal zza() {
        zzaal entry;
        zzis owner = (zzis) third;
        entry = owner.c.zza();
        ((HashMap) first).put(entry, (zzpq) second);
        qx counter = (qx) owner.n.get(second);
        if (counter != null) {
            synchronized (counter) {
                counter.d++;
            }
        }
        return entry;
    }

    /**
     * Keeps the context only through a WeakReference, so the holder does not keep it reachable. It
     * registers the zx listener built around this holder for device id changes, with an executor
     * made from the provider obtained from source.
     */
    public TaggedHolder(ay source, Context context) {
        this.kind = 24;
        this.third = source;
        this.first = new WeakReference(context);
        zx listener = new zx(this);
        this.second = listener;
        oi provider = source.u_3.a(source.s, null);
        context.registerDeviceIdChangeListener(new com.google.android.gms.internal.ads.r_2(provider, 1), listener);
    }

    /**
     * Builder-style setter that stores the settings in third for zza_4 and returns this.
     */
    @Override
    public zzab zzb(zzay settings) {
        this.third = settings;
        return this;
    }

    /**
     * Creates a handler with zzfj.n and keeps it in first. It then registers the kz callback from
     * second for stream events on sink.a, with an a4_2 executor wrapping that handler.
     */
    public TaggedHolder(zzsd sink) {
        this.kind = 25;
        this.third = sink;
        Handler handler = zzfj.n();
        this.first = handler;
        kz callback = new kz(this);
        this.second = callback;
        sink.a.registerStreamEventCallback(new a4_2(handler, 1), callback);
    }

    /**
     * Queues a DatabaseTask on the repository's executor Y, carrying the database passed in, the
     * string in third and the zzu in second. It returns null at once without waiting for the task.
     */
    @Override
    public Object zza_5(Object obj) {
        zzeiu repository = (zzeiu) first;
        repository.Y.execute(new DatabaseTask((SQLiteDatabase) obj, (String) third, (zzu) second, 13));
        return null;
    }

    @Override
    public void zza(Object obj) {
        ((zzdbf) obj).B((zzcad) first, (String) second, (String) third);
    }

    /**
     * Every kind turns the message into an AdError with code 0 and domain "undefined". It then
     * goes through the AdError overload, which does the branching on kind.
     */
    @Override
    public void onFailure(String message) {
        switch (this.kind) {
            case 11:
                onFailure(new AdError(0, message, "undefined"));
                return;
            case 12:
                onFailure(new AdError(0, message, "undefined"));
                return;
            case 13:
                onFailure(new AdError(0, message, "undefined"));
                return;
            default:
                onFailure(new AdError(0, message, "undefined"));
                return;
        }
    }

    /**
     * Keeps an unmodifiable copy of the items in first, their start and end times interleaved in
     * second, and a sorted copy of all those times in third. For items (0,1000) and (500,2000),
     * second is {0,1000,500,2000} and third is {0,500,1000,2000}.
     */
    public TaggedHolder(ArrayList arrayList) {
        this.kind = 9;
        this.first = Collections.unmodifiableList(new ArrayList(arrayList));
        int size = arrayList.size();
        this.second = new long[(size + size)];
        for (int i = 0; i < arrayList.size(); i++) {
            zzanq item = (zzanq) arrayList.get(i);
            long[] times = (long[]) this.second;
            long start = item.b;
            int i2 = i + i;
            times[i2] = start;
            times[i2 + 1] = item.c;
        }
        long[] times = (long[]) this.second;
        long[] sorted = Arrays.copyOf(times, times.length);
        this.third = sorted;
        Arrays.sort(sorted);
    }

    /**
     * Sizes the track array to the format list so createCaptionTracks can fill one slot per
     * format. The reader in third is built around an mw wrapping this holder, then has a(3) called
     * on it.
     */
    public TaggedHolder(List list) {
        this.kind = 10;
        this.first = list;
        this.second = new zzagh[list.size()];
        zzgq reader = new zzgq(new mw(7, this));
        this.third = reader;
        reader.a(3);
    }

    /**
     * Starts from three zeroed ten-element arrays and combines source into them.
     */
    public TaggedHolder(cu source) {
        this(21);
        combine(this, source);
    }

    /**
     * Takes fresh copies of the first ten elements of each of other's arrays, so later writes to
     * either holder do not reach the other.
     */
    public TaggedHolder(TaggedHolder other) {
        this.kind = 21;
        this.first = Arrays.copyOf((long[]) other.first, 10);
        this.second = Arrays.copyOf((long[]) other.second, 10);
        this.third = Arrays.copyOf((long[]) other.third, 10);
    }

    /**
     * The value is cast to Surface but not otherwise used. Success only attaches the future in
     * first to the completion callback in second.
     */
    @Override
    public void onSuccess(Object obj) {
        Surface surface = (Surface) obj;
        DispatchUtils.attach((ExecutorFuture) first, (CompletionCallback) second);
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this constructor must run on a thread
     * that has one, and observe then posts to that thread.
     */
    public TaggedHolder(w_2 lifecycleOwner) {
        this.kind = 3;
        this.first = new v_2(lifecycleOwner);
        this.second = new Handler();
    }

    /**
     * Keeps the runnable in first, a CopyOnWriteArrayList in second so that iteration tolerates
     * concurrent changes, and an empty HashMap in third.
     */
    public TaggedHolder(Runnable runnable) {
        this.kind = 7;
        this.second = new CopyOnWriteArrayList();
        this.third = new HashMap();
        this.first = runnable;
    }

    /**
     * Starts a new work request with a random id, a WorkSpec named by that id and the worker
     * class, the class name as the first tag, and OverwritingInputMerger as the input merger.
     * buildRequest later consumes these three slots.
     */
    public TaggedHolder(Class cls) {
        this.kind = 0;
        this.third = new HashSet();
        this.first = UUID.randomUUID();
        this.second = new WorkSpec(((UUID) this.first).toString(), cls.getName());
        ((HashSet) this.third).add(cls.getName());
        ((WorkSpec) this.second).inputMergerClassName = OverwritingInputMerger.class.getName();
    }

    /**
     * Kind 21 gets three zeroed ten-element arrays for the limb arithmetic. Any other kind gets
     * empty lists in first and second and leaves third null.
     */
    public TaggedHolder(int kind) {
        switch (kind) {
            case 21:
                this.kind = 21;
                this.first = new long[10];
                this.second = new long[10];
                this.third = new long[10];
                return;
            default:
                this.kind = kind;
                this.first = Collections.EMPTY_LIST;
                this.second = Collections.EMPTY_LIST;
                return;
        }
    }

    /**
     * Holds the resolver and values that toString reports, plus a fresh Metadata in third.
     */
    public TaggedHolder(ContentResolver contentResolver, ContentValues contentValues) {
        this.kind = 4;
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        this.first = contentResolver;
        this.second = contentValues;
        this.third = new Metadata(4);
    }
}
