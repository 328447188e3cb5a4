package app.tracking

import android.widget.Toast

object MessageLogger {
    fun show(msg: String) {
        val context = ContextHolder.context ?: return
        HandlerHolder.post { Toast.makeText(context, msg, Toast.LENGTH_SHORT).show() }
    }
}
