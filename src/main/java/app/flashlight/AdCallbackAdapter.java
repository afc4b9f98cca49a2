package app.flashlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsAnimation;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.aj;
import com.google.android.gms.internal.ads.da_2;
import com.google.android.gms.internal.ads.h2_2;
import com.google.android.gms.internal.ads.mw;
import com.google.android.gms.internal.ads.n3_2;
import com.google.android.gms.internal.ads.r0_2;
import com.google.android.gms.internal.ads.tq;
import com.google.android.gms.internal.ads.w8_2;
import com.google.android.gms.internal.ads.z8_2;
import com.google.android.gms.internal.ads.zi;
import com.google.android.gms.internal.ads.zzaee;
import com.google.android.gms.internal.ads.zzaef;
import com.google.android.gms.internal.ads.zzaeo;
import com.google.android.gms.internal.ads.zzaeu;
import com.google.android.gms.internal.ads.zzaev;
import com.google.android.gms.internal.ads.zzaex;
import com.google.android.gms.internal.ads.zzapn;
import com.google.android.gms.internal.ads.zzapo;
import com.google.android.gms.internal.ads.zzapx;
import com.google.android.gms.internal.ads.zzaqb;
import com.google.android.gms.internal.ads.zzast;
import com.google.android.gms.internal.ads.zzbct;
import com.google.android.gms.internal.ads.zzbhe;
import com.google.android.gms.internal.ads.zzbkf;
import com.google.android.gms.internal.ads.zzbsf;
import com.google.android.gms.internal.ads.zzbso;
import com.google.android.gms.internal.ads.zzbtz;
import com.google.android.gms.internal.ads.zzbvg;
import com.google.android.gms.internal.ads.zzcen;
import com.google.android.gms.internal.ads.zzcep;
import com.google.android.gms.internal.ads.zzcer;
import com.google.android.gms.internal.ads.zzcig;
import com.google.android.gms.internal.ads.zzcit;
import com.google.android.gms.internal.ads.zzcjl;
import com.google.android.gms.internal.ads.zzclh;
import com.google.android.gms.internal.ads.zzcna;
import com.google.android.gms.internal.ads.zzcsh;
import com.google.android.gms.internal.ads.zzdoc;
import com.google.android.gms.internal.ads.zzdpc;
import com.google.android.gms.internal.ads.zzdpu;
import com.google.android.gms.internal.ads.zzdqc;
import com.google.android.gms.internal.ads.zzdqe;
import com.google.android.gms.internal.ads.zzdra;
import com.google.android.gms.internal.ads.zzdxh;
import com.google.android.gms.internal.ads.zzekb;
import com.google.android.gms.internal.ads.zzeq;
import com.google.android.gms.internal.ads.zzer;
import com.google.android.gms.internal.ads.zzfg;
import com.google.android.gms.internal.ads.zzfgm;
import com.google.android.gms.internal.ads.zzfhw;
import com.google.android.gms.internal.ads.zzfif;
import com.google.android.gms.internal.ads.zzfii;
import com.google.android.gms.internal.ads.zzfij;
import com.google.android.gms.internal.ads.zzfil;
import com.google.android.gms.internal.ads.zzfip;
import com.google.android.gms.internal.ads.zzfj;
import com.google.android.gms.internal.ads.zzgw;
import com.google.android.gms.internal.ads.zzgzl;
import com.google.android.gms.internal.ads.zzha;
import com.google.android.gms.internal.ads.zzhb;
import com.google.android.gms.internal.ads.zzikf;
import com.google.android.gms.internal.ads.zzikh;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.internal.play_billing.zzhg;
import com.google.android.gms.internal.play_billing.zzjz;
import com.google.android.gms.internal.play_billing.zzkd;
import com.google.android.gms.internal.play_billing.zzkl;
import com.google.android.gms.internal.play_billing.zzks;
import com.google.android.gms.internal.play_billing.zzku;
import com.google.android.gms.internal.play_billing.zzli;
import com.google.android.gms.internal.play_billing.zzlk;
import com.google.android.gms.internal.play_billing.zzlq;
import com.google.android.gms.internal.play_billing.zzlu;

