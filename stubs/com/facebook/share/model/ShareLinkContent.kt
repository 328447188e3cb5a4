// Stand-in for the Facebook SDK's com.facebook.share.model.ShareLinkContent.
package com.facebook.share.model

class ShareLinkContent private constructor(val quote: String?) {
    /**
     * Only the quote is kept here, unlike Facebook's builder, which also takes a content URL and
     * other share fields.
     */
    class Builder {
        private var quote: String? = null

        fun setQuote(quote: String?): Builder = apply { this.quote = quote }

        fun build(): ShareLinkContent = ShareLinkContent(quote)
    }
}
