/*
 * Pairs a failure cause with a handled flag that flips from unhandled to handled atomically.
 */
package app.coroutines

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Holds a failure [cause] together with a flag telling whether it has been handled.
 */
@PublishedApi
internal open class FailureState(
    @JvmField val cause: Throwable,
    handled: Boolean = false
) {
    @Volatile
    private var _handled: Int = if (handled) 1 else 0

    val isHandled: Boolean get() = _handled != 0

    /**
     * Returns true only for the call that moves the flag from 0 to 1. Any later call returns
     * false.
     */
    fun markHandled(): Boolean = handledUpdater.compareAndSet(this, 0, 1)

    override fun toString(): String = "${DebugStrings.classSimpleName(this)}[$cause]"

    private companion object {
        private val handledUpdater: AtomicIntegerFieldUpdater<FailureState> =
            AtomicIntegerFieldUpdater.newUpdater(FailureState::class.java, "_handled")
    }
}
