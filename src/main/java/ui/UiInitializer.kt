package ui

import ad.card.AdManager2
import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory

object UiInitializer {

    fun initUi(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                manager.launchReviewFlow(activity, task.result)
            } else {
                AdManager2.callback?.onReviewTriggerFail(task.exception?.message ?: "")
            }
        }
    }
}
