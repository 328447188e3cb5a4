/*
 * Drives a one-second CountDownTimer that writes the whole seconds left into the activity's
 * countdown view, then reveals the close button when time runs out.
 */
package ad.card

import android.os.CountDownTimer
import android.view.View
import com.example.ad_lib.ad.WCustomAdActivity

/**
 * Counts down the seconds before [WCustomAdActivity] may be closed, then shows its close button.
 */
class SkipCountdown(private val activity: WCustomAdActivity, millis: Long) : CountDownTimer(millis, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 2,900 ms left shows 2.
        activity.countdownView.text = (millisUntilFinished / 1000).toString()
    }

    override fun onFinish() {
        activity.closeButton.visibility = View.VISIBLE
    }
}
