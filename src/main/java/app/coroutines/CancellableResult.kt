package app.coroutines

/**
 * A [result] paired with the handler to run on cancellation.
 */
internal data class CompletedWithCancellation(
    @JvmField val result: Any?,
    @JvmField val onCancellation: (Throwable) -> Unit
)
