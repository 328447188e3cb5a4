package com.ironsource.sdk.utils.a

import android.graphics.drawable.Drawable

/** Loads a [Drawable] from a url */
internal interface d_2 {
    fun a(url: String): Result<Drawable>
}
