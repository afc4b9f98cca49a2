package app.webview;

/**
 * Holds one untyped root view for a dialog layout; the caller casts it to the layout's root type.
 */
public final class AdapterWrapper {
    public final Object root;

    public AdapterWrapper(Object obj) {
        this.root = obj;
    }
}
