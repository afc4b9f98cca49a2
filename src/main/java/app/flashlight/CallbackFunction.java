/*
 * Implements several unrelated one-argument callbacks in one class, chosen by caseIndex. They
 * include character predicates for a hyphen, a T in either case, a colon or an ASCII digit, and
 * no-op callbacks that return Unit. One finds the Job in a coroutine context element, and one
 * swaps a corrupted session-configs store for defaults.
 */
package app.flashlight;

import android.content.res.Resources;
import android.util.Log;

import androidx.activity.OnBackPressedCallback;
import androidx.datastore.core.CorruptionException;

import kotlin.jvm.internal.Intrinsics;
import com.briletia.flashlight.ui.activity.AppUpdateCustomActivity;

import com.google.android.ump.FormError;
import com.google.firebase.sessions.settings.SessionConfigsSerializer;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackFunction implements Function1<Object, Object> {
    public final int caseIndex;

    public CallbackFunction(int index) {
        this.caseIndex = index;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            // Ignores the form error and returns Unit; ConsentManager uses this case as its no-op
            // callback.
            case 0:
                FormError adResult = (FormError) obj;
                break;
            case 1:
                OnBackPressedCallback toggleState = (OnBackPressedCallback) obj;
                int initialState = AppUpdateCustomActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(toggleState, "$this$addCallback");
                break;
            case 2:
                // Accepts any non-null Resources and always answers true.
                Intrinsics.checkNotNullParameter((Resources) obj, "<unused var>");
                return Boolean.TRUE;
            case 3:
                // Cases 3 and 4 share the same test, as do cases 6 and 7.
                return Boolean.valueOf(((Character) obj).charValue() == '-');
            case 4:
                return Boolean.valueOf(((Character) obj).charValue() == '-');
            case 5:
                char character = ((Character) obj).charValue();
                return Boolean.valueOf(character == 'T' || character == 't');
            case 6:
                return Boolean.valueOf(((Character) obj).charValue() == ':');
            case 7:
                return Boolean.valueOf(((Character) obj).charValue() == ':');
            case 8:
                char digit = ((Character) obj).charValue();
                // ':' is the character just after '9', so the range is '0' through '9': '5' gives
                // true and ':' gives false.
                return Boolean.valueOf('0' <= digit && digit < ':');
            case 9:
                CoroutineContext.Element contextElement = (CoroutineContext.Element) obj;
                // Elements other than a Job map to null.
                if (contextElement instanceof Job) {
                    return (Job) contextElement;
                }
                return null;
            case 10:
                CorruptionException corruptionException = (CorruptionException) obj;
                Intrinsics.checkNotNullParameter(corruptionException, "ex");
                // A corrupted store is logged and replaced by the default configs rather than
                // rethrown.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", corruptionException);
                return SessionConfigsSerializer.INSTANCE.getDefaultValue();
            // Unlisted indices fall through to Unit.
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
