// Stand-in for the Facebook SDK's com.facebook.share.widget.ShareDialog: the Facebook app is absent, so sharing fails.
package com.facebook.share.widget

import android.app.Activity
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent

class ShareDialog(val activity: Activity) {
    private var callback: FacebookCallback<Sharer.Result>? = null

    /**
     * Ignores callbackManager here; the Facebook SDK registers the callback with it to receive the
     * share result.
     */
    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<Sharer.Result>) {
        this.callback = callback
    }

    fun show(content: ShareLinkContent) {
        callback?.onError(FacebookException("Facebook share is not available: Facebook app not installed"))
    }
}
