package com.ironsource.sdk.utils.a

import java.io.InputStream
import java.net.URL

/** Opens a stream on a url */
internal interface a_2 {
    fun a(url: String): InputStream
}

internal object b_2 : a_2 {
    override fun a(url: String): InputStream = URL(url).openStream()
}
