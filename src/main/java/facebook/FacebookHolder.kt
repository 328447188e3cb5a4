package facebook

import com.facebook.CallbackManager

/**
 * Keeps one Facebook CallbackManager shared by the login and share flows and creates it on first
 * use; getCallbackManager only reads it and returns null until obtainCallbackManager has run.
 */
object FacebookHolder {
    private var callbackManager: CallbackManager? = null

    fun getCallbackManager(): CallbackManager? = callbackManager

    fun obtainCallbackManager(): CallbackManager =
        callbackManager ?: CallbackManager.Factory.create().also { callbackManager = it }
}
