/*
 * A single Runnable that carries an integer kind and two untyped references, owner and arg, and
 * whose run() switches on kind, casts the two references to the types that branch expects, and
 * performs one job. The jobs range from delivering a future's outcome to callbacks, cancelling or
 * chaining futures and notifying observers, to building telemetry events into a capped batch,
 * storing a consent setting and running a wrapped Runnable under a StrictMode policy. The
 * dispatcher holds only its three final fields, so any shared state lives in the objects owner and
 * arg point to, and several branches lock on those objects. Because nothing checks the pairing of
 * kind and argument types when an instance is built, a mismatch only surfaces as a
 * ClassCastException when run() executes.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.metrics.PlaybackStateEvent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.y0;

import browser.CustomTabsPackages;

import callback.CompletionCallback;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.client.zzu;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.nonagon.signalgeneration.TaggingLibraryJsInterface;
import com.google.android.gms.ads.nonagon.signalgeneration.zzau;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.a5_2;
import com.google.android.gms.internal.ads.ay;
import com.google.android.gms.internal.ads.bt;
import com.google.android.gms.internal.ads.dv;
import com.google.android.gms.internal.ads.mw;
import com.google.android.gms.internal.ads.tz;
import com.google.android.gms.internal.ads.wx;
import com.google.android.gms.internal.ads.wz;
import com.google.android.gms.internal.ads.xg;
import com.google.android.gms.internal.ads.xz;
import com.google.android.gms.internal.ads.zzadl;
import com.google.android.gms.internal.ads.zzazi;
import com.google.android.gms.internal.ads.zzbhe;
import com.google.android.gms.internal.ads.zzbid;
import com.google.android.gms.internal.ads.zzbro;
import com.google.android.gms.internal.ads.zzbv;
import com.google.android.gms.internal.ads.zzcei;
import com.google.android.gms.internal.ads.zzcfs;
import com.google.android.gms.internal.ads.zzcgw;
import com.google.android.gms.internal.ads.zzcjl;
import com.google.android.gms.internal.ads.zzckh;
import com.google.android.gms.internal.ads.zzclx;
import com.google.android.gms.internal.ads.zzcpj;
import com.google.android.gms.internal.ads.zzdm;
import com.google.android.gms.internal.ads.zzdtk;
import com.google.android.gms.internal.ads.zzdvl;
import com.google.android.gms.internal.ads.zzdxz;
import com.google.android.gms.internal.ads.zzdyi;
import com.google.android.gms.internal.ads.zzect;
import com.google.android.gms.internal.ads.zzed;
import com.google.android.gms.internal.ads.zzejz;
import com.google.android.gms.internal.ads.zzesm;
import com.google.android.gms.internal.ads.zzfgv;
import com.google.android.gms.internal.ads.zzfj;
import com.google.android.gms.internal.ads.zzfjo;
import com.google.android.gms.internal.ads.zzfkj;
import com.google.android.gms.internal.ads.zzfoh;
import com.google.android.gms.internal.ads.zzfor;
import com.google.android.gms.internal.ads.zzfot;
import com.google.android.gms.internal.ads.zzfou;
import com.google.android.gms.internal.ads.zzfox;
import com.google.android.gms.internal.ads.zzfoy;
import com.google.android.gms.internal.ads.zzfsj;
import com.google.android.gms.internal.ads.zzfsq;
import com.google.android.gms.internal.ads.zzfsv;
import com.google.android.gms.internal.ads.zzfxd;
import com.google.android.gms.internal.ads.zzgqg;
import com.google.android.gms.internal.ads.zzgzo;
import com.google.android.gms.internal.ads.zzibl;
import com.google.android.gms.internal.ads.zziff;
import com.google.android.gms.internal.ads.zzil;
import com.google.android.gms.internal.ads.zzim;
import com.google.android.gms.internal.ads.zzpm;
import com.google.android.gms.internal.ads.zzrb;
import com.google.android.gms.internal.measurement.zzbq;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.measurement.internal.zzaz;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zzgb;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzhj;
import com.google.android.gms.measurement.internal.zzhz;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzjl;
import com.google.android.gms.measurement.internal.zzlj;
import com.google.android.gms.measurement.internal.zznf;
import com.google.android.gms.measurement.internal.zznl;
import com.google.android.gms.measurement.internal.zzr;
import com.google.android.gms.tasks.TaskCompletionSource;

import executor.WorkerThreadFactory;

import measurement.MeasurementPrefs;
import measurement.ServiceRequestTask;
import measurement.ServiceTask;

import observer.ValueObserver;

import state.StateHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import util.concurrent.ExecutorFuture;
import util.concurrent.TaskWrapper;

/**
 * Runnable that performs one of several tasks, selected by {@code kind}.
 */
