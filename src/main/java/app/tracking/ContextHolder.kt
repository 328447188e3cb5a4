package app.tracking

import android.app.Application

object ContextHolder {
    var context: Application? = null
        private set
    var gaId: String? = null

    fun setContext(application: Application) {
        context = application
    }

    fun getUserId(): String? = gaId
}
