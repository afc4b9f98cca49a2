package app.flashlight;

import android.content.res.Resources;
import android.util.Log;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.internal.Intrinsics;
import com.briletia.flashlight.ui.activity.AppUpdateCustomActivity;

import com.google.android.ump.FormError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One ActionFunction whose behaviour is picked by caseIndex. Each case casts its argument to that
 * case's own type, so passing the wrong kind of object throws ClassCastException.
 */
public final class CallbackFunction implements Function1<Object, Object> {
    public final int caseIndex;

    public CallbackFunction(int index) {
        this.caseIndex = index;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                FormError adResult = (FormError) obj;
                break;
            case 1:
                OnBackPressedCallback toggleState = (OnBackPressedCallback) obj;
                int initialState = AppUpdateCustomActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(toggleState, "$this$addCallback");
                break;
            case 2:
                Intrinsics.checkNotNullParameter((Resources) obj, "<unused var>");
                return Boolean.TRUE;
            default:
                break;
        }
        // Only cases 0 and 1 reach here. They return Unit.
        return Unit.INSTANCE;
    }
}
