/*
 * Shares a text either through the system chooser or through a Facebook share dialog, and reports
 * each outcome to the SDK callback as a success flag with a detail string. The system path starts
 * the chooser for a result under REQUEST_SHARE, so the host activity must pass its results to
 * onActivityResult. The Facebook path answers through the shared CallbackManager instead.
 */
package tracking

import ad.card.SdkCore
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import com.example.ad_lib.sdk.enums.ShareMethod
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import facebook.FacebookHolder

object ShareHelper {
    /**
     * The request code that ties the chooser's result back to onActivityResult; it stays within 16
     * bits and must differ from the host's other request codes.
     */
    const val REQUEST_SHARE = 0x5a1e

    fun share(activity: Activity, title: String, message: String, method: ShareMethod) {
        when (method) {
            ShareMethod.SYSTEM -> shareBySystem(activity, title, message)
            // The Facebook path uses only the message; the title is dropped.
            ShareMethod.FACEBOOK -> shareByFacebook(activity, message)
        }
    }

    private fun shareBySystem(activity: Activity, title: String, message: String) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, title)
            .putExtra(Intent.EXTRA_TEXT, message)
        // If no activity can take the intent, a failure carrying the exception message is reported
        // instead of a crash.
        try {
            activity.startActivityForResult(Intent.createChooser(intent, title), REQUEST_SHARE)
        } catch (e: ActivityNotFoundException) {
            SdkCore.callback?.onShareCallBack(false, e.message ?: "")
        }
    }

    private fun shareByFacebook(activity: Activity, message: String) {
        val dialog = ShareDialog(activity)
        dialog.registerCallback(FacebookHolder.obtainCallbackManager(), object : FacebookCallback<Sharer.Result> {
            override fun onSuccess(result: Sharer.Result) {
                // A null postId is still reported as success, with an empty detail.
                SdkCore.callback?.onShareCallBack(true, result.postId ?: "")
            }

            override fun onCancel() {
                // A cancel is reported with the detail "cancel", the same as a chooser result that
                // is not OK.
                SdkCore.callback?.onShareCallBack(false, "cancel")
            }

            override fun onError(error: FacebookException) {
                SdkCore.callback?.onShareCallBack(false, error.message ?: "")
            }
        })
        // The message goes in as the quote of the link content, and no link URL is set.
        dialog.show(ShareLinkContent.Builder().setQuote(message).build())
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for other request codes are ignored, so the host can forward all of its results
        // here.
        if (requestCode != REQUEST_SHARE) return
        // Only RESULT_OK counts as success; every other code is reported as a cancel.
        if (resultCode == Activity.RESULT_OK) {
            SdkCore.callback?.onShareCallBack(true, "")
        } else {
            SdkCore.callback?.onShareCallBack(false, "cancel")
        }
    }
}
