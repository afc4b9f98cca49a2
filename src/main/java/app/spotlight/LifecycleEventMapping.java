package app.spotlight;

import androidx.lifecycle.m_2;

public abstract class LifecycleEventMapping {
    // Maps lifecycle events to switch case indices.
    public static final int[] $SwitchMap$androidx$lifecycle$m_2;

    static {
        // Indexed by ordinal. Constants present at runtime map to 1, 2 and 3. A constant missing
        // at runtime is skipped and its slot stays 0.
        int[] mapping = new int[m_2.values().length];
        try {
            mapping[m_2.ON_PAUSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[m_2.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[m_2.ON_DESTROY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$m_2 = mapping;
    }
}
