/*
 * Helpers that accept null: a null text contains nothing, and trim returns null for null.
 */
package util

object StringUtil {

    fun containsText(text: String?, part: String): Boolean {
        return text != null && text.contains(part)
    }

    fun trim(text: String?): CharSequence? {
        return text?.trim()
    }
}
