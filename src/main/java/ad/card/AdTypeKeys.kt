/*
 * Maps the six ad type keys to the numeric codes 1 to 6 and back; AdSlotManager uses codeOf to
 * turn an ad action into the code sent with tracked events.
 */
package ad.card

import strings.StringDecoder

/** The ad types' keys and their numeric codes (1 reward video ... 6 card). */
object AdTypeKeys {
    val rewardVideo = StringDecoder.decode("", "")
    val interstitial = StringDecoder.decode("", "")
    val banner = StringDecoder.decode("", "")
    val splash = StringDecoder.decode("", "")
    val native = StringDecoder.decode("", "")
    val card = StringDecoder.decode("", "")

    fun nameOf(code: Int): String {
        return when (code) {
            // Any code outside 1 to 6, such as 0 or 9, falls back to rewardVideo.
            1 -> rewardVideo
            2 -> interstitial
            3 -> banner
            4 -> splash
            5 -> native
            6 -> card
            else -> rewardVideo
        }
    }

    fun codeOf(name: String): Int {
        // Compared with equals, first match wins; any name matching no key gives 0.
        return when (name) {
            rewardVideo -> 1
            interstitial -> 2
            banner -> 3
            splash -> 4
            native -> 5
            card -> 6
            else -> 0
        }
    }
}
