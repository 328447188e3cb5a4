/*
 * Passes the text through unchanged and never reads the key; @JvmStatic lets Java callers use
 * decode as a static method.
 */
package strings

/**
 * Holder for the project's hidden strings: the texts are kept out of the code, so decode
 * hands back the text it is given.
 */
object StringDecoder {
    @JvmStatic
    fun decode(text: String, key: String): String = text
}
