/*
 * Hides how a URL string becomes an InputStream behind one interface; the default opener hands the
 * work to java.net.URL.openStream.
 */
package com.ironsource.sdk.utils

import java.io.InputStream
import java.net.URL

/** Opens a stream on a url */
internal interface UrlStreamOpener {
    fun open(url: String): InputStream
}

internal object DefaultUrlStreamOpener : UrlStreamOpener {
    override fun open(url: String): InputStream = URL(url).openStream()
}
