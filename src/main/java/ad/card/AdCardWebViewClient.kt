/*
 * Routes navigation inside the ad card's WebView. Every link request is logged. A URL containing
 * either of two marker strings is handed to AdCardController.openUrl; any other non-empty URL is
 * reloaded into the same WebView. Resource errors on the request-based callback show a message
 * through MessageLogger, and the other overrides defer to WebViewClient.
 */
package ad.card

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.tracking.Logger
import app.tracking.MessageLogger
import strings.StringDecoder
import util.StringUtil

/**
 * WebViewClient used by AdCardController for in-WebView navigation handling.
 * URLs matching either of two markers are handed to AdCardController.openUrl;
 * any other URL is loaded in the WebView itself.
 */
class AdCardWebViewClient : WebViewClient() {

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // Only this request-based overload, used from API 23, shows the message; the older
        // overload above just calls super.
        MessageLogger.show(StringDecoder.decode("", ""))
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        response: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, response)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // super keeps WebViewClient's default handling, which cancels a load that has an SSL
        // error.
        super.onReceivedSslError(view, handler, error)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // request or its url may be null. The log line then ends in "null" and nothing is loaded.
        val uri = request?.url
        Logger.info(
            StringDecoder.decode("", "") + uri
        )
        if (uri != null && uri.toString().isNotEmpty()) {
            val nextUrl = uri.toString()
            // Either marker is enough. A URL matching both still opens only once, through
            // AdCardController.
            if (StringUtil.containsText(nextUrl, StringDecoder.decode("", "")) ||
                StringUtil.containsText(nextUrl, StringDecoder.decode("", ""))
            ) {
                AdCardController.openUrl(
                    nextUrl,
                    StringDecoder.decode("", "")
                )
            } else {
                // Loading the URL by hand is what keeps ordinary links inside the card, since this
                // method reports every request as handled.
                view?.loadUrl(nextUrl)
            }
        }
        // The method always returns true, so the WebView never follows a link on its own. Null or
        // empty URLs are simply dropped.
        return true
    }
}
