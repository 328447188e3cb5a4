/*
 * Loads an https url through the injected stream opener and treats any other string as a local
 * file path. Every failure, including an exception thrown while opening or decoding, comes back as
 * Result.failure, so callers never need a try block.
 */
package com.ironsource.sdk.utils

import android.graphics.drawable.Drawable
import android.webkit.URLUtil
import java.io.File

/**
 * Loads a [Drawable] object from a url
 */
internal class UrlDrawableLoader(
    private val connectionFactory: UrlStreamOpener = DefaultUrlStreamOpener
) : DrawableLoader {

    private fun loadFromUrl(url: String): Result<Drawable> {
        val stream = connectionFactory.open(url)
        // use closes the stream even when decoding throws; the last path segment of the url is
        // passed as the drawable's source name.
        return stream.use {
            Drawable.createFromStream(stream, File(url).name)
        }?.let { drawable ->
            Result.success(drawable)
        } ?: Result.failure(Exception("failed to create a drawable"))
    }

    override fun load(url: String): Result<Drawable> = try {
        // An http url is not https, so it falls to the file branch and fails with file does not
        // exists unless such a path exists.
        if (URLUtil.isHttpsUrl(url)) {
            loadFromUrl(url)
        } else {
            val file = File(url)
            if (file.exists()) {
                Drawable.createFromPath(file.path)?.let { drawable ->
                    Result.success(drawable)
                } ?: Result.failure(Exception("failed to create a drawable"))
            } else {
                Result.failure(Exception("file does not exists"))
            }
        }
    } catch (e: Exception) {
        // Exceptions from opening the stream land here too, so a network error becomes a failure
        // result rather than propagating.
        Result.failure(e)
    }
}
