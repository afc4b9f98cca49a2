package app.webview;

import android.webkit.WebView;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;

import app.bridge.HostCallbackAdapter;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.sessions.SessionEvents;

import java.util.ArrayDeque;
import java.util.ArrayList;

import javax.inject.Provider;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

/**
 * Holds one untyped delegate, and each method casts it to the type that method needs. Calling a
 * method that does not match what the constructor stored throws ClassCastException. A dialog
 * keeps its layout's root view here and casts it to the root type.
 */
public final class AdapterWrapper implements OnCompleteListener, Provider {
    public final Object root;

    public AdapterWrapper(Object obj) {
        this.root = obj;
    }

    public String[] getSupportedFeatures2() {
        return ((WebViewProviderFactoryBoundaryInterface) this.root).getSupportedFeatures();
    }

    public WebViewProviderBoundaryInterface createWebView(WebView view) {
        return (WebViewProviderBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewProviderBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.root).createWebView(view));
    }

    @Override
    public void onComplete(Task task) {
        // Exactly one of resume or cancel is called. A non-null task.getException() takes
        // precedence over task.isCanceled(), which takes precedence over resuming with
        // task.getResult().
        CancellableContinuation sink = (CancellableContinuation) this.root;
        Exception exception = task.getException();
        if (exception != null) {
            sink.resumeWith(ResultKt.createFailure(exception));
        } else if (task.isCanceled()) {
            sink.cancel(null);
        } else {
            sink.resumeWith(task.getResult());
        }
    }

    @Override
    public Object get() {
        FirebaseApp firebaseApp = (FirebaseApp) ((HostCallbackAdapter) this.root).payload;
        // Throws when the adapter's payload is null.
        Intrinsics.checkNotNullParameter(firebaseApp, "firebaseApp");
        SessionEvents payloads = SessionEvents.INSTANCE;
        return payloads.getApplicationInfo(firebaseApp);
    }

    public ProfileStoreBoundaryInterface getProfileStore() {
        return (ProfileStoreBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(ProfileStoreBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.root).getProfileStore());
    }

    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.root).getStatics());
    }

    /**
     * Kind 8 builds a list, 10 looks up the registered quirk, and any other value builds an
     * empty pool. The ArrayDeque grows from capacity 0 as needed.
     */
    public AdapterWrapper(int i) {
        switch (i) {
            case 8:
                this.root = new ArrayList();
                return;
            case 10:
                this.root = (ExtraSupportedSurfaceCombinationsQuirk) DeviceQuirks.get(ExtraSupportedSurfaceCombinationsQuirk.class);
                return;
            default:
                this.root = new ArrayDeque(0);
                return;
        }
    }
}
