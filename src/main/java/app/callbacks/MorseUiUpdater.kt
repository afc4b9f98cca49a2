package app.callbacks

import app.flashlight.MorseCode
import com.briletia.flashlight.R
import com.briletia.flashlight.ui.activity.MorseCodeActivity
import kotlinx.coroutines.flow.FlowCollector
import morse.MorseCodeState

/** Flow collector selected by [kind]; kind 0 renders [MorseCodeState] updates on a [MorseCodeActivity]. */
class MorseUiUpdater(val kind: Int, val target: Any) : FlowCollector<Any?> {

    /**
     * kind fixes how both value and target are cast, so a mismatched pair fails with
     * ClassCastException on the first emission.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> updateMorseUi(value as MorseCodeState)
        }
    }

    /**
     * Renders one MorseCodeState onto the activity's views, so it has to run on the main thread.
     */
    private fun updateMorseUi(state: MorseCodeState) {
        val activity = target as MorseCodeActivity
        val binding = activity.binding

        // Save current cursor position before updating text
        val savedCursorPosition = binding.etMorseInput.getSelectionStart()

        val isPlaying = state.isPlaying
        val isPaused = state.isPaused
        val isDecodeMode = state.isDecodeMode
        val currentCharIndex = state.currentCharacterIndex
        val outputText = state.outputText
        val inputText = state.inputText

        // Determine if UI should be disabled
        val shouldDisableUI = isPlaying || isPaused

        // Update input text
        if (binding.etMorseInput.getText().toString() != inputText) {
            binding.etMorseInput.setText(inputText)
        }

        // Update button states
        if (isPaused) {
            binding.btnStartPause.setText(activity.getString(R.string.morse_resume))
            binding.btnStartPause.isEnabled = true
        } else if (isPlaying) {
            binding.btnStartPause.setText(activity.getString(R.string.morse_pause))
            binding.btnStartPause.isEnabled = true
        } else {
            binding.btnStartPause.setText(activity.getString(R.string.morse_start))
            binding.btnStartPause.isEnabled = true
        }

        // Disable UI controls when playing or paused
        binding.btnReset.isEnabled = !shouldDisableUI
        // Paused also counts as busy, so the input cannot be edited until playback stops.
        binding.etMorseInput.isEnabled = !shouldDisableUI

        // Input text field highlighting
        if (isPlaying && currentCharIndex >= 0) {
            val highlightedInput = MorseCodeActivity.highlightMorseSymbols(activity, inputText, currentCharIndex, isDecodeMode)
            // setText resets the cursor, so the position saved before any change is restored
            // below. The range check matters because getSelectionStart gives -1 without a
            // selection, and setSelection throws past the end of the text.
            binding.etMorseInput.setText(highlightedInput)
            // Restore cursor position after highlighting
            if (savedCursorPosition >= 0 && savedCursorPosition <= binding.etMorseInput.getText().length) {
                binding.etMorseInput.setSelection(savedCursorPosition)
            }
        } else {
            // Editability controlled by isEnabled
            binding.etMorseInput.setText(inputText)
            // Restore cursor position
            if (savedCursorPosition >= 0 && savedCursorPosition <= binding.etMorseInput.getText().length) {
                binding.etMorseInput.setSelection(savedCursorPosition)
            }
        }

        // Update output text field with highlighting
        if (isDecodeMode) {
            if (isPlaying && currentCharIndex >= 0) {
                // Count the decoded non-space characters up to the current morse symbol
                val decodedIndex = if (!inputText.isBlank() && currentCharIndex >= 0) {
                    // Counts symbols 0..currentCharIndex of the morse input and how many of them
                    // decode to a non-space character. Symbols missing from REVERSE_MORSE_CODE_MAP
                    // advance symbolCount but not decodedCount. Example: ".- -... / -.-." with
                    // currentCharIndex 2 passes three symbols, skipping the "/ " gap, and gives
                    // decodedIndex 2 when all three are in the map.
                    var pos = 0
                    var symbolCount = 0
                    var decodedCount = 0
                    while (pos < inputText.length && symbolCount <= currentCharIndex) {
                        while (pos < inputText.length && inputText[pos] == ' ') {
                            pos++
                        }
                        if (pos >= inputText.length) {
                            break
                        }
                        val afterSeparator = pos + 2
                        if (afterSeparator < inputText.length && inputText[pos] == ' ' && inputText[pos + 1] == '/' &&
                            inputText[afterSeparator] == ' '
                        ) {
                            pos += 3
                            continue
                        }
                        val next = pos + 1
                        if (next < inputText.length && inputText[pos] == ' ' && inputText[next] == '/') {
                            if (afterSeparator < inputText.length && inputText[afterSeparator] == ' ') {
                                pos += 3
                                continue
                            }
                        } else {
                            // A "/ " word gap is consumed whole, so the slash is never counted as
                            // a symbol.
                            if (next < inputText.length && inputText[pos] == '/' && inputText[next] == ' ') {
                                pos = afterSeparator
                                continue
                            }
                            if (pos >= inputText.length || inputText[pos] != '/') {
                                var end = pos
                                while (end < inputText.length && (inputText[end] == '.' || inputText[end] == '-')) {
                                    end++
                                }
                                if (end > pos) {
                                    val symbol = inputText.substring(pos, end)
                                    if (symbolCount <= currentCharIndex) {
                                        val decoded = if (symbol == "/") ' ' else MorseCode.REVERSE_MORSE_CODE_MAP[symbol]
                                        if (decoded != null && decoded != ' ') {
                                            decodedCount++
                                        }
                                    }
                                    // The symbol is counted even when it did not decode, which
                                    // keeps symbolCount aligned with currentCharacterIndex.
                                    if (++symbolCount > currentCharIndex) {
                                        break
                                    }
                                }
                                if (end < inputText.length && inputText[end] == ' ') {
                                    pos = end + 1
                                    continue
                                }
                                pos = end
                                continue
                            }
                            // A slash at the end, or one not followed by a space, is stepped over
                            // one character at a time.
                            if (next >= inputText.length || inputText[next] != ' ') {
                                pos = next
                                continue
                            }
                        }
                        pos = afterSeparator
                    }
                    // Turns the count into a zero-based output index, which is -1 when nothing
                    // decodable has been reached yet.
                    decodedCount - 1
                } else {
                    -1
                }
                binding.tvMorseOutput.text = MorseCodeActivity.highlightMorseSymbols(activity, outputText, decodedIndex, false)
            } else {
                binding.tvMorseOutput.text = outputText
            }
        } else if (isPlaying && currentCharIndex >= 0) {
            // Render manually so the played symbols are shown in orange
            val spannable = if (outputText.isEmpty() || currentCharIndex < 0) {
                android.text.SpannableString(outputText)
            } else {
                val spannable = android.text.SpannableString(outputText)
                val orangeColor = activity.getColor(R.color.orange)
                // Use MorseCode.MORSE_CODE_MAP to convert characters to Morse
                val morseCodeMap = MorseCode.MORSE_CODE_MAP

                // Walks the non-space input characters in order and colors the code of each one up
                // to currentCharIndex. searchPos only moves forward, so repeated letters match
                // successive codes. Example: input "EA" with output ". .-" colors 0..1, then 2..4,
                // if both letters are in MORSE_CODE_MAP.
                var currentCharIdx = 0
                var searchPos = 0
                for (char in inputText.uppercase()) {
                    if (char == ' ') {
                        // Word boundary - skip
                        continue
                    }
                    // Characters without a code color nothing but still advance currentCharIdx, so
                    // the count stays aligned with the input's non-space characters.
                    val morseSymbol = morseCodeMap[char.uppercaseChar()] ?: ""
                    if (morseSymbol.isNotEmpty() && currentCharIdx <= currentCharIndex) {
                        // Find this morse symbol in the output text starting from last search position
                        var foundIndex = outputText.indexOf(morseSymbol, searchPos)
                        while (foundIndex != -1) {
                            // Check if this is the start of a word separator (" / ")
                            val morseEndIndex = foundIndex + morseSymbol.length
                            // Needs three characters left after the symbol, so the substring can
                            // hold a complete " / ".
                            val isWordSeparator = morseEndIndex < outputText.length - 2 &&
                                    outputText.substring(morseEndIndex, Math.min(morseEndIndex + 3, outputText.length)) == " / "

                            // If morse symbol is at end of text, or followed by space or word separator
                            // Note: morseEndIndex is the position right after the morse symbol
                            if (morseEndIndex >= outputText.length ||
                                isWordSeparator ||
                                (morseEndIndex < outputText.length && outputText[morseEndIndex] == ' ')) {
                                spannable.setSpan(
                                    android.text.style.ForegroundColorSpan(orangeColor),
                                    foundIndex,
                                    morseEndIndex,  // Exclusive end
                                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                // Update search position: if word separator, skip past the entire " / " separator
                                // Otherwise, skip past the single space after morse symbol
                                searchPos = if (isWordSeparator) {
                                    morseEndIndex + 3 // Skip past " / " (space, slash, space)
                                } else if (morseEndIndex < outputText.length && outputText[morseEndIndex] == ' ') {
                                    morseEndIndex + 1 // Skip past the space
                                } else {
                                    morseEndIndex // Just past the morse symbol
                                }
                                break
                            }
                            // Only part of a longer symbol matched; search again after it
                            foundIndex = outputText.indexOf(morseSymbol, foundIndex + 1)
                        }
                    }
                    if (char != ' ') {
                        currentCharIdx++
                    }
                }
                spannable
            }
            binding.tvMorseOutput.text = spannable
        } else {
            // No highlighting - just show the output text
            binding.tvMorseOutput.text = outputText
        }

        // Update Settings
        if (binding.switchDecodeMode.isChecked != isDecodeMode) {
            // Compared first, so updateHints runs only when the mode actually changes.
            binding.switchDecodeMode.isChecked = isDecodeMode
            activity.updateHints()
        }

        // Update decode mode switch (disabled while playing)
        binding.switchDecodeMode.isEnabled = !isPlaying

        // Update repeat mode
        if (binding.switchRepeatMode.isChecked != state.isRepeatMode) {
            binding.switchRepeatMode.isChecked = state.isRepeatMode
        }

        // Update sound enabled
        if (binding.switchSound.isChecked != state.isSoundEnabled) {
            binding.switchSound.isChecked = state.isSoundEnabled
        }

        // Update play button based on isPlaying
        if (isPlaying && !isPaused) {
            binding.btnStartPause.setText(activity.getString(R.string.morse_pause))
        } else if (!isPaused) {
            binding.btnStartPause.setText(activity.getString(R.string.morse_start))
        }
    }
}
