/*
 * One method that reports failure as a Result value instead of throwing.
 */
package com.ironsource.sdk.utils

import android.graphics.drawable.Drawable

/** Loads a [Drawable] from a url */
internal interface DrawableLoader {
    fun load(url: String): Result<Drawable>
}