import app.ads.AdHolder;
import builders.TaggedBuilder;
import checks.Intrinsics;
import control.ActivityResultHandler;
import destinations.UploadTargets;
import encoding.PayloadEncoding;
import events.ViewFinder;
import futures.EventTracker;
import graphics.EdgeInsets;
import layout.LayoutResult;
import tagged.ReportUtils;
import tagged.TaggedEvent;
import tagged.TaggedListener;
import tagged.TaggedPayloadEvent;
import transforms.PayloadTransformer;
import transport.TransportHub;
import worker.BillingClient;
import worker.BillingResult;
import worker.ResultCallback;
import worker.ResultListener;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/** Shared callback implementation; {@code kind} selects which role an instance plays. */
public class AdCallbackAdapter implements ResultListener, TaggedListener, CustomEventBannerListener, CustomEventNativeListener, ResultCallback, zzaef, zzapn, zzast, zzcep, zzgzl, zzha, zzfil, MediationAdLoadCallback, zzbkf, zzclh {
    /**
     * kind is fixed at construction and picks the branch in most methods. target and owner hold
     * different types per kind and each method casts them, so a mismatched kind fails with
     * ClassCastException.
     */
    public final int kind;
    public Object target;
    public Object owner;

    public AdCallbackAdapter(int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 2:
                this.target = new TaggedBuilder();
                this.owner = null;
                break;
            default:
                this.target = new androidx.lifecycle.d0_2();
                this.owner = new EventTracker();
                // target and owner must be set before this call, since onEvent casts both.
                onEvent(TaggedListener.INITIAL);
                break;
        }
    }

    public AdCallbackAdapter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public AdCallbackAdapter(LayoutResult layoutResult) {
        this.kind = 2;
        this.target = new TaggedBuilder();
        this.owner = layoutResult;
    }

    public AdCallbackAdapter(zzapx zzapxVar) {
        this.kind = 15;
        this.owner = zzapxVar;
        // Four-byte reader that d reuses for each entry.
        this.target = new zzeq(4, new byte[4]);
    }

    public AdCallbackAdapter(Object ignored, Object target, Object owner, int kind) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    public AdCallbackAdapter(Context context) {
        this.kind = 16;
        this.owner = context;
        this.target = null;
    }

    public AdCallbackAdapter(zzfg zzfg) {
        this.kind = 14;
        this.target = zzfg;
        // Scratch buffer that f resizes for every search.
        this.owner = new zzer();
    }

    public AdCallbackAdapter(int kind, Object target, Object owner) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    public AdCallbackAdapter(WindowInsetsAnimation.Bounds bounds) {
        this.kind = 7;
        this.target = EdgeInsets.fromPlatform(bounds.getLowerBound());
        this.owner = EdgeInsets.fromPlatform(bounds.getUpperBound());
    }

    public void onEvent(ViewFinder viewFinder) {
        EventTracker tracker = (EventTracker) owner;

        ((androidx.lifecycle.d0_2) target).j(viewFinder);
        // The event always reaches target first. Only TaggedEvent completes and only
        // TaggedPayloadEvent fails the tracker; other events leave it untouched.
        if (viewFinder instanceof TaggedEvent) {
            tracker.complete((TaggedEvent) viewFinder);
        } else if (viewFinder instanceof TaggedPayloadEvent) {
            tracker.fail(((TaggedPayloadEvent) viewFinder).payload);
        }
    }

    public AdCallbackAdapter(zzaeo zzaeo) {
        this.kind = 12;
        this.target = zzaeo;
        // Starts false and is set once the extension class is found missing.
        this.owner = new AtomicBoolean(false);
    }

    @Override
    public zzaee f(zzaev zzaev, long timeUs) {
        long position = zzaev.zzn();
        // At most 20000 bytes are searched from the current input position. For example, position
        // 5000 in a 12000-byte input reads 7000 bytes.
        int bytesToSearch = (int) Math.min(20000L, zzaev.zzo() - position);
        zzer buffer = (zzer) this.owner;
        buffer.y(bytesToSearch);
        zzaev.j(buffer.a, 0, bytesToSearch);
        int searchPosition = -1;
        int previousPacketPosition = -1; // 之前包的位置
        // -9223372036854775807L marks "no timestamp" throughout. previousPacketTimeUs keeps it
        // until a pack with a readable timestamp lies at least 100 ms before timeUs.
        long previousPacketTimeUs = -9223372036854775807L;

        while (buffer.B() >= 4) {
            byte[] data = buffer.a;
            int packetStartCode = r0_2.d(buffer.b, data); // 包的起始码（高24位）和ID（低8位）
            if (packetStartCode != 442) { // 0x000001BA
                // 过滤没有用的包
                buffer.G(1);
                continue;
            }
            buffer.G(4); // 前移4个字节
            long readUs = n3_2.a(buffer);
            // 排除未读取出来的读取结果
            if (readUs != -9223372036854775807L) {
                long threadTimeUs = ((zzfg) target).c(readUs);
                if (threadTimeUs > timeUs) {
                    if (previousPacketTimeUs == -9223372036854775807L) {
                        // There is no earlier timestamp in this window, so the target lies before
                        // it. Result type -1 carries this timestamp and the window start.
                        return new zzaee(-1, threadTimeUs, position);
                    }
                    // The target falls between the previous pack and this one, so the result
                    // points at the previous pack's offset.
                    return new zzaee(0, -9223372036854775807L, position + previousPacketPosition);
                }
                // A pack less than 100 ms before the target is accepted as is. With timeUs
                // 5,000,000, a pack at 4,950,000 returns this offset, while one at 4,800,000 is
                // remembered and the scan continues.
                if (100000 + threadTimeUs > timeUs) // 100毫秒
                    return new zzaee(0, -9223372036854775807L, position + buffer.b);
                previousPacketPosition = buffer.b;
                previousPacketTimeUs = threadTimeUs;
            }
            // buffer.c is the end of the filled data. Every E(oldPosition) below therefore moves
            // the read position to the end, which leaves too few bytes for the outer loop to go
            // on.
            int oldPosition = buffer.c;
            // Skip the rest of this pack; on truncated data jump to the end of the buffer.
            skipPack: {
                if (buffer.B() < 10) {
                    buffer.E(oldPosition);
                    break skipPack;
                }
                buffer.G(9);
                // Only the low 3 bits of this byte count extra bytes, so 0 to 7 bytes are skipped.
                int skipLength = buffer.K() & 7;
                if (buffer.B() < skipLength) {
                    buffer.E(oldPosition);
                    break skipPack;
                }
                buffer.G(skipLength);
                if (buffer.B() < 4) {
                    buffer.E(oldPosition);
                    break skipPack;
                }
                int marker = r0_2.d(buffer.b, buffer.a);
                if (marker == 443) { // 0x000001BB
                    buffer.G(4);
                    // This 16-bit length says how many header bytes follow. A length running past
                    // the data ends the scan at the buffer end.
                    int dataLength = buffer.L();
                    if (buffer.B() < dataLength) {
                        buffer.E(oldPosition);
                        break skipPack;
                    }
                    buffer.G(dataLength);
                }
                // 检测在该包之后是否还有其他的PES/SYSTEM包
                while (buffer.B() >= 4) {
                    marker = r0_2.d(buffer.b, buffer.a);
                    // Stop at the next pack start, at code 441, or at any word whose top 24 bits
                    // are not 0x000001. Any other word starts a packet whose length is skipped.
                    if (marker == 442 || marker == 441 || marker >>> 8 != 1) {
                        break;
                    }
                    buffer.G(4);
                    if (buffer.B() < 2) {
                        buffer.E(oldPosition);
                        break;
                    }
                    int packetLength = buffer.L();
                    // The clamp keeps a length that runs past the data at its end. For example,
                    // b=100, length 500 and c=400 give 400.
                    buffer.E(Math.min(buffer.c, buffer.b + packetLength));
                }
            }
            // Updated after each pack, so the -2 result points just past the last pack scanned.
            searchPosition = buffer.b;
        }
        // Every timestamp seen was at least 100 ms before the target, so type -2 returns the last
        // one with the offset after the scan. With no readable timestamp at all, zzaee.d is
        // returned.
        if (previousPacketTimeUs != -9223372036854775807L) {
            return new zzaee(-2, previousPacketTimeUs, searchPosition + position);
        }
        return zzaee.d;
    }

    @Override
    public void d(zzer data) {
        zzapx zzapx = (zzapx) owner;

        // Each K() consumes a byte. The first must be 0 and the second must have its top bit set,
        // or the data is ignored.
        if (data.K() != 0) return;
        if ((data.K() & 0x80) == 0) return;

        data.G(6);

        // Entries are 4 bytes each and a shorter tail is ignored. For example, 14 remaining bytes
        // give 3 entries.
        int packetCount = data.B() / 4;
        for (int i = 0; i < packetCount; ++i) {
            zzeq buffer = (zzeq) target;
            data.H(buffer.a, 0, 4);
            buffer.d(0);
            // Entry layout: a 16-bit number, 3 skipped bits, then 13 bits that are read as a pid
            // only when the number is not 0.
            int programNumber = buffer.h(16);
            buffer.f(3);
            if (programNumber == 0) {
                buffer.f(13);
            } else {
                int pid = buffer.h(13);
                // A pid already in g keeps its existing zzapo, so repeated entries never replace
                // it.
                if (zzapx.g.get(pid) == null) {
                    zzapo zzapo = new zzapo(new h2_2(zzapx, pid));
                    zzapx.g.put(pid, zzapo);
                }
            }
        }
        // Key 0 is removed after the loop, whether or not it was added.
        zzapx.g.remove(0);
    }

    /**
     * Returns null when the extension class is missing. Only that absence is remembered; the
     * constructor is looked up again on each call.
     */
    public zzaeu createExtractor(Object... args) {
        AtomicBoolean atomicBoolean = (AtomicBoolean) owner;
        Constructor constructor = null;
        // The flag and the lookup share one lock, so after the first ClassNotFoundException no
        // thread retries. Construction itself runs outside the lock.
        synchronized (atomicBoolean) {
            if (!atomicBoolean.get()) {
                try {
                    constructor = ((zzaeo) target).zza_6();
                } catch (ClassNotFoundException unused) {
                    ((AtomicBoolean) owner).set(true);
                } catch (Exception e) {
                    // Any other lookup failure is rethrown and leaves the flag clear, so the next
                    // call tries again.
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }
        if (constructor == null) {
            return null;
        }
        try {
            // Construction failures surface as IllegalStateException, not as null.
            return (zzaeu) constructor.newInstance(args);
        } catch (Exception e2) {
            throw new IllegalStateException("Unexpected error creating extractor", e2);
        }
    }

    public AdCallbackAdapter(zzdqe zzdqe, ViewGroup viewGroup) {
        this.kind = 25;
        // target must also work as zzdqe, View.OnTouchListener and View.OnClickListener, since B,
        // zzc_3, zzd and zza_3 cast it to each.
        this.target = (zzbct) zzdqe;
        this.owner = viewGroup;
    }

    public AdCallbackAdapter(Context context, zzku zzku) {
        this.kind = 9;
        AdHolder adHolder = new AdHolder();
        // Any failure setting up the transport is swallowed and only sets adHolder.active, so this
        // constructor does not throw from here.
        try {
            TransportHub.initialize(context);

            PayloadEncoding encoding = new PayloadEncoding("proto");
            adHolder.target = TransportHub.getInstance().newFactory(UploadTargets.DEFAULT)
                    .getTransport("PLAY_BILLING_LIBRARY",
                            encoding,
                            new PayloadTransformer(9));
        } catch (Throwable unused) {
            adHolder.active = true;
        }
        this.owner = adHolder;

        this.target = zzku;
    }

    public AdCallbackAdapter(da_2 graph, Context context, String key) {
        this.kind = 22;
        zzikh contextProvider = zzikh.a(context);
        zzikf providerK0 = graph.K0;
        zzikf providerL0 = graph.L0;
        zzfgm zzfgm = new zzfgm(providerK0, providerL0, contextProvider);
        zzikf fhwProvider = zzikf.a(new zzfhw(providerK0));
        zzikf ziProvider = zzikf.a(zi.a);
        zzikf providerD = graph.d;
        zzikh providerH = graph.H;
        int ignored = aj.a;
        // target and owner are both built from the same fifProvider, fhwProvider and ziProvider.
        zzikf fifProvider = zzikf.a(new zzfif(contextProvider, providerD, providerH, zzfgm, fhwProvider, ziProvider));
        this.target = zzikf.a(new zzfip(fifProvider, fhwProvider, ziProvider));
        zzikh keyProvider = zzikh.b(key);
        zzcna zzcna = graph.j;
        zzikf providerI = graph.I;
        zzikf providerL = graph.l;
        this.owner = zzikf.a(new zzfij(keyProvider, fifProvider, contextProvider, fhwProvider, ziProvider, zzcna, providerI, providerL));
    }

    @Override
    public zzhb zza_5() {
        switch (kind) {
            case 20: {
                zzcit zzcit = (zzcit) target;
                zzhb zza2 = ((zzha) owner).zza_5();
                z8_2 z8 = new z8_2(zzcit);
                return new zzcig(zzcit.Z, zza2, zzcit.y0, zzcit.z0, zzcit, z8);
            }
            default: {
                int ignored = zzcit.F0;
                zzhb zza = ((zzha) target).zza_5();
                byte[] copy = (byte[]) owner;
                zzgw byteSource = new zzgw(copy);
                // owner must be a byte array here; its length is passed alongside the source.
                w8_2 wrapped = new w8_2(byteSource, copy.length, zza);
                return wrapped;
            }
        }
    }

    @Override
    public void zzb() {
        byte[] bytes = zzfj.b;
        int length = bytes.length;
        zzer zzer = ((zzer) owner);
        zzer.z(0, bytes);
    }

    @Override
    public JSONObject zzc_3() {
        return ((zzdqe) target).zzp();
    }

    @Override
    public JSONObject zzd() {
        return ((zzdqe) target).zzq();
    }

    private void reportFailure(final Throwable th) {
    }

    @Override
    public File zza_4() {
        // Built on the first call and reused afterwards. This only names a "volley" folder under
        // the cache directory and does not create it on disk.
        if (target == null) {
            target = new File(((Context) owner).getCacheDir(), "volley");
        }
        return (File) target;
    }

    @Override
    public void c(Object object) {
        switch (this.kind) {
            case 19:
                ((zzcer) this.target).zza(object);
                break;
            case 23: {
                String label = (String) this.target;
                String result = (String) object;
                zzcsh zzcsh = (zzcsh) this.owner;
                List list = zzcsh.b();
                ArrayList urls = zzcsh.p0.b(zzcsh.n0, zzcsh.o0, false, label, result, list, zzcsh.x0, zzcsh.B0);
                zzcsh.q0.a(urls, zzcsh.w0);
                break;
            }
            case 24: {
                zzdoc zzdoc = (zzdoc) this.owner;
                View view = (View) this.target;
                zzekb zzekb = (zzekb) object;
                zzcjl zzcjl = zzdoc.m.j();
                // Applied only when p allows it and the result, the engine from m and the view are
                // all present.
                if (zzdoc.p.c() && zzekb != null && zzcjl != null && view != null) {
                    zzt.zzu().e(zzekb.a, view);
                }
                break;
            }
            default: {
                zzdxh zzdxh = (zzdxh) this.target;
                Bundle bundle = ((zzdra) this.owner).d.e;
                ReportUtils.recordEvent(zzdxh.X, bundle);
                break;
            }
        }
    }

    @Override
    public void B(MotionEvent motionEvent) {
        ((View.OnTouchListener) ((zzbct) this.target)).onTouch(null, motionEvent);
    }

    public AdCallbackAdapter(int kind, boolean flag) {
        // The flag is not stored, and target and owner stay null.
        this.kind = kind;
    }

    @Override
    public Object onSuccess_2(Object result) {
        MediationBannerAd mediationBannerAd = (MediationBannerAd) result;

        zzbvg zzbvg = (zzbvg) target;
        zzbtz zzbtz = (zzbtz) owner;

        if (mediationBannerAd == null) {
            zzo.zzi("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
            try {
                zzbvg.zzf("Adapter returned null.");
                return null;
            } catch (RemoteException e) {
                zzo.zzg("", e);
                return null;
            }
        }
        // A RemoteException while handing over the view is only logged; the mw result is still
        // returned.
        try {
            View view = mediationBannerAd.getView();
            ObjectWrapper objectWrapper = new ObjectWrapper(view);
            zzbvg.x(objectWrapper);
        } catch (RemoteException e) {
            zzo.zzg("", e);
        }
        return new mw(18, zzbtz);
    }

    @Override
    public void onFailure(String message) {
        // A failure given only as text becomes code 0 with the domain "undefined".
        onFailure(new AdError(0, message, "undefined"));
    }

    @Override
    public void onFailure(AdError adError) {
        try {
            ((zzbvg) target).b(adError.zza());
        } catch (RemoteException e) {
            zzo.zzg("", e);
        }
    }

    @Override
    public void v(Throwable th) {
        // Kinds other than 19, 23 and 24 ignore the failure.
        switch (this.kind) {
            case 19:
                ((zzcep) this.owner).zza_3();
                break;
            case 23:
                zzcsh zzcsh = (zzcsh) this.owner;
                // Same call as the success path in c, with a null result and a null second
                // argument.
                ArrayList list = zzcsh.p0.b(zzcsh.n0, zzcsh.o0, false, (String) target, null, zzcsh.b(), zzcsh.x0, zzcsh.B0);
                zzcsh.q0.a(list, null);
                break;
            case 24:
                // The error is reported only while this flag is on; otherwise the failure is
                // dropped.
                if (((Boolean) zzbd.zzc().a(zzbhe.r6)).booleanValue()) {
                    zzt.zzh().e("omid native display exp", th);
                    break;
                }
                break;
        }
    }

    @Override
    public void a(zzfg sampleHolder, zzaex newFormat, zzaqb newStream) {

    }

    @Override
    public void zza_3() {
        switch (this.kind) {
            case 17:
                com.google.android.gms.ads.internal.util.zze.zza("callJs > getEngine: Promise rejected");
                zzbso engineError = new zzbso("Unable to obtain a JavascriptEngine.");
                zzcen zzcen = (zzcen) this.target;
                zzcen.b(engineError);
                zzbsf zzbsf = (zzbsf) this.owner;
                zzbsf.d();
                break;
            default:
                tq clickKeys = zzdpc.x0;
                zzbct zzbct = (zzbct) this.target;
                Map viewMap = ((zzdqe) zzbct).zzk();
                if (viewMap == null) {
                    break;
                }
                int m0 = clickKeys.m0;
                int i = 0;
                // Click only when at least one of the known keys is present.
                while (true) {
                    // m0 is the number of keys to check. Stopping at the first match means onClick
                    // runs at most once.
                    if (i >= m0) {
                        break;
                    } else if (viewMap.get((String) clickKeys.get(i)) != null) {
                        ((View.OnClickListener) zzbct).onClick((ViewGroup) this.owner);
                        break;
                    } else {
                        i++;
                    }
                }
                break;
        }
    }

    @Override
    public void resetFlag() {
        BillingManager.debugEnabled = false;
    }

    @Override
    public void g(String description, int errorCode, String failingUrl, boolean success) {
        switch (kind){
            case 26:
                zzdpu zzdpu = (zzdpu) target;
                Map map = (Map) owner;
                HashMap hashMap = new HashMap();
                hashMap.put("messageType", "htmlLoaded");
                // The id is copied from owner's "id" entry; a missing id is sent as null.
                hashMap.put("id", (String) map.get("id"));
                zzdpu.b.d(hashMap);
                break;
            case 27:
                zzdqc zzdqc = (zzdqc) target;
                Map map2 = (Map) owner;
                HashMap hashMap2 = new HashMap();
                hashMap2.put("messageType", "validatorHtmlLoaded");
                hashMap2.put("id", (String) map2.get("id"));
                zzdqc.b.d(hashMap2);
                break;
            default:
                zzcen zzcen = (zzcen) owner;
                if (success) {
                    if (((Boolean) zzbd.zzc().a(zzbhe.N2)).booleanValue()) {
                        ReportUtils.recordEvent("rendering-webview-load-html-end", (Bundle) target);
                    }
                    zzcen.a(null);
                    break;
                } else {
                    // For example, code -2, description "x" and URL "u" give "Ad Web View failed
                    // to load. Error code: -2, Description: x, Failing URL: u".
                    zzcen.b(new Exception(String.valueOf("Ad Web View failed to load. Error code: ").concat(String.valueOf(errorCode)).concat(", Description: " + description + ", Failing URL: " + failingUrl)));
                    break;
                }
        }
    }

    @Override
    public void onBillingResult(BillingResult billingResult) {
        BillingManager result = (BillingManager) this.target;

        Intrinsics.checkNotNull("billingResult", billingResult);
        // Only code 0 goes on to the query. On that path a null billingClient means nothing else
        // happens and no failure is posted.
        if (billingResult.responseCode == 0) {
            BillingClient billingClient = result.billingClient;
            if (billingClient != null) {
                billingClient.query(result.queryParams,
                        new ActivityResultHandler(1, result, (Activity) this.owner));
            }
        } else {
            // On any other code the debug flag is cleared before FAIL is posted.
            BillingManager.debugEnabled = false;
            result.scope.post(NoVideoAdDialogFragment.FAIL);
        }
    }

    public AdCallbackAdapter(Object owner, Object target, int kind, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    /**
     * Returns owner unchanged, which is null for kind 2 made by the one-argument constructor.
     */
    public Object buildResult(TaggedBuilder taggedBuilder) {
        return ((LayoutResult) this.owner);
    }

    /**
     * All seven values are written into the shared builder, so each call overwrites the last. The
     * return value is owner, whatever the arguments.
     */
    public Object buildLayoutParams(float a, float b, Object c, Object d, float e, float f, float g) {
        TaggedBuilder taggedBuilder = (TaggedBuilder) this.target;
        taggedBuilder.a = a;
        taggedBuilder.b = b;
        taggedBuilder.c = c;
        taggedBuilder.d = d;
        taggedBuilder.e = e;
        taggedBuilder.f = f;
        taggedBuilder.g = g;
        return buildResult(taggedBuilder);
    }

    public void setCardPadding(int left, int top, int right, int bottom) {
        CardView cardView = (CardView) this.owner;

        // Padding is stored in p0 and added to the base rect o0. For example, o0 (2, 3, 2, 3) plus
        // 10 on each side passes (12, 13, 12, 13).
        cardView.p0.set(left, top, right, bottom);
        Rect rect = cardView.o0;
        CardView.a(cardView, rect.left + left, rect.top + top, rect.right + right, rect.bottom + bottom);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 7:
                // Kind 7 keeps the lower bound in target and the upper bound in owner.
                return "Bounds{lower=" + this.target + " upper=" + this.owner + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public void onAdLoaded(UnifiedNativeAdMapper unifiedNativeAdMapper) {
        zzo.zzd("Custom event adapter called onAdLoaded.");
        ((MediationNativeListener) owner).onAdLoaded((CustomEventAdapter) target, unifiedNativeAdMapper);
    }

    @Override
    public void onAdLoaded(View view) {
        zzo.zzd("Custom event adapter called onAdLoaded.");
        CustomEventAdapter customEventAdapter = (CustomEventAdapter) this.target;
        // The view is stored on the adapter before the listener hears of the load.
        customEventAdapter.a = view;

        ((MediationBannerListener) this.owner).onAdLoaded(customEventAdapter);
    }

    @Override
    public void onAdOpened() {
        // Kind 3 reports to a banner listener; every other kind treats owner as a native listener.
        switch (this.kind) {
            case 3:
                zzo.zzd("Custom event adapter called onAdOpened.");
                ((MediationBannerListener) this.owner).onAdOpened((CustomEventAdapter) this.target);
                return;
            default:
                zzo.zzd("Custom event adapter called onAdOpened.");
                ((MediationNativeListener) this.owner).onAdOpened((CustomEventAdapter) this.target);
        }
    }

    @Override
    public void onAdClosed() {
        switch (this.kind) {
            case 3:
                zzo.zzd("Custom event adapter called onAdClosed.");
                ((MediationBannerListener) this.owner).onAdClosed((CustomEventAdapter) this.target);
                return;
            default:
                zzo.zzd("Custom event adapter called onAdClosed.");
                ((MediationNativeListener) this.owner).onAdClosed((CustomEventAdapter) this.target);
        }
    }

    @Override
    public void onAdFailedToLoad(int i) {
        switch (this.kind) {
            case 3:
                zzo.zzd("Custom event adapter called onAdFailedToLoad.");
                ((MediationBannerListener) this.owner).onAdFailedToLoad((CustomEventAdapter) this.target, i);
                return;
            default:
                zzo.zzd("Custom event adapter called onAdFailedToLoad.");
                ((MediationNativeListener) this.owner).onAdFailedToLoad((CustomEventAdapter) this.target, i);
        }
    }

    @Override
    public void onAdLeftApplication() {
        switch (this.kind) {
            case 3:
                zzo.zzd("Custom event adapter called onAdLeftApplication.");
                ((MediationBannerListener) this.owner).onAdLeftApplication((CustomEventAdapter) this.target);
                return;
            default:
                zzo.zzd("Custom event adapter called onAdLeftApplication.");
                ((MediationNativeListener) this.owner).onAdLeftApplication((CustomEventAdapter) this.target);
        }
    }

    @Override
    public void onAdClicked() {
        switch (this.kind) {
            case 3:
                zzo.zzd("Custom event adapter called onAdClicked.");
                ((MediationBannerListener) this.owner).onAdClicked((CustomEventAdapter) this.target);
                return;
            default:
                zzo.zzd("Custom event adapter called onAdClicked.");
                ((MediationNativeListener) this.owner).onAdClicked((CustomEventAdapter) this.target);
        }
    }

    @Override
    public void onAdImpression() {
        // Impressions always go to the native listener, whatever the kind.
        zzo.zzd("Custom event adapter called onAdImpression.");
        ((MediationNativeListener) this.owner).onAdImpression((CustomEventAdapter) this.target);
    }

    @Override
    public void onAdFailedToLoad(AdError adError) {
        switch (this.kind) {
            case 3:
                zzo.zzd("Custom event adapter called onAdFailedToLoad.");
                ((MediationBannerListener) this.owner).onAdFailedToLoad((CustomEventAdapter) this.target, adError);
                return;
            default:
                zzo.zzd("Custom event adapter called onAdFailedToLoad.");
                ((MediationNativeListener) this.owner).onAdFailedToLoad((CustomEventAdapter) this.target, adError);
        }
    }

    /**
     * Reads owner, the zzfij provider built by the kind-22 constructor.
     */
    public zzfii buildComponent() {
        return (zzfii) ((zzikf) this.owner).zzb();
    }

    /**
     * Null events are dropped. This and the other log methods catch Throwable, so billing logging
     * never throws to the caller.
     */
    public void logEvent(zzjz zzjz) {
        if (zzjz == null) {
            return;
        }
        try {
            zzli builder = zzlk.v();
            builder.i((zzku) this.target);
            builder.h();
            zzlk.p((zzlk) builder.Y, zzjz);
            ((AdHolder) this.owner).logBillingEvent((zzlk) builder.e());
        } catch (Throwable th) {
            zze.g("BillingLogger", "Unable to log.", th);
        }
    }

    public void logEventWithCode(zzjz zzjz, int code) {
        try {
            zzhg builder = (zzks) ((zzku) this.target).h();
            builder.h();
            zzku.p((zzku) builder.Y, code);
            // The code is written into target for good, so every later event logged by this
            // instance carries it too.
            this.target = (zzku) builder.e();
            logEvent(zzjz);
        } catch (Throwable th) {
            zze.g("BillingLogger", "Unable to log.", th);
        }
    }

    public void logCustomEvent(zzkd zzkd) {
        if (zzkd == null) {
            return;
        }
        try {
            zzli builder = zzlk.v();
            builder.i((zzku) this.target);
            builder.h();
            zzlk.q((zzlk) builder.Y, zzkd);
            ((AdHolder) this.owner).logBillingEvent((zzlk) builder.e());
        } catch (Throwable th) {
            zze.g("BillingLogger", "Unable to log.", th);
        }
    }

    public void logPurchase(zzkl zzkl) {
        try {
            zzli builder = zzlk.v();
            builder.i((zzku) this.target);
            builder.h();
            zzlk.r((zzlk) builder.Y, zzkl);
            zzlk event = (zzlk) builder.e();
            ((AdHolder) this.owner).logBillingEvent(event);
        } catch (Throwable th) {
            zze.g("BillingLogger", "Unable to log.", th);
        }
    }

    public void logError(zzlq zzlq) {
        try {
            AdHolder holder = (AdHolder) this.owner;
            zzli builder = zzlk.v();
            builder.i((zzku) this.target);
            builder.h();
            zzlk.t((zzlk) builder.Y, zzlq);
            holder.logBillingEvent((zzlk) builder.e());
        } catch (Throwable th) {
            zze.g("BillingLogger", "Unable to log.", th);
        }
    }

    public void logBillingFlow(zzlu zzlu) {
        if (zzlu == null) {
            return;
        }
        try {
            zzli builder = zzlk.v();
            builder.i((zzku) this.target);
            builder.h();
            zzlk.u((zzlk) builder.Y, zzlu);
            ((AdHolder) this.owner).logBillingEvent((zzlk) builder.e());
        } catch (Throwable th) {
            zze.g("BillingLogger", "Unable to log.", th);
        }
    }
}
