// Stand-in for the Facebook SDK's com.facebook.share.Sharer.
package com.facebook.share

interface Sharer {
    class Result(val postId: String?)
}