public final class TaskDispatcher implements Runnable {

    /**
     * Selects the branch in run() and toString(); values 0 through 28 each have a case, and any
     * other value falls to the default branch, which expects a WorkerThreadFactory as arg and a
     * Runnable as owner.
     */
    public final int kind;

    /**
     * Untyped on purpose: each branch casts owner and arg to its own types, so the pair must match
     * what the branch for kind expects.
     */
    public final Object owner;
    public final Object arg;

    /**
     * Stores the three values without checks, so a null or wrongly typed owner or arg is accepted
     * here and fails only inside run() for branches that dereference or cast it.
     */
    public TaskDispatcher(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    /**
     * Used by kind 21: only the first element of the zzdtk array is read, a null element means
     * nothing is queued, and an empty array throws ArrayIndexOutOfBoundsException.
     */
    private void prependTask() {
        zzau zzau = (zzau) owner;
        zzdtk zzdtk = ((zzdtk[]) arg)[0];

        if (zzdtk != null) {
            zzfkj queue = zzau.n0;
            bt entry = zzgzo.a(zzdtk);
            // The deque inside the zzfkj is modified while holding that object's monitor, so the
            // insertion is serialized with other code that locks the same queue; addFirst puts the
            // converted entry ahead of everything already queued.
            synchronized (queue) {
                queue.a.addFirst(entry);
            }
        }
    }

    /**
     * Used by kind 25 as a wait/notify handoff: the value is computed and stored while holding the
     * AtomicReference's monitor, then a thread waiting on that same object is woken.
     */
    private void completeWithResult() {
        AtomicReference atomicReference = (AtomicReference) owner;
        // notify() needs this monitor held, which the synchronized block provides; it sits in
        // finally so a waiter is still woken when computing the value throws, in which case the
        // reference keeps its previous value.
        synchronized (atomicReference) {
            try {
                zzic service = (zzic) ((zzlj) arg).Y;
                atomicReference.set(service.m0.x(service.q().w(), zzfy.c0));
            } finally {
                ((AtomicReference) owner).notify();
            }
        }
    }

    /**
     * Used by kind 27, with arg a zznf and owner a zzgb; the connection bookkeeping happens under
     * the zznf monitor and the executor teardown after it.
     */
    private void onServiceConnected() {
        zznf zznf = (zznf) arg;
        synchronized (zznf) {
            // The flag is cleared before the I() check, so it ends up false even when the
            // connection is not installed.
            zznf.a = false;
            zznl zznl = zznf.c;
            // When I() returns true the zzgb in owner is not stored and E() and G() are not
            // called, but the executor below is still shut down.
            if (!zznl.I()) {
                zzgu zzgu = ((zzic) zznl.Y).o0;
                zzic.l(zzgu);
                zzgu.w0.a("Connected to remote service");
                zzgb zzgb = (zzgb) owner;
                zznl.q();
                // owner is passed to Preconditions.h before it is stored in n0, and n0 is assigned
                // before E() and G() are called.
                Preconditions.h(zzgb);
                zznl.n0 = zzgb;
                zznl.E();
                zznl.G();
            }
        }
        ExecutorService executorService = ((zznf) arg).c.q0;
        // Runs outside the synchronized block whether or not the connection was installed;
        // shutdownNow interrupts running tasks and drops queued ones, and nulling q0 afterwards
        // makes a repeated run skip this step.
        if (executorService != null) {
            executorService.shutdownNow();
            ((zznf) arg).c.q0 = null;
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // owner is a Future and arg a PrefsManager; exactly one of onSuccess or onFailure is
            // called for each run that reaches a result or exception.
            case 0: {
                PrefsManager prefsManager = (PrefsManager) arg;
                Object result;

                try {
                    result = FutureResults.getUninterruptibly((Future<Object>) owner);
                } catch (ExecutionException e) {
                    var cause = e.getCause();

                    // An ExecutionException is unwrapped to its cause when there is one; the null
                    // check keeps onFailure from ever receiving null, passing the wrapper instead.
                    if (cause == null) {
                        prefsManager.onFailure(e);
                        return;
                    }

                    prefsManager.onFailure(cause);
                    return;
                } catch (RuntimeException | Error e) {
                    prefsManager.onFailure(e);
                    return;
                }

                // onSuccess is called outside the try, so an exception thrown by the callback
                // itself propagates out of run() instead of being routed to onFailure.
                prefsManager.onSuccess(result);
                break;
            }
            // Timeout watchdog: owner is the Future being watched and arg an optional Runnable; a
            // future that already finished or was cancelled is left alone and the Runnable is not
            // run.
            case 1: {
                Future future = (Future) this.owner;
                if (!future.isDone() && !future.isCancelled()) {
                    Runnable runnable = (Runnable) this.arg;
                    // cancel(true) permits interrupting the thread running the task; the fallback
                    // Runnable runs only after the cancel and the log line, and only when it is
                    // non-null.
                    future.cancel(true);
                    zze.f("BillingClient", "Async task is taking too long, cancel it!");
                    if (runnable != null) {
                        runnable.run();
                    }
                }

                break;
            }
            case 2: {
                // Hands the zzbv in arg to e() on the zzadl's field b.
                zzadl zzadl = (zzadl) this.owner;
                zzbv zzbv = (zzbv) this.arg;
                String info = zzfj.a;
                zzadl.b.e(zzbv);
                break;
            }
            case 3:
                // Propagates cancellation one way: when the a5_2 in arg has been cancelled the
                // Future in owner is cancelled with interruption allowed; otherwise nothing
                // happens.
                if (((a5_2) this.arg).isCancelled()) {
                    ((Future) this.owner).cancel(true);
                }
                break;
            case 4: {
                zzbro zzbro = (zzbro) owner;
                String str = (String) arg;
                // A null X means the URL in arg is dropped without error.
                zzcjl zzcjl = zzbro.X;
                if (zzcjl != null) {
                    zzcjl.loadUrl(str);
                }

                break;
            }
            // Passes the string in arg together with a null second argument to zzc on owner.
            case 5:
                ((zzu) this.owner).zzc((String) this.arg, null);
                break;
            case 6: {
                zzcgw zzcgw = (zzcgw) owner;
                String str2 = (String) arg;

                // The message in arg is reported as an "exception" event with "what" and "extra"
                // keys only when s0 is set; otherwise it is dropped.
                zzcfs zzcfs = zzcgw.s0;
                if (zzcfs != null) {
                    zzcfs.c("exception", "what", "ExoPlayerAdapter exception", "extra", str2);
                }
                break;
            }
            case 7: {
                // The mw is built before the lock is taken and is only used when both f and d are
                // set.
                mw mwVar = new mw(21, (zzckh) owner);
                zzejz zzejz = (zzejz) arg;
                // Under the zzejz monitor, f and d must both be non-null; f is then handed to h()
                // with the mw, cleared, and X(null) is called on d, so a second run finds f null
                // and does nothing; if d is null, f stays in place.
                synchronized (zzejz) {
                    if (zzejz.f != null) {
                        zzcjl webView = zzejz.d;
                        if (webView != null) {
                            zzt.zzu().h(zzejz.f, mwVar);
                            zzejz.f = null;
                            webView.X(null);
                        }
                    }
                }
                break;
            }

            case 8:
                // Does not run the task here: owner and arg are wrapped in a TaskWrapper of kind 8
                // and submitted to the zzcei.f executor.
                zzcei.f.execute(new TaskWrapper(8, (zzcpj) owner, (Runnable) arg));
                break;
            case 9: {
                // zzdm.f acts as a countdown: each run decrements it and only the run that brings
                // it to zero applies arg; with f at 2, the first run leaves 1 and changes nothing,
                // the second reaches 0 and proceeds.
                zzdm zzdm = (zzdm) owner;
                final Object obj = this.arg;
                if (--zzdm.f == 0) {
                    Object obj2 = zzdm.d;
                    // d is replaced with arg even when the two are equal; only the notifications
                    // below depend on a difference, and equals is called on the old value, so d
                    // must not be null.
                    zzdm.d = obj;
                    if (!obj2.equals(obj)) {
                        wx wxVar = zzdm.c;

                        wxVar.getClass();

                        final int intValue = ((Integer) obj).intValue();
                        final int intValue2 = ((Integer) obj2).intValue();

                        final ay ayVar = wxVar.a;
                        ayVar.q();

                        // When the value changed, the new Integer is passed to r() with 1 and 10
                        // and with 2 and 10, then event 21 carrying a dv built from the new value
                        // is posted on ayVar.m and d() is called on it.
                        ayVar.r(1, 10, (Integer) obj);
                        ayVar.r(2, 10, (Integer) obj);

                        dv dvVar = new dv(intValue);

                        zzed zzed = ayVar.m;
                        zzed.c(21, dvVar);
                        zzed.d();
                    }
                }
                break;
            }

            // Same shape as kind 5, but zzc is reached through owner's field d.
            case 10:
                ((zzdyi) owner).d.zzc((String) arg, null);
                break;
            // owner is a zzect supplying the zzdxz, arg the Context used for binding.
            case 11: {
                zzect zzect = (zzect) owner;
                Context context = (Context) arg;
                zzdxz zzdxz = zzect.Y;
                zzbid zzn = zzt.zzn();
                // getAndSet(true) on the object returned by zzt.zzn() lets only the first run
                // store the context and try to bind; later runs skip everything even when that
                // first run found no package or f was already set, so no retry happens.
                if (!zzn.b.getAndSet(true)) {
                    zzn.c = context;
                    zzn.d = zzdxz;
                    if (zzn.f == null) {
                        String packageName = CustomTabsPackages.find(context);
                        // Binding happens only when a package was found and it is not this app's
                        // own package.
                        if (packageName != null && !packageName.equals(context.getPackageName())) {
                            zzn.a = context.getApplicationContext();
                            Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
                            if (!TextUtils.isEmpty(packageName)) {
                                intent.setPackage(packageName);
                            }

                            // Flags 33 combine Context.BIND_AUTO_CREATE (1) and
                            // Context.BIND_WAIVE_PRIORITY (32); the zzbid itself is passed as the
                            // connection.
                            context.bindService(intent, zzn, 33);
                        }
                    }
                }
                break;
            }
            case 12: {
                zzfsv zzfsv = (zzfsv) owner;
                View view = (View) this.arg;
                // Every zzfsj in the map d, and then e, receives the view from arg with the
                // NOT_VISIBLE state; the map's values are iterated directly, not copied.
                zzfsq zzfsq = com.google.android.gms.internal.ads.zzfsq.NOT_VISIBLE;
                for (zzfsj zzfsj : (Collection<zzfsj>) zzfsv.d.values()) {
                    zzfsj.c(view, zzfsq);
                }
                zzfsv.e.a(view, zzfsq);
                break;
            }
            // Kinds 13 and 14 pass the same zze argument to b0 but on different objects reached
            // through the y0's o0 field, cast to zzesm and zzfgv respectively.
            case 13:
                ((zzesm) ((y0) owner).o0).d.c.b0((com.google.android.gms.ads.internal.client.zze) arg);
                break;
            case 14:
                ((zzfgv) ((y0) owner).o0).e.b0((com.google.android.gms.ads.internal.client.zze) arg);
                break;
            case 15: {
                // owner is the zzfor being started and arg an optional zzfoh describing one event;
                // the first phase initializes at most once, the second appends the event to the
                // batch.
                zzfor zzfor = (zzfor) owner;
                final zzfoh zzfoh = (zzfoh) arg;

                synchronized (zzfor.u0) {
                    // r0 is set before a() is checked, so if a() is false on the first run the
                    // initialization is never retried by later runs.
                    if (!zzfor.r0) {
                        zzfor.r0 = true;
                        if (zzfor.a()) {
                            try {
                                zzt.zzc();
                                zzfor.m0 = zzs.zzt(zzfor.X);
                            } catch (RuntimeException | RemoteException traceMonitor) {
                                // A failure reading the app id is logged and initialization
                                // continues, leaving m0 as it was.
                                zzt.zzh().d("CuiMonitor.gettingAppIdFromManifest", traceMonitor);
                            }

                            GoogleApiAvailabilityLight.b.getClass();
                            zzfor.n0 = GoogleApiAvailabilityLight.a(zzfor.X);

                            // The zzfor schedules itself on zzcei.d with the period from flag ba
                            // in milliseconds: with 60000, the first run comes after 60 seconds
                            // and then every 60 seconds, measured from the end of the previous run
                            // when pd is on and from its start otherwise.
                            int intValue = (Integer) zzbd.zzc().a(zzbhe.ba);
                            if ((Boolean) zzbd.zzc().a(zzbhe.pd)) {
                                zzcei.d.scheduleWithFixedDelay(zzfor, intValue, intValue, TimeUnit.MILLISECONDS);
                            } else {
                                zzcei.d.scheduleAtFixedRate(zzfor, intValue, intValue, TimeUnit.MILLISECONDS);
                            }

                            if ((Boolean) zzbd.zzc().a(zzbhe.ha)) {
                                zzclx zzclx = zzfor.q0;
                                zzclx.getClass();
                                // ha is checked again inside, and e.getAndSet(true) makes a() on
                                // the zzclx run only once even across repeated runs.
                                if ((Boolean) zzbd.zzc().a(zzbhe.ha) && !zzclx.e.getAndSet(true)) {
                                    zzclx.a();
                                }
                            }
                        }
                    }
                }

                // The second phase runs on every call, not just the first; a null arg or a false
                // a() adds nothing.
                if (zzfor.a() && zzfoh != null) {
                    synchronized (zzfor.t0) {
                        zzibl batch = zzfor.Z;

                        // The event is built only while the batch holds fewer entries than the
                        // limit from flag ca; with a limit of 100 and 100 already held, the event
                        // is dropped without a log.
                        if (((zzfoy) batch.Y).E() < (Integer) zzbd.zzc().a(zzbhe.ca)) {
                            zzibl event = zzfou.G();
                            // Each write to event.Y is preceded by an n() call on event; new
                            // fields must keep that pairing.
                            event.n();
                            ((zzfou) event.Y).c0(zzfoh.m);
                            event.n();
                            ((zzfou) event.Y).H(zzfoh.b);
                            event.n();
                            ((zzfou) event.Y).I(zzfoh.a);
                            event.n();
                            ((zzfou) event.Y).d0();
                            event.n();
                            ((zzfou) event.Y).K(zzfor.Y.afmaVersion);
                            event.n();
                            ((zzfou) event.Y).L(zzfor.m0);
                            event.n();
                            ((zzfou) event.Y).M(Build.VERSION.RELEASE);
                            event.n();
                            ((zzfou) event.Y).N(Build.VERSION.SDK_INT);
                            event.n();
                            ((zzfou) event.Y).E(zzfoh.o);
                            event.n();
                            ((zzfou) event.Y).P(zzfoh.c);
                            event.n();
                            ((zzfou) event.Y).Q(zzfor.n0);
                            event.n();
                            ((zzfou) event.Y).F(zzfoh.n);
                            event.n();
                            ((zzfou) event.Y).R(zzfoh.d);
                            event.n();
                            ((zzfou) event.Y).S(zzfoh.e);
                            event.n();
                            ((zzfou) event.Y).T(zzfoh.f);
                            // U receives the toString of the lookup's b field, or an empty string
                            // when the lookup returns null or that field is null.
                            zzdvl b = zzfor.o0.b(zzfoh.f);
                            String str = "";
                            if (b != null && b.b != null) {
                                str = b.b.toString();
                            }
                            event.n();
                            ((zzfou) event.Y).U(str);
                            event.n();
                            ((zzfou) event.Y).V(zzfoh.g);
                            event.n();
                            ((zzfou) event.Y).Z((zzfot) zzfoh.h);
                            event.n();
                            ((zzfou) event.Y).Y(zzfoh.k);
                            event.n();
                            ((zzfou) event.Y).W(zzfoh.i);
                            event.n();
                            ((zzfou) event.Y).X(zzfoh.j);
                            event.n();
                            ((zzfou) event.Y).J(zzfoh.l);
                            // O is set only while flag ga is on, and the client fields below only
                            // while ha is on; ha is read again here rather than taken from the
                            // initialization phase.
                            if ((Boolean) zzbd.zzc().a(zzbhe.ga)) {
                                event.n();
                                ((zzfou) event.Y).O(zzfor.p0);
                            }
                            if ((Boolean) zzbd.zzc().a(zzbhe.ha)) {
                                zzclx zzclx = zzfor.q0;

                                zziff clientInfo = zzclx.b;
                                String str3 = zzclx.a;

                                // Each of the two client values is written only when non-null, so
                                // an unset value is left out of the event.
                                if (clientInfo != null) {
                                    event.n();
                                    ((zzfou) event.Y).a0(clientInfo);
                                }

                                if (str3 != null) {
                                    event.n();
                                    ((zzfou) event.Y).b0(str3);
                                }
                            }

                            // The finished event is wrapped in a zzfox, then batch.n() precedes
                            // the write that appends it to the batch.
                            zzibl wrapper = zzfox.E();
                            wrapper.n();
                            ((zzfox) wrapper.Y).F((zzfou) event.p());

                            batch.n();
                            ((zzfoy) batch.Y).G((zzfox) wrapper.p());
                        }
                    }
                }

                break;
            }
            case 16: {
                Context context2 = (Context) owner;
                ((TaskCompletionSource) arg).a(zzfxd.a(context2, "GLAS"));
                break;
            }
            case 17: {
                var xg = (xg) owner;
                var runnable = (Runnable) arg;

                // A RuntimeException from the task in arg is logged through xg.m0 and swallowed;
                // Errors are not caught and propagate out of run().
                try {
                    runnable.run();
                } catch (RuntimeException runtimeException) {
                    Object[] objArr = {runtimeException};
                    ((zzgqg) xg.m0).c("error caused by ", objArr);
                }
                break;
            }
            case 18: {
                zzpm zzpm = (zzpm) owner;
                PlaybackStateEvent playbackStateEvent = (PlaybackStateEvent) arg;

                // Forwards the PlaybackStateEvent in arg unchanged to m0 on the zzpm.
                zzpm.m0.reportPlaybackStateEvent(playbackStateEvent);
                break;
            }
            case 19: {
                zzrb zzrb = (zzrb) owner;
                final zzil zzil = (zzil) arg;

                zzrb.getClass();
                String info = zzfj.a;

                ay player = zzrb.b.X;
                // Iterates a copy of the listener map D, so listeners may change D from zza()
                // without disturbing the loop; each entry maps a listener to a list of ints.
                for (Map.Entry entry : new HashMap<>(player.D).entrySet()) {
                    final zzim listener = (zzim) entry.getKey();
                    List<Integer> list = (List) entry.getValue();

                    // A listener is called only when ay.d over its list differs between the new
                    // zzil and the old X; X is assigned after the loop because assigning first
                    // would make every comparison equal.
                    if (!ay.d(zzil, list).equals(ay.d(player.X, list))) {
                        listener.zza();
                    }
                }

                player.X = zzil;
                break;
            }
            case 20: {
                tz tzVar = (tz) owner;
                TaskWrapper taskWrapper = (TaskWrapper) arg;

                ((wz) tzVar.n0).b();
                xz xzVar = (xz) tzVar.m0;
                synchronized (xzVar.a) {
                    xzVar.b();
                    taskWrapper.run();
                }
                break;
            }
            case 21:
                prependTask();
                break;
            case 22: {
                TaggingLibraryJsInterface taggingLibraryJsInterface = (TaggingLibraryJsInterface) owner;
                String str4 = (String) arg;

                WebView webView2 = taggingLibraryJsInterface.b;
                Context context3 = taggingLibraryJsInterface.a;

                // arg is a URL string; if the click signal cannot be appended, the failure is
                // logged and the unmodified URI is still passed on below.
                Uri parse = Uri.parse(str4);
                try {
                    // The d handler is used only when flag vd is on and d is non-null; in every
                    // other case c appends the signal.
                    if ((Boolean) zzbd.zzc().a(zzbhe.vd)) {
                        zzfjo zzfjo = taggingLibraryJsInterface.d;
                        if (zzfjo != null) {
                            parse = zzfjo.a(parse, context3, webView2, null);
                        } else {
                            parse = taggingLibraryJsInterface.c.b(parse, context3, webView2, null);
                        }
                    } else {
                        parse = taggingLibraryJsInterface.c.b(parse, context3, webView2, null);
                    }
                } catch (zzazi e2) {
                    int i = com.google.android.gms.ads.internal.util.zze.zza;
                    zzo.zze("Failed to append the click signal to URL: ", e2);
                    zzt.zzh().d("TaggingLibraryJsInterface.recordClick", e2);
                }

                var zzn2 = taggingLibraryJsInterface.i_2;
                var uri = parse.toString();
                // The resulting URI string is passed to b() on i_2, with null for the remaining
                // three arguments.
                zzn2.b(uri, null, null, null);

                break;
            }
            case 23: {
                ArrayList<Object> arrayList = (ArrayList) owner;
                // The size is read once, so observers added to the list during dispatch are not
                // visited in this run.
                int size = arrayList.size();
                int i2 = 0;
                while (i2 < size) {
                    Object obj3 = arrayList.get(i2);
                    i2++;

                    ValueObserver observer = (ValueObserver) obj3;
                    // StateHolder.current is read again for each observer, stored in its value
                    // field, then passed with its key to dispatch().
                    Object value = observer.value = ((StateHolder) arg).current;
                    observer.dispatch(observer.key, value);
                }

                break;
            }
            case 24: {
                // arg supplies the package name and service; owner is the client queried with a
                // Bundle holding "package_name".
                zzhj zzhj = (zzhj) arg;
                zzic service = zzhj.b.a;

                zzhz worker = service.p0;
                zzic.l(worker);
                worker.q();
                Bundle bundle = new Bundle();
                bundle.putString("package_name", zzhj.a);
                zzbq client = (zzbq) owner;

                try {
                    // A null response and any Exception from q() are both only logged as warnings;
                    // neither stops the branch.
                    if (client.q(bundle) == null) {
                        zzgu zzgu = service.o0;
                        zzic.l(zzgu);
                        zzgu.p0.a("Install Referrer Service returned a null response");
                    }
                } catch (Exception e3) {
                    zzgu zzgu6 = service.o0;
                    zzic.l(zzgu6);
                    zzgu6.p0.b("Exception occurred while retrieving the Install Referrer", e3.getMessage());
                }

                zzhz worker2 = service.p0;
                zzic.l(worker2);
                worker2.q();

                // The branch always ends by throwing IllegalStateException, so run() never returns
                // normally for kind 24.
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 25:
                completeWithResult();
                break;
            case 26: {
                // owner is the proposed zzaz; the stored one is parsed from the
                // "dma_consent_settings" preference.
                zzlj zzlj = (zzlj) arg;
                zzic zzic2 = (zzic) zzlj.Y;
                MeasurementPrefs prefs = zzic2.n0;
                zzgu zzgu7 = zzic2.o0;
                zzic.j(prefs);
                prefs.checkWorkerThread();
                prefs.checkWorkerThread();

                zzaz zzb2 = zzaz.b(prefs.getPreferences().getString("dma_consent_settings", null));

                zzaz zzazVar2 = (zzaz) owner;

                int m = zzazVar2.a;
                // zzjl.l compares the proposed source number with the stored one; only when it
                // returns true is the proposal saved, otherwise the proposed source is logged as
                // ignored.
                if (zzjl.l(m, zzb2.a)) {
                    SharedPreferences.Editor edit = prefs.getPreferences().edit();
                    edit.putString("dma_consent_settings", zzazVar2.b);
                    // apply() writes asynchronously, so the new value may reach disk after the
                    // service call below is queued.
                    edit.apply();
                    zzic.l(zzgu7);
                    zzgu7.x0.b("Setting DMA consent(FE)", zzazVar2);

                    zzic zzic3 = (zzic) zzlj.Y;
                    // When o().B() is true a ServiceTask of kind 1 is queued; otherwise a
                    // ServiceRequestTask built from H(false) is queued only if z() is true, so
                    // neither may run.
                    if (zzic3.o().B()) {
                        zznl zznl = zzic3.o();
                        zznl.q();
                        zznl.r();
                        zznl.F(new ServiceTask(zznl, 1));
                    } else {
                        zznl o = zzic3.o();

                        o.q();
                        o.r();

                        if (o.z()) {
                            zzr H = o.H(false);

                            o.F(new ServiceRequestTask(o, H, 1));
                        }
                    }
                } else {
                    zzic.l(zzgu7);
                    zzgu7.v0.b("Lower precedence consent source ignored, proposed source", Integer.valueOf(m));
                }

                break;
            }
            case 27:
                // Returning here has the same effect as break, since nothing follows the switch.
                onServiceConnected();
                return;
            case 28: {
                try {
                    CallbackFuture future = (ChainingFuture) arg;
                    // owner is the input future and arg the ChainingFuture being completed; a
                    // missing completer makes each outcome a no-op apart from the cleanup.
                    Object result = FutureResults.getDone((ExecutorFuture) owner);
                    CompletionCallback callback = future.completer;
                    if (callback != null) {
                        // Cancellation of the input cancels arg without interruption, and an
                        // ExecutionException is unwrapped before it reaches fail().
                        callback.complete(result);
                    }
                } catch (CancellationException unused) {
                    ((ChainingFuture) arg).cancel(false);
                } catch (ExecutionException e4) {
                    // Only the cause is passed to fail(), which may be null when the exception was
                    // built without one.
                    CallbackFuture future = (ChainingFuture) arg;
                    Throwable cause = e4.getCause();
                    CompletionCallback callback = future.completer;
                    if (callback != null) {
                        callback.fail(cause);
                    }
                } finally {
                    ((ChainingFuture) arg).inputFuture = null;
                }

                // The finally clears inputFuture on every outcome, including an exception from
                // complete() or fail(), which still propagates.
                break;
            }
            default: {
                // owner is the Runnable to execute and arg the WorkerThreadFactory carrying the
                // policy.
                WorkerThreadFactory factory = (WorkerThreadFactory) arg;
                if (factory.preventNetworkOperations) {
                    // The policy is installed on the current thread and stays after this run; with
                    // penaltyDeath, any network access on that thread ends the process.
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }

                try {
                    ((Runnable) owner).run();
                } catch (Throwable th) {
                    factory.throwableStrategy.getClass();
                    // Every Throwable is swallowed; it is logged only when the tag allows priority
                    // 6, which is Log.ERROR.
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", th);
                    }
                }
                break;
            }
        }
    }

    @Override
    public String toString() {
        // Only kind 0 shows its PrefsManager in the text; every other kind uses Object.toString.
        switch (this.kind) {
            case 0:
                return TaskDispatcher.class.getSimpleName() + "," + (PrefsManager) arg;
            default:
                return super.toString();
        }
    }

    /**
     * Stores the same three fields with arg first; p has no effect on them.
     */
    public TaskDispatcher(Object arg, Object owner, int kind, boolean p) {
        this.kind = kind;
        this.arg = arg;
        this.owner = owner;
    }

    /**
     * Fixes kind 24 with client as owner and referrer as arg; duplicate is not stored.
     */
    public TaskDispatcher(zzhj referrer, zzbq client, zzhj duplicate) {
        this.kind = 24;
        this.owner = client;
        this.arg = referrer;
    }

    /**
     * Fixes kind 25; unlike the general constructor, holder is null-checked here, so a null fails
     * at construction instead of inside run().
     */
    public TaskDispatcher(zzlj holder, AtomicReference atomicReference) {
        this.kind = 25;
        this.owner = atomicReference;
        Objects.requireNonNull(holder);
        this.arg = holder;
    }
}
