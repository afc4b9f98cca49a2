package app.callbacks;

import androidx.lifecycle.a1_2;

import com.briletia.flashlight.ui.activity.MorseCodeActivity;

import functions.CompletionListener;

public final class MorseCodeProvider implements CompletionListener {
    public final int branch;
    public final MorseCodeActivity host;

    public MorseCodeProvider(MorseCodeActivity host, int branch) {
        this.branch = branch;
        this.host = host;
    }

    /**
     * Branch 0 returns the delegate's value as a1_2, branch 1 the factory, and every other branch
     * the adapter.
     */
    @Override
    public final Object create() {
        switch (branch) {
            case 0: return (a1_2) this.host.viewModelDelegate.getValue();
            case 1: return this.host.createFactory();
            default: return this.host.createAdapter();
        }
    }
}
