// Stand-in for Play In-App Review's com.google.android.play.core.review.ReviewManager: no Play Store here, so the review flow fails.
package com.google.android.play.core.review

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class ReviewManager internal constructor() {
    /**
     * Always fails here, unlike Play, which asks the Play Store.
     */
    fun requestReviewFlow(): Task<ReviewInfo> =
        Tasks.forException(IllegalStateException("Play Store is not available: review flow cannot start"))

    fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void> = Tasks.forResult(null)
}
