package app.callbacks;

import app.coroutines.ContextChain;
import app.coroutines.ContextElement;
import app.coroutines.ContextEntry;
import app.coroutines.ContextKey;
import app.coroutines.EmptyContext;
import app.functions.ProgressListener;
import app.launch.Interceptor;
import app.values.ValueHolder;

import com.briletia.flashlight.ui.activity.MainActivity;

/**
 * One two-argument callback whose behaviour is chosen by caseId. The folding cases take the
 * accumulator first and the next context element second.
 */
public final class ContextFoldFunction implements ProgressListener {
    public final int caseId;

    public ContextFoldFunction(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (caseId) {
            case 0: {
                ((Integer) obj).intValue();
                ((Integer) obj2).intValue();
                boolean firstLaunch = MainActivity.firstLaunch;
                return ic.t_2.a;
            }

            case 1:
                return (Boolean) obj;

            case 2:
                return ((ContextChain) obj).plus((ContextElement) obj2);

            case 3:
                return ((ContextChain) obj).plus((ContextElement) obj2);

            case 4: {
                int count = ((Integer) obj).intValue();
                return count + 1;
            }

            // Elements that are not Interceptors leave the accumulator unchanged. A non-Integer
            // accumulator counts as 1, so the result is 2. An accumulator of 0 is replaced by the
            // element itself.
            case 5: {
                ContextElement element = (ContextElement) obj2;
                if (!(element instanceof Interceptor)) {
                    return obj;
                }

                Integer count = obj instanceof Integer ? (Integer) obj : null;
                int value = count != null ? count : 1;
                if (value == 0) {
                    return element;
                }
                return value + 1;
            }

            // Keeps the first Interceptor seen. Once the accumulator is non-null, it is returned
            // unchanged.
            case 6: {
                app.launch.Interceptor interceptor = (app.launch.Interceptor) obj;
                ContextElement element2 = (ContextElement) obj2;

                if (interceptor != null) {
                    return interceptor;
                }

                if (element2 instanceof app.launch.Interceptor) {
                    return (app.launch.Interceptor) element2;
                }

                return null;
            }

            case 7:
                return (ValueHolder) obj;

            // Joins elements with ", ". An empty accumulator yields just the element, so "" then A
            // then B gives "A, B".
            case 8: {
                String acc = (String) obj;
                ContextElement element = (ContextElement) obj2;
                vc.i.e("acc", acc);
                vc.i.e("element", element);
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            }

            default: {
                ContextChain acc = (ContextChain) obj;
                ContextElement element = (ContextElement) obj2;
                vc.i.e("acc", acc);
                vc.i.e("element", element);
                // Any earlier entry with the element's key is removed first, so the element
                // replaces it instead of appearing twice.
                ContextChain minusKey = acc.minusKey(element.getKey());
                EmptyContext empty = EmptyContext.EMPTY;
                // If nothing else is left, the element alone is the result.
                if (minusKey == empty) {
                    return element;
                } else {
                    ContextKey interceptorKey = ContextKey.KEY;
                    // An entry under ContextKey.KEY is split off and always passed as the first
                    // argument, ahead of the element and the rest.
                    ContextEntry interceptor = (ContextEntry) minusKey.get(interceptorKey);
                    if (interceptor == null) {
                        return new lc.b_2(element, minusKey);
                    } else {
                        ContextChain rest = minusKey.minusKey(interceptorKey);
                        return rest == empty ? new lc.b_2(interceptor, element) : new lc.b_2(interceptor, new lc.b_2(element, rest));
                    }
                }
            }
        }
    }
}
