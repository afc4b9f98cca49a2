package app.camera.control;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Trace;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.m_2;
import androidx.lifecycle.v_2;
import androidx.lifecycle.y0;

import app.flashlight.AlertOwner;
import app.flashlight.BillingManager;

import app.dialog.ColorPickerDialog;
import app.dialog.CongOneFeatureDialog;
import app.dialog.MyAlertDialog;
import app.dialog.NoVideoDialog;
import app.dialog.RemoveAdsDialog;

import b0.c1_2;
import b0.n0_2;
import b0.s_2;
import b0.u0_2;
import b0.x0_2;

import c.k_2;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.briletia.flashlight.ui.activity.AppUpdateCustomActivity;
import com.briletia.flashlight.ui.activity.MapActivity;

import g0.n_2;
import g0.p_2;

import java.io.ByteArrayInputStream;
import java.nio.MappedByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import n.g3_2;

import na.t1_2;

import o4.c0_2;

import p2.o_2;

import u.n1_2;

/**
 * Runs one action chosen by type. The target is cast to the class that branch expects, so a
 * mismatched pair throws ClassCastException.
 */
public final class DispatchRunnable implements Runnable {

    public final int type;
    public final Object target;

    public DispatchRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    private void flushPending() {
        n0_2 source = (n0_2) target;
        // A0 is cleared before e() is called, under the z0 lock, so a pending item is handed over
        // at most once.
        synchronized (source.z0) {
            source.B0 = null;
            u0_2 pendingItem = source.A0;
            if (pendingItem != null) {
                source.A0 = null;
                source.e(pendingItem);
            }
        }
    }

