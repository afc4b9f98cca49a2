package app.webview;

import android.hardware.camera2.CameraCaptureSession;
import android.os.Build;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;

import app.bridge.FactoryBridge;
import app.bridge.HostCallbackAdapter;

import awaiting.ResultSink;

import boundary.BoundaryProxies;

import capture.HandlerExecutor;
import capture.ModernCaptureSession;

import chars.CharTable;

import checks.NullChecks;

import com.google.android.gms.ads.internal.zzk;
import com.google.android.gms.internal.ads.zzasc;
import com.google.android.gms.internal.ads.zzash;
import com.google.android.gms.internal.ads.zzcen;
import com.google.android.gms.internal.ads.zzfwf;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import encoding.json.JsonEncoderConfig;
import encoding.json.JsonObjectWriter;

import inject.ValueProvider;

import input.TextFieldWrapper;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayDeque;
import java.util.ArrayList;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

import platform.AppHandle;

import pooling.PooledRequest;

import quirks.QuirkRegistry;

import registry.WriterEntry;

import results.Failures;

import sessiondata.SessionPayloads;

import signals.CancelListener;

import ui.LoadingDialogBinding;

import work.CancellableWork;

import writers.ResourceWriter;

/**
 * Holds one untyped delegate, and each method casts it to the type that method needs. Calling a
 * method that does not match what the constructor stored throws ClassCastException.
 */
public final class AdapterWrapper implements OnCompleteListener, ValueProvider, CancelListener, zzfwf, zzasc, FactoryBridge {
    public final Object delegate;

    public AdapterWrapper(Object obj) {
        this.delegate = obj;
    }

    @Override
    public String[] getSupportedFeatures2() {
        return ((WebViewProviderFactoryBoundaryInterface) this.delegate).getSupportedFeatures();
    }

    /**
     * j is a start time from System.currentTimeMillis(), and the elapsed value is passed on. For
     * example, j = 1000 and now = 1250 gives 250.
     */
    @Override
    public void b(int i, String str, long j) {
        ((zzk) this.delegate).q0.e(i, System.currentTimeMillis() - j, null, null, str);
    }

    /**
     * An IOException is swallowed, and whatever text was written so far, possibly none, is
     * returned.
     */
    public String serialize(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            JsonEncoderConfig config = (JsonEncoderConfig) this.delegate;
            JsonObjectWriter objectWriter = new JsonObjectWriter(stringWriter, config.objectEncoders,
                    config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
            objectWriter.encodeValue(obj);
            objectWriter.checkActive();
            objectWriter.writer.flush();
        } catch (IOException ignored) {
        }
        return stringWriter.toString();
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView view) {
        return (WebViewProviderBoundaryInterface) BoundaryProxies.castTo(WebViewProviderBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.delegate).createWebView(view));
    }

    @Override
    public void d(int i, long j) {
        ((zzk) this.delegate).q0.b(i, System.currentTimeMillis() - j);
    }

    @Override
    public void e(zzash value) {
        ((zzcen) this.delegate).b(value);
    }

    /**
     * The first match in list order wins, and an entry for a supertype also matches its
     * subclasses, so more specific types must be added earlier. Returns null when nothing matches.
     */
    public synchronized ResourceWriter findProvider(Class cls) {
        int size = ((ArrayList) this.delegate).size();
        for (int i = 0; i < size; i++) {
            WriterEntry entry = (WriterEntry) ((ArrayList) this.delegate).get(i);
            if (entry.type.isAssignableFrom(cls)) {
                return entry.writer;
            }
        }
        return null;
    }

    @Override
    public void g(Task task) {
        // Exactly one of resume or cancel is called. A non-null task.g() takes precedence over
        // task.i(), which takes precedence over resuming with task.h().
        ResultSink sink = (ResultSink) this.delegate;
        Exception exception = task.g();
        if (exception != null) {
            sink.resume(Failures.failureOf(exception));
        } else if (task.i()) {
            sink.cancel(null);
        } else {
            sink.resume(task.h());
        }
    }

    @Override
    public Object get() {
        AppHandle firebaseApp = (AppHandle) ((HostCallbackAdapter) this.delegate).payload;
        // Throws when the adapter's payload is null.
        NullChecks.checkNotNullParam("firebaseApp", firebaseApp);
        SessionPayloads payloads = SessionPayloads.INSTANCE;
        return SessionPayloads.fromApp(firebaseApp);
    }

    @Override
    public ProfileStoreBoundaryInterface getProfileStore() {
        return (ProfileStoreBoundaryInterface) BoundaryProxies.castTo(ProfileStoreBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.delegate).getProfileStore());
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) BoundaryProxies.castTo(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getStatics());
    }

    /**
     * Both fields are cleared before pooling, so an idle request keeps nothing reachable. The two
     * synchronized methods share this instance's lock.
     */
    public synchronized void recycle(PooledRequest request) {
        request.key = null;
        request.value = null;
        ((ArrayDeque) this.delegate).offer(request);
    }

    public AdapterWrapper(EditText editText) {
        this.delegate = new TextFieldWrapper(editText);
    }

    @Override
    public void onCancel() {
        ((CancellableWork) this.delegate).cancel();
    }

    public AdapterWrapper(CameraCaptureSession cameraCaptureSession, Handler handler) {
        // From API 28 the handler is not used; older versions run through a HandlerExecutor built
        // from it.
        if (Build.VERSION.SDK_INT >= 28) {
            this.delegate = new ModernCaptureSession(cameraCaptureSession, null);
        } else {
            this.delegate = new LoadingDialogBinding(cameraCaptureSession, new HandlerExecutor(handler));
        }
    }

    /**
     * Kind 8 builds the list findProvider reads, 10 looks up the registered quirk, and any other
     * value builds the pool that recycle fills. The ArrayDeque grows from capacity 0 as needed.
     */
    public AdapterWrapper(int i) {
        switch (i) {
            case 8:
                this.delegate = new ArrayList();
                return;
            case 10:
                this.delegate = (ExtraSupportedSurfaceCombinationsQuirk) QuirkRegistry.current.get(ExtraSupportedSurfaceCombinationsQuirk.class);
                return;
            default:
                char[] chars = CharTable.VALUES;
                this.delegate = new ArrayDeque(0);
                return;
        }
    }
}
