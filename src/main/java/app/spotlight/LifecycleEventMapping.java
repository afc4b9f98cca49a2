/*
 * Builds a table once, at class load, that maps lifecycle event ordinals to the small case numbers
 * LifecycleCallback switches on: pause 1, resume 2, destroy 3, and 0 for every other event.
 */
package app.spotlight;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMapping {
    // Maps lifecycle events to switch case indices.
    public static final int[] $SwitchMap$androidx$lifecycle$m_2;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        // Each store sits in its own try block, so a missing enum constant leaves its slot at 0
        // instead of failing class initialization.
        try {
            mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_DESTROY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$m_2 = mapping;
    }
}
