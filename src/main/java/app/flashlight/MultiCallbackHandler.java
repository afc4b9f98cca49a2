/*
 * Implements many unrelated callback interfaces in one class, with the kind chosen at construction
 * selecting what some methods do. It covers window-insets padding, activity results, and a
 * Function that either passes data through, returns null or reads transport contexts from an
 * SQLite database. It also logs Crashlytics reports and settings failures, and has empty handlers
 * for deferred providers, transport scheduling and purchase acknowledgement. onFailure and then
 * ignore kind, so they act the same for every instance.
 */
package app.flashlight;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.arch.core.util.Function;
import androidx.camera.core.ImageCapture;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.briletia.flashlight.ui.activity.MainActivity;
import com.briletia.flashlight.ui.activity.SettingsActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MultiCallbackHandler implements Function, ActivityResultCallback, OnApplyWindowInsetsListener, Deferred.DeferredHandler, TransportScheduleCallback, OnFailureListener, AcknowledgePurchaseResponseListener, Continuation {
    // selects which callback behaviour this instance implements
    public final int kind;
    public MultiCallbackHandler(int kind) {
        this.kind = kind;
    }
    /**
     * This deferred handler ignores the provider it is given.
     */
    @Override
    public final void handle(Provider data) {}

    /**
     * This scheduling callback ignores the exception, so scheduling failures are dropped here.
     */
    @Override
    public final void onSchedule(Exception data) {}

    @Override
    public final void onActivityResult(Object data) {
        // Each kind only casts the result to ActivityResult and checks that it is non-null,
        // throwing otherwise. The static fields it reads are not used, so no kind changes any
        // state.
        switch (kind) {
            case 2: {
                Object activityResult = (ActivityResult) data;
                
                boolean firstLaunch = MainActivity.firstLaunch;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                return;
            }
            case 3: {
                Object activityResult = (ActivityResult) data;
    
                boolean firstLaunch = MainActivity.firstLaunch;
                Intrinsics.checkNotNullParameter(activityResult, "it");
                return;
            }
            default: {
                Object activityResult = (ActivityResult) data;
        
                int defaultMode = SettingsActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(activityResult, "it");
            
                return;
            }
        }
    }

    @Override
    public final Object apply(Object data) {
        // Kind 1 returns null and kind 22 returns its input unchanged. Every other kind treats the
        // input as an SQLiteDatabase.
        switch (kind) {
            case 1: {
                List list = (List) data;
                ImageCapture.Defaults defaultValue = ImageCapture.DEFAULT_CONFIG;
                Object d = null;
            
                return d;
            }
            case 22: {
                Object d = data;
        
                return d;
            }
            default: {
                // Selects each transport context that has at least one row in events; distinct
                // collapses a context with many events to one row. Columns are read by position: 1
                // is backend_name, 2 is priority and 3 is extras.
                Cursor cursor = ((SQLiteDatabase) data).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
        
                ArrayList list;
                try {
                    list = new ArrayList();
    
                    while (cursor.moveToNext()) {
                        TransportContext.Builder builder = TransportContext.builder();
                        builder.setBackendName(cursor.getString(1));
                        builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
                        String extras = cursor.getString(3);
                        // Extras are stored as Base64 text (flag 0 is Base64.DEFAULT). A null
                        // column stays null rather than becoming an empty array.
                        builder.setExtras(extras == null ? null : Base64.decode(extras, 0));
                        list.add(builder.build());
                    }
                } finally {
                    // The cursor is closed even when a row fails to decode. A query with no rows
                    // returns an empty list.
                    cursor.close();
                }
    
                return list;
            }
        }
    
    }

    @Override
    public final void onFailure(Exception exception) {
        // Fetch failures are only logged; the exception is not rethrown.
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exception);
    }

    @Override
    public final Object then(Task task) {
        // On success the enqueued report file is deleted and true is returned. A failed delete
        // only logs a warning and still returns true.
        if (task.isSuccessful()) {
            CrashlyticsReportWithSessionId crashReport = (CrashlyticsReportWithSessionId) task.getResult();
            Logger logger = Logger.getLogger();
            logger.d("Crashlytics report successfully enqueued to DataTransport: " + crashReport.getSessionId());
            File reportFile = crashReport.getReportFile();
            if (reportFile.delete()) {
                logger.d("Deleted report file: " + reportFile.getPath());
            } else {
                logger.w("Crashlytics could not delete report file: " + reportFile.getPath(), null);
            }
        
            Object handled = true;
        
            return handled;
        } else {
            // On an enqueue failure the report file is not deleted; the task's exception is logged
            // and false is returned.
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            Object handled = false;
    
            return handled;
        }
    }

    // applies the system window insets as padding
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // All kinds run the same code. They take the insets for type mask 647 and replace the
        // view's whole padding with them, so padding set in the layout is lost. They then return
        // the insets unchanged, so they are not consumed and children still receive them.
        switch (kind) {
            case 4: {
                Intrinsics.checkNotNullParameter(view, "v");
                Insets insets = windowInsets.getInsets(647);
            
                Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            
                return windowInsets;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(view, "v");
                Insets insets = windowInsets.getInsets(647);
                Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
           
                return windowInsets;
            }
            case 9: {
                Intrinsics.checkNotNullParameter(view, "v");
                Insets insets = windowInsets.getInsets(647);
            
                Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            
                return windowInsets;
            }
            case 10: {
                Intrinsics.checkNotNullParameter(view, "v");
                Insets insets = windowInsets.getInsets(647);
            
                Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            
                return windowInsets;
            }
            case 11: {
                Intrinsics.checkNotNullParameter(view, "v");
                Insets insets = windowInsets.getInsets(647);
                Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);

                return windowInsets;
            }
            case 12: {
                Intrinsics.checkNotNullParameter(view, "v");
                Insets insets = windowInsets.getInsets(647);
            
                Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            
                return windowInsets;
            }
            default: {
                Intrinsics.checkNotNullParameter(view, "v");
                Insets insets = windowInsets.getInsets(647);
    
                Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
    
                return windowInsets;
            }
        }
        
    }
    
    /**
     * Acknowledgement results are ignored apart from the null check, so a failed acknowledgement
     * goes unreported here.
     */
    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
