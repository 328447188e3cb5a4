// Stand-in for the Facebook SDK's com.facebook.login.LoginManager: no Facebook app id or app here, so sign-in fails.
package com.facebook.login

import android.app.Activity
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException

class LoginManager private constructor() {
    private var callback: FacebookCallback<LoginResult>? = null

    /**
     * Ignores callbackManager here; the Facebook SDK registers the callback with it to receive the
     * login result.
     */
    fun registerCallback(callbackManager: CallbackManager?, callback: FacebookCallback<LoginResult>) {
        this.callback = callback
    }

    fun logInWithReadPermissions(activity: Activity, permissions: Collection<String>) {
        callback?.onError(FacebookException("Facebook login is not available: no Facebook app id"))
    }

    companion object {
        private val instance = LoginManager()

        @JvmStatic
        fun getInstance(): LoginManager = instance
    }
}
