package app.callbacks

import ads.AppOpenAdLifecycleObserver
import app.flashlight.ConsentManager
import com.briletia.flashlight.ui.activity.GDPRActivity
import com.briletia.flashlight.ui.activity.MorseCodeActivity
import com.briletia.flashlight.ui.activity.RainbowActivity
import kotlinx.coroutines.flow.firstOrNull
import morse.MorseCodeViewModel
import preferences.PreferencesLoader

/** Coroutine body selected by [kind]; for kind 3, [label] carries the character index to store. */
class ActivityLaunchCoroutine(
    val kind: Int,
    val target: Any,
    var label: Int = 0,
) {
    /**
     * Any kind other than 0 to 4 returns the stored preferences as a map, or an empty map when the
     * data flow ends without a value.
     */
    suspend fun run(): Any? = when (kind) {
        0 -> {
            val activity = target as GDPRActivity
            kotlinx.coroutines.delay(100)
            ConsentManager.getInstance(activity).requestConsent(activity)
        }
        1 -> {
            val activity = target as MorseCodeActivity
            // Suspends while the state keeps emitting; each emission is rendered through
            // MorseUiUpdater kind 0.
            activity.viewModel.state.collect(MorseUiUpdater(0, activity))
        }
        2 -> {
            val activity = target as RainbowActivity
            kotlinx.coroutines.delay(150)
            activity.finish()
        }
        3 -> {
            val vm = target as MorseCodeViewModel
            // Replaces the state with a copy, so only currentCharacterIndex changes.
            vm.mutableState.value = vm.mutableState.value.copy(currentCharacterIndex = label)
        }
        4 -> {
            val mgr = (target as AppOpenAdLifecycleObserver).delegate
            mgr.load()
        }
        else -> (target as PreferencesLoader).storage.dataStore.data.firstOrNull()?.asMap() ?: emptyMap()
    }
}
