package app.bridge;

import app.flashlight.ResultCallback;
import app.flashlight.BillingManager;
import app.flashlight.BillingUpdateListener;

import app.callbacks.MainUiTask;
import app.callbacks.ActivityTransitions;

import app.camera.control.DispatchRunnable;

import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.FlashlightPreferences;

import android.app.BroadcastOptions;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.webkit.WebView;

import c2.w0_2;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader$EndOfFileException;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.nonagon.signalgeneration.zzaa;
import com.google.android.gms.ads.nonagon.signalgeneration.zzau;
import com.google.android.gms.ads.nonagon.signalgeneration.zzbj;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.internal.ads.ek;
import com.google.android.gms.internal.ads.zzbhe;
import com.google.android.gms.internal.ads.zzfsj;
import com.google.android.gms.internal.ads.zzfsv;
import com.google.android.gms.internal.ads.zzfue;
import com.google.android.gms.internal.ads.zzgzl;
import com.google.android.gms.internal.play_billing.p0_2;
import com.google.android.gms.internal.play_billing.r_2;
import com.google.android.gms.internal.play_billing.zzco;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzpg;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.briletia.flashlight.ui.activity.MainActivity;

import h8.v_2;
import h8.x_2;
import h8.z0_2;

import java.lang.reflect.InvocationHandler;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import l3.e1_2;
import l3.g0_2;
import l3.h0_2;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import u2.q_2;

import app.bridge.l_2;

/**
 * One class serves many callback roles, picked by kind. Each constructor fixes kind and the type
 * of payload, and every method casts payload without checking, so a method called on an instance
 * of the wrong kind throws ClassCastException.
 */
