/*
 * Shows a loading dialog that blocks the activity: neither back nor a touch outside dismisses it,
 * and its layout sits on a title-less window with a transparent background.
 */
package dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import com.example.ad_lib.R

class LoadingDialog(activity: Activity) : Dialog(activity) {

    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The platform throws if a window feature is requested after content is set, so this must
        // stay before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_loading)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