    private void publishMap() {
        Map map;
        c5.e_2 metadata = (c5.e_2) target;
        ((AtomicReference) metadata.Z).set(null);
        // The map is copied only when Y is marked. The mark is then cleared so the same changes
        // are not written twice.
        synchronized (metadata) {
            ma.e_2 snapshot = null;
            if (((AtomicMarkableReference) metadata.Y).isMarked()) {
                snapshot = (ma.e_2) ((AtomicMarkableReference) metadata.Y).getReference();
                synchronized (snapshot) {
                    // Copied under the snapshot's own lock so later edits do not change the map
                    // handed to the writer.
                    map = Collections.unmodifiableMap(new HashMap(snapshot.a));
                }
                ((AtomicMarkableReference) metadata.Y).set((ma.e_2) ((AtomicMarkableReference) metadata.Y).getReference(), false);
            } else {
                map = null;
            }
        }
        // The write happens outside the lock. When nothing was marked, the map is null and nothing
        // is written.
        if (map != null) {
            g3_2 writer = (g3_2) metadata.m0;
            ((ma.h_2) writer.X).h((String) writer.Z, map, metadata.X);
        }
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                CameraControlState state = (CameraControlState) target;
                // Cleared after completing so a later cancel in UpdateOptionsTask or
                // ActiveStateTask does not reach an already completed completer.
                f1.h_2 compl = state.completer;
                if (compl != null) {
                    compl.a(null);
                    state.completer = null;
                    return;
                }
                return;
            case 1:
                BillingManager billingManager = (BillingManager) target;
                try {
                    // The client is released and the reference dropped only when debugEnabled is
                    // false. Exceptions are printed and swallowed.
                    if (!BillingManager.debugEnabled) {
                        BillingManager.debugEnabled = false;
                        c5.b_2 client = billingManager.billingClient;
                        if (client != null) {
                            client.b();
                        }
                        billingManager.billingClient = null;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                i0_2 lifecycleOwner = (i0_2) target;
                v_2 registry = lifecycleOwner.o0;
                int count = lifecycleOwner.Y;
                // ON_PAUSE is dispatched only when Y is zero. ON_STOP also needs X to be zero and
                // Z to be set, and m0 records that it was sent.
                if (count == 0) {
                    lifecycleOwner.Z = true;
                    registry.d(m_2.ON_PAUSE);
                }
                if (lifecycleOwner.X == 0 && lifecycleOwner.Z) {
                    registry.d(m_2.ON_STOP);
                    lifecycleOwner.m0 = true;
                    return;
                }
                return;
            case 3:
                Runnable runnable = (Runnable) target;
                // The priority change stays on the calling thread after the wrapped runnable
                // returns.
                android.os.Process.setThreadPriority(-3);
                runnable.run();
                return;
            case 4:
                flushPending();
                return;
            case 5:
                ((c1_2) target).o();
                return;
            case 6:
                AppUpdateCustomActivity appUpdateCustomActivity = (AppUpdateCustomActivity) target;
                int initialState = AppUpdateCustomActivity.INITIAL_STATE;
                try {
                    appUpdateCustomActivity.getUpdateImageView().setVisibility(0);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 7:
                MapActivity mapActivity = (MapActivity) target;
                int idleState = MapActivity.STATE_IDLE;
                mapActivity.requestMapAsync();
                return;
            case 8:
                c.g_2 holder = (c.g_2) target;
                Runnable pendingRunnable = holder.Y;
                // The held runnable runs at most once because it is cleared after running.
                if (pendingRunnable != null) {
                    pendingRunnable.run();
                    holder.Y = null;
                    return;
                }
                return;
            case 9:
                c.k_2.a((k_2) target);
                return;
            case 10:
                ColorPickerDialog colorPickerDialog = (ColorPickerDialog) target;
                y0 binding = colorPickerDialog.binding;
                // Shows the label (0 is View.VISIBLE) and removes the seek bar from layout (8 is
                // View.GONE).
                if (binding == null) {
                    vc.i.j("binding");
                    throw null;
                }
                ((TextView) binding.o0).setVisibility(0);
                y0 currentBinding = colorPickerDialog.binding;
                if (currentBinding != null) {
                    ((AppCompatSeekBar) currentBinding.n0).setVisibility(8);
                    return;
                } else {
                    vc.i.j("binding");
                    throw null;
                }
            case 11:
                ((CongOneFeatureDialog) target).V(false, false);
                return;
            case 12:
                ((RemoveAdsDialog) target).V(false, false);
                return;
            case 13:
                ((MyAlertDialog) target).V(false, false);
                return;
            case 14:
                ((NoVideoDialog) target).V(false, false);
                return;
            case 15:
                ((com.google.android.material.timepicker.e_2) target).m();
                return;
            case 16:
                View view = ((f2.g_2) target).a;
                ViewParent parent = view.getParent();
                // No-op when the view is detached or its parent is not a ViewGroup.
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                    return;
                }
                return;
            case 17:
                n_2 captureHandler = (n_2) ((n1_2) ((x0_2) target).b).X;
                if (captureHandler != null) {
                    p_2 request = captureHandler.h;
                    com.bumptech.glide.e_2.h();
                    // h is set only once and only while g is false. Nothing happens when no
                    // capture handler is attached.
                    if (!request.g) {
                        if (!request.h) {
                            request.h = true;
                            return;
                        }
                        return;
                    }
                }
                return;
            case 18:
                g9.g_2 tracker = (g9.g_2) target;
                tracker.c = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) tracker.e;
                i2.e_2 dragHelper = sideSheetBehavior.i_2;
                // While the drag helper still reports true, tracker.a is called again with the
                // same b. Otherwise r is applied only when h is 2.
                if (dragHelper != null && dragHelper.f()) {
                    tracker.a(tracker.b);
                    return;
                } else {
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.r(tracker.b);
                        return;
                    }
                    return;
                }
            case 19:
                u.v_2 stateCallback = (u.v_2) target;
                u.z_2 cameraImpl = stateCallback.c;
                // L(false) is called only when U0 is 4 or 5.
                if (cameraImpl.U0 == 4 || cameraImpl.U0 == 5) {
                    cameraImpl.L(false);
                    return;
                }
                return;
            case 20:
                z3.i stateHolder = (z3.i) target;
                if (((u.z_2) stateHolder.Y).U0 == 10) {
                    ((u.z_2) stateHolder.Y).E();
                    return;
                }
                return;
            case 21:
                ((f1.k_2) target).cancel(true);
                return;
            case 22:
                ((j9.d_2) target).s(true);
                return;
            case 23:
                j9.k_2 dropdown = (j9.k_2) target;
                // m stores the popup state as read when this runs, not when it was posted.
                boolean popupShowing = dropdown.h.isPopupShowing();
                dropdown.s(popupShowing);
                dropdown.m = popupShowing;
                return;
            case 24:
                ((TextInputLayout) target).p0.requestLayout();
                return;
            case 25:
                h4.g_2 owner = (h4.g_2) target;
                o6.b_2 scheduler = (o6.b_2) owner.n0;
                ((n6.h_2) scheduler).k(new s_2(28, owner));
                return;
            case 26:
                publishMap();
                return;
            case 27:
                a5.l_2.b((ByteArrayInputStream) target);
                return;
            case 28:
                ((c0_2) target).c();
                return;
            default:
                // Builds the emoji metadata from the fetched font and reports the outcome to the pending callback.
                o_2 loader = (o_2) target;
                synchronized (loader.m0) {
                    // No waiting callback means nothing to report, so loading is skipped.
                    if (loader.q0 == null) {
                        return;
                    }
                }
                try {
                    y1.f_2 font = loader.c();
                    int result = font.f;
                    if (result == 2) {
                        synchronized (loader.m0) {
                        }
                    }
                    // Any nonzero result is thrown so the catch below reports it through J.
                    if (result != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + result + ")");
                    }
                    m6.g_2 metadataRepo;
                    try {
                        int traceFlag = x1.h_2.a;
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        j5.g_2 fontHelper = loader.Z;
                        Context context = loader.X;
                        fontHelper.getClass();
                        y1.f_2[] fonts = new y1.f_2[]{font};
                        j0.f_2 typefaceImpl = t1.g_2.a;
                        // Each trace section is closed in a finally block, which keeps begin and
                        // end calls balanced when loading throws.
                        Trace.beginSection(t1_2.q("TypefaceCompat.createFromFontInfo"));
                        Typeface typeface;
                        try {
                            typeface = typefaceImpl.i(context, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer buffer = n9.b_2.o(loader.X, font.a);
                        // A missing buffer or typeface goes to the failure path instead of
                        // building metadata.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new m6.g_2(typeface, com.bumptech.glide.d_2.r(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock because it may have been cleared
                    // while loading ran. loader.a() runs after both success and failure.
                    synchronized (loader.m0) {
                        b0.c_2 initCallback = loader.q0;
                        if (initCallback != null) {
                            initCallback.K(metadataRepo);
                        }
                    }
                    loader.a();
                } catch (Throwable t) {
                    synchronized (loader.m0) {
                        b0.c_2 failureCallback = loader.q0;
                        if (failureCallback != null) {
                            failureCallback.J(t);
                        }
                    }
                    loader.a();
                }
                return;
        }
    }

    // Schedules the dismissal of the given alert dialog.
    public DispatchRunnable(MyAlertDialog dialog, AlertOwner alertOwner) {
        this.type = 13;
        this.target = dialog;
    }
}
