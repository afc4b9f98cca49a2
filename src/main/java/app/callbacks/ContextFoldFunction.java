package app.callbacks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import app.listeners.ProgressListener;

import com.briletia.flashlight.ui.activity.MainActivity;

/**
 * Two-argument callback chosen by caseId; case 0 is the spotlight tour's progress listener (step
 * index, step count), which does nothing.
 */
public final class ContextFoldFunction implements Function2, ProgressListener {
    public final int caseId;

    public ContextFoldFunction(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final void onProgress(int current, int total) {
        invoke(current, total);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (caseId) {
            case 0: {
                ((Integer) obj).intValue();
                ((Integer) obj2).intValue();
                boolean firstLaunch = MainActivity.firstLaunch;
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
