package app.flashlight;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.google.android.datatransport.TransportScheduleCallback;
import com.briletia.flashlight.ui.activity.MainActivity;
import com.briletia.flashlight.ui.activity.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class implements many single-method callbacks, and kind selects the behaviour. A kind a
 * method does not list runs that method's default branch.
 */
public final class MultiCallbackHandler implements ActivityResultCallback, OnApplyWindowInsetsListener, TransportScheduleCallback, AcknowledgePurchaseResponseListener {
    // selects which callback behaviour this instance implements
    public final int kind;
    public MultiCallbackHandler(int kind) {
        this.kind = kind;
    }
    @Override
    public final void onSchedule(Exception data) {}

    /**
     * None of the branches uses its result. Reading the static fields only forces those classes to
     * initialise.
     */
    @Override
    public final void onActivityResult(Object data) {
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

    // applies the system window insets as padding
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // Every kind behaves the same. The insets are returned unchanged, so child views still
        // receive them.
        switch (kind) {
            case 4: {
                Intrinsics.checkNotNullParameter(view, "v");
                Insets insets = windowInsets.getInsets(647);
            
                Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
                // This replaces any padding set in the layout.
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
    
    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
