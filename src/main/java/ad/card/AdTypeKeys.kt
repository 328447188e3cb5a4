package ad.card

import strings.StringDecoder

object AdTypeKeys {
    val typeOne = StringDecoder.decode("", "")
    val typeTwo = StringDecoder.decode("", "")
    val typeThree = StringDecoder.decode("", "")
    val typeFour = StringDecoder.decode("", "")
    val typeFive = StringDecoder.decode("", "")
    val typeSix = StringDecoder.decode("", "")

    fun nameOf(code: Int): String {
        return when (code) {
            1 -> typeOne
            2 -> typeTwo
            3 -> typeThree
            4 -> typeFour
            5 -> typeFive
            6 -> typeSix
            else -> typeOne
        }
    }

    fun codeOf(name: String): Int {
        return when (name) {
            typeOne -> 1
            typeTwo -> 2
            typeThree -> 3
            typeFour -> 4
            typeFive -> 5
            typeSix -> 6
            else -> 0
        }
    }
}
