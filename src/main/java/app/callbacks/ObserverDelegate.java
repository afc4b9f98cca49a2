package app.callbacks;

/**
 * Equality and hash follow the wrapped handler, so two wrappers around one MainResultHandler count
 * as the same.
 */
public final class ObserverDelegate implements androidx.lifecycle.e0_2, vc.f_2 {
    public final MainResultHandler delegate;

    public ObserverDelegate(MainResultHandler mainResultHandler) {
        this.delegate = mainResultHandler;
    }

    @Override
    public final ic.a_2 a() {
        return this.delegate;
    }

    @Override
    public final void b(Object obj) {
        // Every value is passed straight to the handler's f.
        this.delegate.f(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof androidx.lifecycle.e0_2) && (obj instanceof vc.f_2)) {
            return this.delegate.equals(((vc.f_2) obj).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
}
