/*
 * WorkManager worker that reads no input, writes one debug log line under TAG and always returns
 * success, so WorkManager never retries it.
 */
package com.example.ad_lib.firebase

import android.content.Context
import android.util.Log
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import strings.StringDecoder

class MyWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(
            "", ""
        )
    }

    final override fun doWork(): ListenableWorker.Result {
        Log.d(TAG,  StringDecoder.decode(
            "", "")
        )

        return Result.success()
    }
}
