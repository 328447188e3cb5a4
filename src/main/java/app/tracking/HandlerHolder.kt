package app.tracking

import android.os.Handler
import android.os.Looper

object HandlerHolder {
    val handler = Handler(Looper.getMainLooper())

    fun post(runnable: Runnable) {
        handler.post(runnable)
    }

    fun postIdle(runnable: Runnable) {
        handler.post {
            Looper.myQueue().addIdleHandler {
                runnable.run()
                false
            }
        }
    }
}
