package app.flashlight;

import android.content.res.Resources;
import android.util.Log;

import androidx.datastore.core.CorruptionException;

import app.callbacks.ToggleState;

import checks.Intrinsics;
import com.briletia.flashlight.ui.activity.AppUpdateCustomActivity;

import consent.AdResult;
import context.ContextElement;
import core.Unit;
import coroutines.CoroutineJob;
import defaults.EmptyValue;
import functions.ActionFunction;
import sessions.EmptyResult;

/**
 * One ActionFunction whose behaviour is picked by caseIndex. Each case casts its argument to that
 * case's own type, so passing the wrong kind of object throws ClassCastException.
 */
public final class CallbackFunction implements ActionFunction {
    public final int caseIndex;

    public CallbackFunction(int index) {
        this.caseIndex = index;
    }

    @Override // functions.ActionFunction
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                AdResult adResult = (AdResult) obj;
                break;
            case 1:
                ToggleState toggleState = (ToggleState) obj;
                int initialState = AppUpdateCustomActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter("$this$addCallback", toggleState);
                break;
            case 2:
                Intrinsics.checkNotNullParameter("<unused var>", (Resources) obj);
                return Boolean.TRUE;
            case 3:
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
                // ':' is the character right after '9', so this accepts exactly '0' through '9'.
                return Boolean.valueOf('0' <= digit && digit < ':');
            case 9:
                ContextElement contextElement = (ContextElement) obj;
                // Returns the element only when it is a CoroutineJob. Any other element yields
                // null.
                if (contextElement instanceof CoroutineJob) {
                    return (CoroutineJob) contextElement;
                }
                return null;
            case 10:
                CorruptionException corruptionException = (CorruptionException) obj;
                Intrinsics.checkNotNullParameter("ex", corruptionException);
                // A corrupted store is logged and replaced by EmptyResult.INSTANCE rather than
                // rethrown.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", corruptionException);
                return EmptyResult.INSTANCE;
            default:
                Void unused = (Void) obj;
                return EmptyValue.INSTANCE;
        }
        // Only cases 0 and 1 reach here. They return Unit.
        return Unit.INSTANCE;
    }
}
