// Stand-in for the Facebook SDK's com.facebook.Profile: no one is signed in here, so there is no current profile.
package com.facebook

import android.net.Uri

class Profile(val id: String?, val name: String?) {
    fun getProfilePictureUri(width: Int, height: Int): Uri =
        Uri.parse("https://graph.facebook.com/$id/picture?width=$width&height=$height")

    companion object {
        private var current: Profile? = null

        @JvmStatic
        fun getCurrentProfile(): Profile? = current
    }
}
