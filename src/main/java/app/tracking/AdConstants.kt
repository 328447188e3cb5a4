package app.tracking

enum class AdConstants {
    LOAD_REQUESTED,
    LOAD_FAILED,
    LOAD_ERROR,
    LOAD_SUCCESS,
    NO_FILL,
    SHOW_SUCCESS,
    SHOW_FAILED,
    SHOW_STARTED,
    CLOSED,
    ON_START;

    companion object {
        @JvmField
        val EVENT_AD_FAIL = SHOW_FAILED
        @JvmField
        val EVENT_AD_SHOW = SHOW_STARTED
        @JvmField
        val EVENT_BANNER_SHOW = SHOW_SUCCESS
    }
}
