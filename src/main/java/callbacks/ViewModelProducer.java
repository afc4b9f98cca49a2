package callbacks;

import com.briletia.flashlight.ui.activity.LEDScreenActivity;

import kotlin.jvm.functions.Function0;

/**
 * The three producers of the LED screen's ViewModelLazy, in the order the activity passes them:
 * kind 1 the ViewModelStore, kind 0 the factory, and any other kind the creation extras.
 */
public final class ViewModelProducer implements Function0 {
    public final LEDScreenActivity activity;
    public final int kind;

    public ViewModelProducer(LEDScreenActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
