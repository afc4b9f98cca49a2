/*
 * Runs one of five jobs as a coroutine body, chosen by kind, against an untyped target that each
 * branch casts to the type it needs. Kind 0 requests consent after a delay, 1 renders Morse state
 * into the UI, 2 finishes an activity after a delay, 3 stores a character index, and any other
 * kind loads through an observer's delegate. A target of the wrong type for its kind throws
 * ClassCastException when run.
 */
package app.callbacks

import ads.AppOpenAdLifecycleObserver
import app.flashlight.ConsentManager
import com.briletia.flashlight.ui.activity.GDPRActivity
import com.briletia.flashlight.ui.activity.MorseCodeActivity
import com.briletia.flashlight.ui.activity.RainbowActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import morse.MorseCodeState
import morse.MorseCodeViewModel

/** Coroutine body selected by [kind]; for kind 3, [label] carries the character index to store. */
class ActivityLaunchCoroutine(
    val kind: Int,
    val target: Any,
    var label: Int = 0,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /** Launched as a coroutine body: (target, completion, kind). */
    constructor(target: Any, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) : this(kind, target)

    /** Kind 3: stores [label] as the current character index of [target]. */
    constructor(label: Int, target: MorseCodeViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(3, target, label)

    private val body: suspend CoroutineScope.() -> Unit = { run() }

    /**
     * A suspend lambda with a receiver is, at runtime, a function of the receiver plus a
     * Continuation, so this cast lets invoke start run() with the caller's continuation and return
     * its result or the suspension marker.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (body as (CoroutineScope, Continuation<Unit>) -> Any?).invoke(scope, continuation)

    suspend fun run(): Any? = when (kind) {
        0 -> {
            val activity = target as GDPRActivity
            // Waits 100 ms before the consent request; if the scope is cancelled during the wait,
            // the request never happens.
            kotlinx.coroutines.delay(100)
            ConsentManager.lock.getInstance(activity).requestConsent(activity)
        }
        1 -> {
            val activity = target as MorseCodeActivity
            // Suspends for as long as the state flow emits, passing each value to kind 0 of
            // MorseUiUpdater; the branch does not return until collection ends.
            activity.viewModel.state.collect(MorseUiUpdater(0, activity))
        }
        2 -> {
            val activity = target as RainbowActivity
            kotlinx.coroutines.delay(150)
            activity.finish()
        }
        3 -> {
            val vm = target as MorseCodeViewModel
            vm.state.value = MorseCodeState.copy(vm.state.value, null, null, false, false, false, false, false, label, 127)
        }
        else -> {
            // Every kind outside 0 to 3 ends up here, so for those kinds the target must be an
            // AppOpenAdLifecycleObserver.
            val mgr = (target as AppOpenAdLifecycleObserver).delegate
            mgr.load()
        }
    }
}
