/*
 * Immutable snapshot of the Morse screen: input and output text, three mode flags, play and pause
 * flags and the index of the current character. Instances are never changed; callers build a
 * successor through copy, whose bit mask picks which fields come from the old snapshot, and
 * publish it to a state flow. Both mask-taking members use the same bit order: 1 inputText, 2
 * outputText, 4 isDecodeMode, 8 isRepeatMode, 16 isSoundEnabled, 32 isPlaying, 64 isPaused, 128
 * currentCharacterIndex. equals, hashCode and toString cover all eight fields, so two snapshots
 * with the same values compare equal.
 */
package morse;

import kotlin.jvm.internal.Intrinsics;

public final class MorseCodeState {

    public final String inputText;

    public final String outputText;

    public final boolean isDecodeMode;

    public final boolean isRepeatMode;

    public final boolean isSoundEnabled;

    public final boolean isPlaying;

    public final boolean isPaused;

    /**
     * The value -1 is what the short constructor always starts with.
     */
    public final int currentCharacterIndex;

    public MorseCodeState(String inputText, String outputText, boolean isDecodeMode, boolean isRepeatMode, boolean isSoundEnabled, boolean isPlaying, boolean isPaused, int currentCharacterIndex) {
        this.inputText = inputText;
        this.outputText = outputText;
        this.isDecodeMode = isDecodeMode;
        this.isRepeatMode = isRepeatMode;
        this.isSoundEnabled = isSoundEnabled;
        this.isPlaying = isPlaying;
        this.isPaused = isPaused;
        this.currentCharacterIndex = currentCharacterIndex;
    }

    // Bits set in the mask select the default value of the matching parameter
    public MorseCodeState(boolean isDecodeMode, boolean isRepeatMode, boolean isSoundEnabled, int mask) {
        // Only bits 4, 8 and 16 are read here; the texts always start empty, both playback flags
        // false and the index -1. With mask 255 the result has decode off, repeat off and sound
        // on, whatever flags are passed.
        this("", "", (mask & 4) != 0 ? false : isDecodeMode, (mask & 8) != 0 ? false : isRepeatMode, (mask & 16) != 0 ? true : isSoundEnabled, false, false, -1);
    }

    // Bits set in the mask keep the current value of the matching field
    public static MorseCodeState copy(MorseCodeState inputMessage, String newInputText, String newOutputText, boolean newDecodeMode, boolean newRepeatMode, boolean newSoundEnabled, boolean newPlaying, boolean newPaused, int newCharacterIndex, int mask) {
        // When bit 1 is set, newInputText is never read, so callers may pass null for it; mask
        // 254, for example, replaces only inputText and keeps the other seven fields.
        String inputText = (mask & 1) != 0 ? inputMessage.inputText : newInputText;
        String outputText = (mask & 2) != 0 ? inputMessage.outputText : newOutputText;
        boolean isDecodeMode = (mask & 4) != 0 ? inputMessage.isDecodeMode : newDecodeMode;
        boolean isRepeatMode = (mask & 8) != 0 ? inputMessage.isRepeatMode : newRepeatMode;
        boolean isSoundEnabled = (mask & 16) != 0 ? inputMessage.isSoundEnabled : newSoundEnabled;
        boolean isPlaying = (mask & 32) != 0 ? inputMessage.isPlaying : newPlaying;
        boolean isPaused = (mask & 64) != 0 ? inputMessage.isPaused : newPaused;
        int currentCharacterIndex = (mask & 128) != 0 ? inputMessage.currentCharacterIndex : newCharacterIndex;
        // The chosen strings must be non-null, so passing a null text whose mask bit is clear
        // throws here and no state is created.
        Intrinsics.checkNotNullParameter(inputText, "inputText");
        Intrinsics.checkNotNullParameter(outputText, "outputText");
        return new MorseCodeState(inputText, outputText, isDecodeMode, isRepeatMode, isSoundEnabled, isPlaying, isPaused, currentCharacterIndex);
    }

    /**
     * Strings are compared by value; the booleans and the index are compared with ==.
     */
    public final boolean equals(Object inputMessage) {
        if (this == inputMessage) {
            return true;
        }
        if (!(inputMessage instanceof MorseCodeState)) {
            return false;
        }
        MorseCodeState inputMessage2 = (MorseCodeState) inputMessage;
        if (!Intrinsics.areEqual(inputText, inputMessage2.inputText)) {
            return false;
        }
        if (!Intrinsics.areEqual(outputText, inputMessage2.outputText)) {
            return false;
        }
        if (isDecodeMode != inputMessage2.isDecodeMode) {
            return false;
        }
        if (isRepeatMode != inputMessage2.isRepeatMode) {
            return false;
        }
        if (isSoundEnabled != inputMessage2.isSoundEnabled) {
            return false;
        }
        if (isPlaying != inputMessage2.isPlaying) {
            return false;
        }
        if (isPaused != inputMessage2.isPaused) {
            return false;
        }
        return currentCharacterIndex == inputMessage2.currentCharacterIndex;
    }

    public final int hashCode() {
        // Fields are folded in declaration order with the factor 31, using the same eight fields
        // that equals compares, so equal snapshots hash alike.
        int hash = (inputText.hashCode() * 31 + outputText.hashCode()) * 31;
        hash = (Boolean.hashCode(isDecodeMode) + hash) * 31;
        hash = (Boolean.hashCode(isRepeatMode) + hash) * 31;
        hash = (Boolean.hashCode(isSoundEnabled) + hash) * 31;
        hash = (Boolean.hashCode(isPlaying) + hash) * 31;
        hash = (Boolean.hashCode(isPaused) + hash) * 31;
        return Integer.hashCode(currentCharacterIndex) + hash;
    }

    public final String toString() {
        String output = outputText;
        StringBuilder builder = new StringBuilder("MorseCodeState(inputText=");
        builder.append(inputText);
        builder.append(", outputText=");
        builder.append(output);
        builder.append(", isDecodeMode=");
        builder.append(isDecodeMode);
        builder.append(", isRepeatMode=");
        builder.append(isRepeatMode);
        builder.append(", isSoundEnabled=");
        builder.append(isSoundEnabled);
        builder.append(", isPlaying=");
        builder.append(isPlaying);
        builder.append(", isPaused=");
        builder.append(isPaused);
        builder.append(", currentCharacterIndex=");
        builder.append(currentCharacterIndex);
        builder.append(")");
        return builder.toString();
    }
}
