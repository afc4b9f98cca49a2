package ads;

import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * Process-lifecycle observer of the app-open ad. Its delegate holds the ad and loads it.
 */
public final class AppOpenAdLifecycleObserver implements DefaultLifecycleObserver {
    public final AppOpenAdManager delegate;

    public AppOpenAdLifecycleObserver(AppOpenAdManager delegate) {
        this.delegate = delegate;
    }
}
