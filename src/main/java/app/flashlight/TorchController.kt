package app.flashlight

import android.content.Context
import android.media.ToneGenerator
import jb.CaptureResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import morse.MorseCodeState
import playback.PlaybackListener

/**
 * Morse player of the Morse screen: flashes [label] (codes of '.' and '-', letters separated by
 * spaces, words by "/") with the torch, and beeps when [soundEnabled]. The play position is kept
 * in [segmentIndex] (word), [charIndex] (letter in the word) and [offset] (symbol in the letter),
 * so a pause can resume where it stopped. The loop itself is runFlashRetry (FlashRetryCoroutine.kt).
 */
class TorchController(@JvmField val context: Context) {
    @JvmField var listener: PlaybackListener? = null
    @JvmField var label: String = ""
    @JvmField var segmentIndex = 0
    @JvmField var charIndex = 0
    @JvmField var offset = 0
    @JvmField var isPlaying = false
    @JvmField var paused = false
    /** Repeat the message while playing. */
    @JvmField var isEnabled = false
    @JvmField var soundEnabled = true
    @JvmField var flashJob: Job? = null

    /** Called on the main thread when the loop ends; a pause is not an end. */
    val onStop: (Int) -> Unit = { mode ->
        if (!paused) {
            @Suppress("UNCHECKED_CAST")
            CoroutineScope(Dispatchers.Main).launch(block = StopMorseLambda(this, null, mode) as suspend CoroutineScope.() -> Unit)
        }
    }

    /** Called on the main thread when playback failed. */
    val onError: (Exception, Int) -> Unit = { e, mode ->
        @Suppress("UNCHECKED_CAST")
        CoroutineScope(Dispatchers.Main).launch(block = ErrorMorseLambda(this, e, null, mode) as suspend CoroutineScope.() -> Unit)
    }

    /** Plays [morse] once, from the given position, until it ends, is paused or is stopped. */
    suspend fun playMorse(morse: String, segmentIndex: Int, charIndex: Int, offset: Int) {
        val words = morse.split("/").map { word -> word.trim().split(" ").filter { it.isNotEmpty() } }
        var seg = segmentIndex
        var ch = charIndex
        var off = offset
        // Index of the letter over the whole message, as the screen highlights it.
        var letter = words.take(seg).sumOf { it.size } + ch
        // A torch left on (the main screen's light) is put out first, so the first symbol shows.
        if (FlashlightController.torchEnabled) {
            FlashlightController.setTorch(null, context, false)
            delay(UNIT)
        }
        while (seg < words.size) {
            val letters = words[seg]
            while (ch < letters.size) {
                val code = letters[ch]
                reportIndex(letter)
                while (off < code.length) {
                    this.segmentIndex = seg
                    this.charIndex = ch
                    this.offset = off
                    if (!isPlaying || paused) return
                    if (code[off] == '-') pulseLong() else pulseShort()
                    off++
                    // one unit between the symbols of a letter
                    if (off < code.length) delay(UNIT)
                }
                off = 0
                ch++
                letter++
                // three units between letters
                delay(3 * UNIT)
            }
            ch = 0
            seg++
            // seven units between words
            if (seg < words.size) delay(4 * UNIT)
        }
        this.segmentIndex = seg
        this.charIndex = 0
        this.offset = 0
    }

    /** A dash: torch (and tone) on for three units. */
    suspend fun pulseLong() = pulse(3 * UNIT)

    /** A dot: torch (and tone) on for one unit. */
    suspend fun pulseShort() = pulse(UNIT)

    private suspend fun pulse(duration: Long) {
        FlashlightController.setTorch(null, context, true)
        if (soundEnabled) toneGenerator()?.startTone(ToneGenerator.TONE_DTMF_0, duration.toInt())
        try {
            delay(duration)
        } finally {
            FlashlightController.setTorch(null, context, false)
        }
    }

    private fun viewModel() = (listener as? CaptureResult)?.viewModel

    private fun toneGenerator(): ToneGenerator? = viewModel()?.toneGenerator

    /** Moves the screen's highlight to the letter being played. */
    private suspend fun reportIndex(index: Int) = withContext(Dispatchers.Main) {
        val state = viewModel()?.state ?: return@withContext
        // Mask 127 keeps every field except currentCharacterIndex.
        state.value = MorseCodeState.copy(state.value as MorseCodeState, null, null, false, false, false, false, false, index, 127)
    }

    /** Pauses a running message, or resumes a paused one from where it stopped. */
    fun toggle() {
        if (!paused) {
            paused = true
            return
        }
        paused = false
        val previous = flashJob
        flashJob = CoroutineScope(Dispatchers.Default).launch {
            previous?.cancelAndJoin()
            isPlaying = true
            runFlashRetry(this@TorchController, 0)
        }
    }

    /** Stops playback at once, rewinds and switches the torch off. */
    fun reset() {
        flashJob?.cancel()
        flashJob = null
        isPlaying = false
        paused = false
        segmentIndex = 0
        charIndex = 0
        offset = 0
        if (FlashlightController.torchEnabled) FlashlightController.setTorch(null, context, false)
    }

    companion object {
        /** One Morse unit (a dot) in ms. */
        const val UNIT = 200L
    }
}
