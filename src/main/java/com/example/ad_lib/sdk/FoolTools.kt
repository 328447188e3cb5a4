/*
 * Compares an entry to the app's package name; isFool and isYou give the same result.
 */
package com.example.ad_lib.sdk

import android.content.Context

/**
 * Package check: an entry of the allowed list passes only when it is the app's own package name.
 */
object FoolTools {

    fun isFool(context: Context, entry: String): Boolean = isYou(context, entry)

    fun isYou(context: Context, entry: String): Boolean {
        return entry == context.packageName
    }
}
