/*
 * Adapts a MainResultHandler into a lifecycle Observer and forwards every changed value to its
 * invoke. Equality and hash code follow the wrapped handler, so two adapters around one handler
 * compare equal.
 */
package app.callbacks;

public final class ObserverDelegate implements androidx.lifecycle.Observer, kotlin.jvm.internal.FunctionAdapter {
    public final MainResultHandler delegate;

    public ObserverDelegate(MainResultHandler mainResultHandler) {
        this.delegate = mainResultHandler;
    }

    @Override
    public final kotlin.Function getFunctionDelegate() {
        return this.delegate;
    }

    @Override
    public final void onChanged(Object obj) {
        // Every value is passed straight to the handler's invoke.
        this.delegate.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Any other Observer that is also a FunctionAdapter is equal when it wraps an equal
        // delegate; anything else is unequal.
        if ((obj instanceof androidx.lifecycle.Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
            return this.delegate.equals(((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
}
