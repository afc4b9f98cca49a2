package app.flashlight

/**
 * International Morse table. Letters map to codes of '.' and '-'; encode joins the codes of a
 * text with single spaces and its words with " / ", the form the Morse screen shows and plays.
 */
object MorseCode {
    @JvmField
    val MORSE_CODE_MAP: Map<Char, String> = mapOf(
        'A' to ".-", 'B' to "-...", 'C' to "-.-.", 'D' to "-..", 'E' to ".", 'F' to "..-.",
        'G' to "--.", 'H' to "....", 'I' to "..", 'J' to ".---", 'K' to "-.-", 'L' to ".-..",
        'M' to "--", 'N' to "-.", 'O' to "---", 'P' to ".--.", 'Q' to "--.-", 'R' to ".-.",
        'S' to "...", 'T' to "-", 'U' to "..-", 'V' to "...-", 'W' to ".--", 'X' to "-..-",
        'Y' to "-.--", 'Z' to "--..",
        '0' to "-----", '1' to ".----", '2' to "..---", '3' to "...--", '4' to "....-",
        '5' to ".....", '6' to "-....", '7' to "--...", '8' to "---..", '9' to "----.",
        '.' to ".-.-.-", ',' to "--..--", '?' to "..--..", '\'' to ".----.", '!' to "-.-.--",
        '/' to "-..-.", '(' to "-.--.", ')' to "-.--.-", '&' to ".-...", ':' to "---...",
        ';' to "-.-.-.", '=' to "-...-", '+' to ".-.-.", '-' to "-....-", '_' to "..--.-",
        '"' to ".-..-.", '$' to "...-..-", '@' to ".--.-."
    )

    @JvmField
    val REVERSE_MORSE_CODE_MAP: Map<String, Char> = MORSE_CODE_MAP.entries.associate { (k, v) -> v to k }

    /** Text to Morse; characters without a code are left out. */
    @JvmStatic
    fun encode(text: String): String =
        text.trim().uppercase().split(Regex("\\s+"))
            .map { word -> word.mapNotNull { MORSE_CODE_MAP[it] }.joinToString(" ") }
            .filter { it.isNotEmpty() }
            .joinToString(" / ")
}