public class HostCallbackAdapter
        implements WebMessageListenerBoundaryInterface, c5.c_2, ResultCallback, e.b_2, zzgzl, z0_2, v_2, ia.a_2, f1.i, OnSuccessListener, SuccessContinuation, e1_2, OnFailureListener, OnCanceledListener, n.n_2, o9.c_2, o5.j, rb.b_2, OnDelegateCreatedListener {

    public final Object payload;
    public final int kind;

    public HostCallbackAdapter(int i, Object payload) {
        this.kind = i;
        this.payload = payload;
    }

    /**
     * Rejects null up front, so kind 24 never holds a null payload.
     */
    public static HostCallbackAdapter forInstance(Object instance) {
        if (instance == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new HostCallbackAdapter(24, instance);
    }

    /**
     * Each provider wraps the ones built before it, so these lines follow their dependencies.
     * payload ends up as the outermost provider.
     */
    public HostCallbackAdapter(l5.e_2 module) {
        kind = 22;
        x4.c_2 holder = new x4.c_2(28, module);
        o9.c_2 firstProvider = o9.b_2.a(new x4.d_2(27, holder));
        o9.c_2 secondProvider = o9.b_2.a(new ka.k_2(holder, firstProvider, 14, false));
        o9.c_2 thirdProvider = o9.b_2.a(new HostCallbackAdapter(21, holder));
        o9.c_2 fourthProvider = o9.b_2.a(new fc.c_2(secondProvider, thirdProvider, holder, 25));
        payload = o9.b_2.a(new k4.f_2(25, fourthProvider));
    }

    public HostCallbackAdapter(a4.g_2 source) {
        kind = 5;
        // Wraps a fresh HashMap, so later changes to source.a are not seen, and callers cannot
        // modify the view.
        payload = Collections.unmodifiableMap(new HashMap(source.a));
    }

    public HostCallbackAdapter(j0.g_2 owner) {
        kind = 26;
        payload = new AtomicInteger(0);
    }

    public HostCallbackAdapter(ka.j core, String name) {
        kind = 16;
        payload = core;
    }

    public HostCallbackAdapter() {
        kind = 19;
        // A latch of 1: the first of onSuccess, x or l releases waiters, and later countDown calls
        // have no further effect.
        payload = new CountDownLatch(1);
    }

    public HostCallbackAdapter(Uri uri, ClipDescription clipDescription, Uri uri2) {
        kind = 7;
        // From API 25 the e2.f_2 form is used, and a4.p_2 on older releases.
        if (Build.VERSION.SDK_INT >= 25) {
            payload = new e2.f_2(uri, clipDescription, uri2);
        } else {
            payload = new a4.p_2(uri, clipDescription, uri2, 28);
        }
    }

    public HostCallbackAdapter(Context context) {
        kind = 13;
        j5.c_2 lock2 = new j5.c_2(context);
        payload = lock2;
    }

    public HostCallbackAdapter(ByteBuffer byteBuffer) {
        kind = 23;
        payload = byteBuffer;
        // This changes the caller's buffer too, which affects any multi-byte get made on it
        // elsewhere.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    @Override public View r(int i) { return ((g0_2) payload).u(i); }
    /**
     * Right edge plus decoration inset and right margin.
     */
    @Override public int t(View view) { h0_2 params = (h0_2) view.getLayoutParams(); return view.getRight() + ((h0_2) view.getLayoutParams()).b.right + params.rightMargin; }
    @Override public int m() { g0_2 layout = (g0_2) payload; return layout.n - layout.F(); }
    /**
     * Left edge minus decoration inset and margin: left 100, inset 4, margin 8 gives 88.
     */
    @Override public int a(View view) { h0_2 params = (h0_2) view.getLayoutParams(); return view.getLeft() - ((h0_2) view.getLayoutParams()).b.left - params.leftMargin; }
    /**
     * kind 4 forwards an external-offer result to the billing receiver and then always finishes
     * the activity, even when no receiver is set. Other kinds deliver a fragment IntentSender
     * result.
     */
    @Override public void f(Object value) {
        Object localPayload = payload;
        switch (kind) {
            case 4:
                ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) localPayload;
                e.a_2 actResult = (e.a_2) value;
                Intent dataIntent = actResult.Y;
                int billingCode = zze.c(dataIntent, "ProxyBillingActivityV2").a;
                ResultReceiver rr = activity.G0;
                if (rr != null) {
                    rr.send(billingCode, dataIntent == null ? null : dataIntent.getExtras());
                }
                int act = actResult.X;
                // Logs only when the activity result is not RESULT_OK (-1) or the billing code is
                // not 0.
                if (act != -1 || billingCode != 0) {
                    zze.f("ProxyBillingActivityV2", "External offer dialog finished with resultCode: " + act + " and billing's responseCode: " + billingCode);
                }
                activity.finish();
                break;
            default:
                e.a_2 result = (e.a_2) value;
                // Results are matched to requests in FIFO order. An empty queue, or a fragment
                // that no longer exists, drops the result with only a warning.
                u2.a0_2 pi = (u2.a0_2) ((u2.e0_2) localPayload).D.pollFirst();
                if (pi == null) {
                    Log.w("FragmentManager", "No IntentSenders were started for " + this);
                } else {
                    String barricaded = pi.X;
                    int requestIdx = pi.Y;
                    q_2 fragment = ((u2.e0_2) localPayload).c.l(barricaded);
                    if (fragment == null) {
                        Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + barricaded);
                    } else {
                        fragment.y(requestIdx, result.X, result.Y);
                    }
                }
                break;
        }
    }
    /**
     * Clamps n to the bytes left and returns how many were actually skipped. With 10 left and n =
     * 100, it skips 10 and returns 10.
     */
    @Override public long skip(long n) { ByteBuffer bb = (ByteBuffer) payload; int avail = (int) Math.min(bb.remaining(), n); ((Buffer) bb).position(bb.position() + avail); return avail; }
    /**
     * Returns one unsigned byte (0..255) and throws EndOfFileException rather than
     * BufferUnderflowException at the end.
     */
    @Override public short o() throws DefaultImageHeaderParser$Reader$EndOfFileException { ByteBuffer byteBuffer = (ByteBuffer) payload; if (byteBuffer.remaining() < 1) throw new DefaultImageHeaderParser$Reader$EndOfFileException(); return (short) (byteBuffer.get() & 255); }
    /**
     * Java evaluates the left operand first, so the first byte becomes the high one: 0x12 then
     * 0x34 give 0x1234 (4660). With one byte left, that byte is consumed before the exception.
     */
    @Override public int d() throws DefaultImageHeaderParser$Reader$EndOfFileException { return o() << 8 | o(); }

    /**
     * Queries run only when setup returned code 0. The delayed task at the end is posted whatever
     * the result.
     */
    @Override
    public void b(c5.g_2 billingResult) {
        BillingManager manager = (BillingManager) payload;
        c5.b_2 client;
        BillingUpdateListener billingUpdateListener;

        vc.i.e("billingResult", billingResult);
        if (billingResult.a == 0) {
            FlashlightPreferences flashlightPreferences = AppHelpersKt.prefHelper;
            Context context = manager.context;
            flashlightPreferences.ensurePreferences(context);
            SharedPreferences preferences = flashlightPreferences.preferences;
            vc.i.b(preferences);
            preferences.getBoolean("RemoveAdsall", false);
            if (1 == 0) {
                client = manager.billingClient;
                if (client != null) {
                    billingUpdateListener = new BillingUpdateListener(manager);
                    if (!client.c()) {
                        c5.g_2 result = c5.d0_2.k;
                        client.u(2, 9, result);
                        com.google.android.gms.internal.play_billing.h_2 list = zzco.Y;
                        billingUpdateListener.d(result, r_2.n0);
                    } else if (TextUtils.isEmpty("inapp")) {
                        zze.f("BillingClient", "Please provide a valid product type.");
                        c5.g_2 result = c5.d0_2.f;
                        client.u(50, 9, result);
                        com.google.android.gms.internal.play_billing.h_2 list = zzco.Y;
                        billingUpdateListener.d(result, r_2.n0);
                    } else if (c5.b_2.g(new c5.o_2(0, client, billingUpdateListener), 30000L, new p0_2(1, client, billingUpdateListener), client.r(), client.k()) == null) {
                        c5.g_2 result = client.h();
                        client.u(25, 9, result);
                        com.google.android.gms.internal.play_billing.h_2 list = zzco.Y;
                        billingUpdateListener.d(result, r_2.n0);
                    }
                }
            }

            c5.b_2 productClient = manager.billingClient;
            if (productClient != null) {
                billingUpdateListener = new BillingUpdateListener(manager);
                productClient.e(manager.queryParams, billingUpdateListener);
            }

            // Each of the three failure branches still calls the listener with a result, so the
            // listener hears back even when the request is never started.
            client = manager.billingClient;
            if (client != null) {
                billingUpdateListener = new BillingUpdateListener(manager);
                if (!client.c()) {
                    zze.f("BillingClient", "Service disconnected.");
                    c5.g_2 result = c5.d0_2.k;
                    client.u(2, 13, result);
                    billingUpdateListener.b(result);
                } else if (!client.r) {
                    zze.f("BillingClient", "Current client doesn't support get billing config.");
                    c5.g_2 result = c5.d0_2.q;
                    client.u(32, 13, result);
                    billingUpdateListener.b(result);
                } else if (c5.b_2.g(new c5.o_2(2, client, billingUpdateListener), 30000L, new p0_2(2, client, billingUpdateListener), client.r(), client.k()) == null) {
                    c5.g_2 result = client.h();
                    client.u(25, 13, result);
                    billingUpdateListener.b(result);
                }
            }
        }

        // Runs on the main thread 2000 ms later, on success and failure alike.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.postDelayed(new DispatchRunnable(1, manager), 2000);

    }

    @Override
    public void c(Object value) {
        zzbj signals = (zzbj) value;
        int i = com.google.android.gms.ads.internal.util.zze.zza;
        zzo.zzd("Initialized webview successfully for SDKCore.");
        if (((Boolean) zzbd.zzc().a(zzbhe.gb)).booleanValue()) {
            zzau signalGenerator = (zzau) payload;
            Pair<String, String>[] pairArray = new Pair[]{new Pair("se", "query_g"), new Pair("ad_format", AdFormat.BANNER.name()), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(signalGenerator.L0.get()))};
            zzaa.zze(signalGenerator.t0, null, "sgs", pairArray);
            // Marks success so that a later failure in v() will not start another retry.
            signalGenerator.K0.set(true);
        }
    }
    /**
     * Hands off to the UI thread so the task may touch views whatever thread delivers the result.
     */
    @Override public void onResult(boolean result) {
        MainActivity activity = (MainActivity) payload;
        activity.runOnUiThread(new MainUiTask(activity, result, 1));
    }
    @Override public Object get() { return payload; }
    /**
     * Advertises listener support and array-buffer payloads to the WebView.
     */
    @Override public String[] getSupportedFeatures() { return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"}; }
    /**
     * Only 200, 204 and 304 count as answered. Any other status, or a non-null error with an
     * accepted status, is logged as a failed request.
     */
    @Override public void h(int status, Throwable error, byte[] body) {
        zzic analytics = (zzic) payload;
        zzgu monitor = analytics.o0;
        if (status != 200 && status != 204) {
            if (status != 304) {
                zzic.l(monitor);
                monitor.s0.c(status, error, "Network Request for Deferred Deep Link failed. response, exception");
                return;
            }
        }
        if (error == null) {
            x_2 state = analytics.n0;
            zzic.j(state);
            // The flag is set as soon as the request succeeds, before the body is checked, so an
            // empty or unparsable body still sets it.
            state.D0.b(true);
            if (body != null && body.length != 0) {
                String response = new String(body);
                try {
                    JSONObject json = new JSONObject(response);
                    // A missing deeplink key gives the same empty-link outcome as an empty value.
                    String deepLink = json.optString("deeplink", "");
                    if (TextUtils.isEmpty(deepLink)) {
                        zzic.l(monitor);
                        monitor.w0.a("Deferred Deep Link is empty.");
                        return;
                    }
                    String gclid = json.optString("gclid", "");
                    String gbraid = json.optString("gbraid", "");
                    String gadSource = json.optString("gad_source", "");
                    double timestamp = json.optDouble("timestamp", 0.0);
                    Bundle bundle = new Bundle();
                    w0_2 component = analytics.r0;
                    zzic.j(component);
                    zzic owner = (zzic) component.Y;
                    if (!TextUtils.isEmpty(deepLink)) {
                        Context context = owner.X;
                        // The link is accepted only if some activity can handle a VIEW intent for
                        // it. Otherwise it falls through to the validation-failed log below.
                        List<ResolveInfo> activities = context.getPackageManager()
                                .queryIntentActivities(new Intent("android.intent.action.VIEW", Uri.parse(deepLink)), 0);
                        if (activities != null && !activities.isEmpty()) {
                            // gbraid and gad_source are added only when non-empty, but gclid is
                            // always added, even as an empty string.
                            if (!TextUtils.isEmpty(gbraid)) {
                                bundle.putString("gbraid", gbraid);
                            }
                            if (!TextUtils.isEmpty(gadSource)) {
                                bundle.putString("gad_source", gadSource);
                            }
                            bundle.putString("gclid", gclid);
                            bundle.putString("_cis", "ddp");
                            // The campaign event is logged before the link is stored, so it is
                            // logged even when the write below fails.
                            analytics.v0.x("auto", bundle, "_cmp");
                            if (TextUtils.isEmpty(deepLink)) {
                                return;
                            }
                            try {
                                SharedPreferences.Editor editor = context.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0).edit();
                                editor.putString("deeplink", deepLink);
                                // SharedPreferences has no double type, so the timestamp is stored
                                // as its raw bits. Readers must use Double.longBitsToDouble to get
                                // it back.
                                editor.putLong("timestamp", Double.doubleToRawLongBits(timestamp));
                                // commit() writes synchronously. The broadcast below is sent only
                                // after a successful write, so receivers that read the preferences
                                // find the new link.
                                if (!editor.commit()) {
                                    return;
                                }
                            } catch (RuntimeException persistError) {
                                zzgu ownerMonitor = ((zzic) component.Y).o0;
                                zzic.l(ownerMonitor);
                                ownerMonitor.p0.b("Failed to persist Deferred Deep Link. exception", persistError);
                                return;
                            }
                            Intent intent = new Intent("android.google.analytics.action.DEEPLINK_ACTION");
                            Context broadcastContext = owner.X;
                            // Below API 34 a plain broadcast is sent. From 34 on, it goes out with
                            // a BroadcastOptions bundle.
                            if (Build.VERSION.SDK_INT < 34) {
                                broadcastContext.sendBroadcast(intent);
                                return;
                            }
                            ActivityTransitions.w(broadcastContext, intent, ActivityTransitions.m(BroadcastOptions.makeBasic()).toBundle());
                            return;
                        }
                    }
                    zzic.l(monitor);
                    monitor.s0.d("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deepLink);
                    return;
                }
                catch (JSONException parseError) {
                    zzic.l(monitor);
                    monitor.p0.b("Failed to parse the Deferred Deep Link response. exception", parseError);
                }
                return;
            }
            zzic.l(monitor);
            monitor.w0.a("Deferred Deep Link response empty.");
            return;
        }
        zzic.l(monitor);
        monitor.s0.c(status, error, "Network Request for Deferred Deep Link failed. response, exception");
    }
    @Override public int i() { return ((g0_2) payload).E(); }

    /**
     * With non-null settings, both calls start and the returned task is built from the pair. Null
     * settings start no sending and return Tasks.e(null).
     */
    @Override public Task j(Object o) {
        Task all;
        sa.b_2 settings = (sa.b_2) o;
        ka.m_2 controller = ((ka.j) payload).e;
        if (settings != null) {
            all = Tasks.f(Arrays.asList(ka.m_2.a(controller), controller.m.l(null, controller.e.a)));
        } else {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            all = Tasks.e(null);
        }
        return all;
    }

    @Override public void k(String url, int status, Throwable error, byte[] body, Map headers) { ((zzpg) payload).A(url, status, error, body, headers); }
    @Override public void e() { }

    /**
     * Only a string payload is processed. An array-buffer payload leads to the
     * IllegalStateException below. JSON without method, data or adSessionId is logged, not thrown,
     * and methods other than the two below are ignored.
     */
    @Override
    public void onPostMessage(WebView webview, InvocationHandler messageHandler, Uri uri, boolean mainFrame, InvocationHandler replyHandler) {
        WebMessageBoundaryInterface message = (WebMessageBoundaryInterface) zd.b_2.d(WebMessageBoundaryInterface.class, messageHandler);

        InvocationHandler[] portHandlers = message.getPorts();
        final p5.a_2[] portArray = new p5.a_2[portHandlers.length];
        for (int i = 0; i < portHandlers.length; i++) {
            InvocationHandler portHandler = portHandlers[i];
            p5.a_2 port = new p5.a_2();
            port.X = (WebMessagePortBoundaryInterface) zd.b_2.d(WebMessagePortBoundaryInterface.class, portHandler);
            portArray[i] = port;
        }

        c5.f_2 webMessage = null;
        // Without the payload feature, the legacy getData() string is used.
        if (l_2.a.b()) {
            WebMessagePayloadBoundaryInterface messagePayload = (WebMessagePayloadBoundaryInterface) zd.b_2.d(
                    WebMessagePayloadBoundaryInterface.class, message.getMessagePayload());

            switch (messagePayload.getType()) {
                case 0:
                    String text = messagePayload.getAsString();
                    webMessage = new c5.f_2(text);
                    break;
                case 1:
                    byte[] arrayBuffer = messagePayload.getAsArrayBuffer();
                    c5.f_2 bufferMessage = new c5.f_2();
                    Objects.requireNonNull(arrayBuffer);
                    bufferMessage.b = null;
                    bufferMessage.a = 1;
                    webMessage = bufferMessage;
                    break;
            }
        } else {
            webMessage = new c5.f_2(message.getData());
        }

        if (webMessage != null) {
            JsReplyProxyBoundaryInterface replyProxy = (JsReplyProxyBoundaryInterface) zd.b_2.d(JsReplyProxyBoundaryInterface.class, replyHandler);
            z3.f_2 peer = (z3.f_2) replyProxy.getOrCreatePeer(new ka.o_2(5, replyProxy));
            zzfsv sessionService = (zzfsv) ((ek) payload).Y;

            if (webMessage.a != 0) {
                String expectedType = webMessage.a != 0 ? (webMessage.a != 1 ? "Unknown" : "ArrayBuffer") : "String";
                throw new IllegalStateException("Wrong data accessor type detected. " + expectedType +
                        " expected, but got String");
            }

            String data = webMessage.b;
            try {
                JSONObject jsonObject = new JSONObject(data);
                String method = jsonObject.getString("method");
                JSONObject dataObject = jsonObject.getJSONObject("data");
                String adSessionId = dataObject.getString("adSessionId");
                if (method.equals("startSession")) {
                    sessionService.a(adSessionId);
                } else if (method.equals("finishSession")) {
                    Map sessions = sessionService.d;
                    zzfsj session = (zzfsj) sessions.get(adSessionId);
                    // Finishing an unknown session id does nothing. A known session has b() called
                    // before it is dropped from the map.
                    if (session != null) {
                        session.b();
                        sessions.remove(adSessionId);
                    }
                }
            } catch (JSONException parseError) {
                zzfue.a("Error parsing JS message in JavaScriptSessionService.", parseError);
            }
        }
    }
    /**
     * kind 15 completes via the TaskCompletionSource held in x4.c_2. Every other kind treats
     * payload as the latch.
     */
    @Override public void onSuccess(Object value) { switch (kind) { case 15: { Void ignored = (Void) value; ((TaskCompletionSource) ((x4.c_2) payload).Y).a.p(); break; } default: { ((CountDownLatch) payload).countDown(); break; } } }
    /**
     * The completer may be set once. A second call fails the check. The returned string is a debug
     * label.
     */
    @Override public Object n(f1.h_2 completer) {
        k0.m_2 listFuture = (k0.m_2) payload;
        b0.c_2.m("The result can only set once!", listFuture.o0 == null);
        listFuture.o0 = completer;
        return "ListFuture[" + this + "]";
    }
    @Override public void p(Bundle params) {
        ((ba.c_2) (ba.b_2) payload).a("clx", params, "_ae");
    }
    @Override public void x(Exception exception) {
        ((CountDownLatch) payload).countDown();
    }
    @Override public void l() {
        ((CountDownLatch) payload).countDown();
    }
    /**
     * Returns -1 only when nothing is left. Otherwise it returns the count read, at most length,
     * always written from target[0]. With 3 left and length 8, it reads 3.
     */
    @Override public int q(int length, byte[] target) {
        ByteBuffer byteBuffer = (ByteBuffer) payload;
        int toRead = Math.min(length, byteBuffer.remaining());
        if (toRead == 0) {
            return -1;
        }
        byteBuffer.get(target, 0, toRead);
        return toRead;
    }
    @Override public Object zza() {
        Context context = ((l5.e_2) ((x4.c_2) payload).Y).Y;
        String tag = ("UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] ")
                .concat("AppUpdateListenerRegistry");
        new IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS");
        n9.c_2 registry = new n9.c_2();
        new HashSet<>();
        context.getApplicationContext();
        return registry;
    }
    /**
     * The delegate is stored before queued actions run, so each action sees it. The queue is then
     * emptied and b is reset.
     */
    public void u(LifecycleDelegate delegate) {
        DeferredLifecycleHelper helper = (DeferredLifecycleHelper) payload;
        helper.a = delegate;
        Iterator it = helper.c.iterator();
        while (it.hasNext()) {
            ((u7.f_2) it.next()).a();
        }
        helper.c.clear();
        helper.b = null;
    }
    /**
     * Reports the failure, then retries only when the flag gb is on, no success has been recorded
     * in K0, and the attempt count is below the limit hb. With a limit of 3 and a counter starting
     * at 0, the first three failures retry and the fourth gives up.
     */
    @Override
    public void v(Throwable th) {
        zzt.zzh().d("SignalGeneratorImpl.initializeWebViewForSignalCollection", th);
        zzau signalGenerator = (zzau) payload;
        Pair<String, String>[] pairArray = new Pair[]{new Pair("sgf_reason", th.getMessage()), new Pair("se", "query_g"), new Pair("ad_format", AdFormat.BANNER.name()), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(signalGenerator.L0.get()))};
        zzaa.zze(signalGenerator.t0, null, "sgf", pairArray);
        int i = com.google.android.gms.ads.internal.util.zze.zza;
        zzo.zzg("Failed to initialize webview for loading SDKCore. ", th);

        if (((Boolean) zzbd.zzc().a(zzbhe.gb)).booleanValue() && !signalGenerator.K0.get()) {
            int attempt = signalGenerator.L0.getAndIncrement();
            if (attempt < (Integer) zzbd.zzc().a(zzbhe.hb)) {
                signalGenerator.t3();
            }
        }
    }
}
