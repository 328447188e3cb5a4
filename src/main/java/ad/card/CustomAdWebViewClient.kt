/*
 * Routes navigation in WCustomAdActivity's WebView the same way AdCardWebViewClient does for the
 * card. Every request is logged. URLs with either marker go to the activity's openInPackage,
 * others reload in the same WebView, and resource errors show a MessageLogger message.
 */
package ad.card

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.tracking.Logger
import app.tracking.MessageLogger
import com.example.ad_lib.ad.WCustomAdActivity
import strings.StringDecoder
import util.StringUtil

/**
 * WebViewClient of [WCustomAdActivity]: URLs matching either of two markers are
 * opened through the activity's openInPackage; any other URL loads in the WebView.
 */
class CustomAdWebViewClient(private val activity: WCustomAdActivity) : WebViewClient() {

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        MessageLogger.show(StringDecoder.decode("", ""))
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val uri = request?.url
        Logger.info(StringDecoder.decode("", "") + uri)
        if (uri != null && uri.toString().isNotEmpty()) {
            val nextUrl = uri.toString()
            if (StringUtil.containsText(nextUrl, StringDecoder.decode("", "")) ||
                StringUtil.containsText(nextUrl, StringDecoder.decode("", ""))
            ) {
                // Hands the URL to the activity, with a second fixed string, instead of loading it
                // in the WebView.
                activity.openInPackage(nextUrl, StringDecoder.decode("", ""))
            } else {
                view?.loadUrl(nextUrl)
            }
        }
        // Always reports the request as handled, so null or empty URLs are dropped and ordinary
        // links load only through the loadUrl above.
        return true
    }
}
