package app.callbacks;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds an enabled flag and pushes its changes to the listeners list. The (int, Object)
 * constructor starts enabled, and the u2.e0_2 constructor starts disabled with type 3.
 */
public final class ToggleState {
    public boolean enabled;

    public final CopyOnWriteArrayList observers;
    public final ArrayList listeners;
    public int type;
    public Object data;

    public ToggleState(boolean startEnabled) {
        this.listeners = new ArrayList();
        this.enabled = startEnabled;
        this.observers = new CopyOnWriteArrayList();
    }

    public ToggleState(int eventType, Object eventData) {
        this(true);
        this.type = eventType;
        this.data = eventData;
    }

    public ToggleState(u2.e0_2 context) {
        this(false);
        this.type = 3;
        this.data = context;
    }

    public final void setEnabled(boolean state) {
        this.enabled = state;
        ArrayList listeners = this.listeners;
        // The size is read once, so listeners added from a callback are not visited in this pass.
        int size = listeners.size();
        int index = 0;
        while (index < size) {
            Object element = listeners.get(index);
            index++;
            c.t_2 listener = (c.t_2) element;

            // Each listener's flag becomes its own e AND the new state. Its target is notified
            // only when that flag changes.
            boolean newState = listener.e && state;
            if (listener.b != newState) {
                listener.b = newState;
                h4.g_2 ref = listener.c;
                if(ref != null){
                    c3.e_2 target = (c3.e_2) ref.Z;
                    if (target != null) {
                        target.b();
                    }
                }
            }
        }
    }
}
