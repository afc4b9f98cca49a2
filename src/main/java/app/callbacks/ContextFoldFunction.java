package app.callbacks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

import kotlin.jvm.functions.Function2;
import app.listeners.ProgressListener;

import com.briletia.flashlight.ui.activity.MainActivity;

/**
 * One two-argument callback whose behaviour is chosen by caseId. The folding cases take the
 * accumulator first and the next context element second.
 * Case 0 is the spotlight tour's progress listener (step index, step count), which does nothing.
 */
public final class ContextFoldFunction implements Function2, ProgressListener {
    public final int caseId;

    public ContextFoldFunction(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final void onProgress(int current, int total) {
        invoke(current, total);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (caseId) {
            case 0: {
                ((Integer) obj).intValue();
                ((Integer) obj2).intValue();
                boolean firstLaunch = MainActivity.firstLaunch;
                return Unit.INSTANCE;
            }

            case 1:
                return (Boolean) obj;

            case 2:
                return ((CoroutineContext) obj).plus((CoroutineContext.Element) obj2);

            case 3:
                return ((CoroutineContext) obj).plus((CoroutineContext.Element) obj2);

            case 4: {
                int count = ((Integer) obj).intValue();
                return count + 1;
            }

            // Elements that are not ThreadContextElements leave the accumulator unchanged. A non-Integer
            // accumulator counts as 1, so the result is 2. An accumulator of 0 is replaced by the
            // element itself.
            case 5: {
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                if (!(element instanceof ThreadContextElement)) {
                    return obj;
                }

                Integer count = obj instanceof Integer ? (Integer) obj : null;
                int value = count != null ? count : 1;
                if (value == 0) {
                    return element;
                }
                return value + 1;
            }

            // Keeps the first ThreadContextElement seen. Once the accumulator is non-null, it is returned
            // unchanged.
            case 6: {
                ThreadContextElement interceptor = (ThreadContextElement) obj;
                CoroutineContext.Element element2 = (CoroutineContext.Element) obj2;

                if (interceptor != null) {
                    return interceptor;
                }

                if (element2 instanceof ThreadContextElement) {
                    return (ThreadContextElement) element2;
                }

                return null;
            }

            // Joins elements with ", ". An empty accumulator yields just the element, so "" then A
            // then B gives "A, B".
            case 8: {
                String acc = (String) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                Intrinsics.checkNotNullParameter(acc, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            }

            default: {
                CoroutineContext acc = (CoroutineContext) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                Intrinsics.checkNotNullParameter(acc, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // Any earlier entry with the element's key is removed first, so the element
                // replaces it instead of appearing twice.
                CoroutineContext minusKey = acc.minusKey(element.getKey());
                EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                // If nothing else is left, the element alone is the result.
                if (minusKey == empty) {
                    return element;
                } else {
                    ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
                    // An entry under ContinuationInterceptor.Key is split off and always passed as the
                    // last argument, after the rest and the element.
                    ContinuationInterceptor interceptor = (ContinuationInterceptor) minusKey.get(interceptorKey);
                    if (interceptor == null) {
                        return new CombinedContext(minusKey, element);
                    } else {
                        CoroutineContext rest = minusKey.minusKey(interceptorKey);
                        return rest == empty ? new CombinedContext(element, interceptor) : new CombinedContext(new CombinedContext(rest, element), interceptor);
                    }
                }
            }
        }
    }
}
