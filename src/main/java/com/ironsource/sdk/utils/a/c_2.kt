package com.ironsource.sdk.utils.a

import android.graphics.drawable.Drawable
import android.webkit.URLUtil
import java.io.File

/**
 * Loads a [Drawable] object from a url
 */
internal class c_2(
    private val connectionFactory: a_2 = b_2
) : d_2 {

    private fun b(url: String): Result<Drawable> {
        val stream = connectionFactory.a(url)
        return stream.use {
            Drawable.createFromStream(stream, File(url).name)
        }?.let { drawable ->
            Result.success(drawable)
        } ?: Result.failure(Exception("failed to create a drawable"))
    }

    override fun a(url: String): Result<Drawable> = try {
        if (URLUtil.isHttpsUrl(url)) {
            b(url)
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
        Result.failure(e)
    }
}
