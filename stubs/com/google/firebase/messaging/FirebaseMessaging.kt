// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessaging: no push service here, so the token fails.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException

class FirebaseMessaging internal constructor() {
    val token: Task<String>
        get() = Tasks.forException(IOException("SERVICE_NOT_AVAILABLE"))

    companion object {
        internal val instance = FirebaseMessaging()
    }
}
