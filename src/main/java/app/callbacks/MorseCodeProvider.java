package app.callbacks;

import com.briletia.flashlight.ui.activity.MorseCodeActivity;

import kotlin.jvm.functions.Function0;

public final class MorseCodeProvider implements Function0 {
    public final int branch;
    public final MorseCodeActivity host;

    public MorseCodeProvider(MorseCodeActivity host, int branch) {
        this.branch = branch;
        this.host = host;
    }

    /**
     * The three producers of the screen's ViewModelLazy, in the order the activity passes them:
     * branch 1 the ViewModelStore, branch 0 the factory, and every other branch the creation
     * extras.
     */
    @Override
    public final Object invoke() {
        switch (branch) {
            case 0: return this.host.getDefaultViewModelProviderFactory();
            case 1: return this.host.getViewModelStore();
            default: return this.host.getDefaultViewModelCreationExtras();
        }
    }
}
