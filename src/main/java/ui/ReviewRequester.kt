/*
 * Asks the Play review API for a review flow and launches it if the request succeeds. A failed
 * request is reported to the SDK callback with the exception message, or with an empty string.
 */
package ui

import ad.card.SdkCore
import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory

object ReviewRequester {

    fun requestReview(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                manager.launchReviewFlow(activity, task.result)
            } else {
                SdkCore.callback?.onReviewTriggerFail(task.exception?.message ?: "")
            }
        }
    }
}
