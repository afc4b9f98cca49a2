package app.flashlight;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A no-argument callback picked by kind. Kind 1 is the default "on complete" of a consent request
 * and does nothing.
 */
public final class CompletionAction implements Function0<Unit> {
    public final int kind;

    public CompletionAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
