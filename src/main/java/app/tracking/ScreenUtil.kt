package app.tracking

import android.app.Activity

object ScreenUtil {
    fun getScreenWidth(activity: Activity): Int = activity.resources.displayMetrics.widthPixels
}
