/*
 * Runs a Facebook read-permission login and reports the outcome to the SDK callback. The login
 * callback is registered on the shared CallbackManager before the login starts, and it fires only
 * if the host forwards activity results to that manager. On success, the user id, name and picture
 * link are saved as JSON in the ad preferences and then passed to the callback.
 */
package login

import ad.card.SdkCore
import android.app.Activity
import app.tracking.AdPreferences
import app.tracking.JsonParser
import com.example.ad_lib.sdk.bean.FaceBookInfo
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import facebook.FacebookHolder
import strings.StringDecoder

object FacebookLogin {

    fun login(activity: Activity) {
        val loginManager = LoginManager.getInstance()
        loginManager.registerCallback(FacebookHolder.obtainCallbackManager(), object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                // The current profile can still be null right after login, so the name and the
                // picture link fall back to empty strings.
                val profile = Profile.getCurrentProfile()
                val info = FaceBookInfo(
                    result.accessToken.userId,
                    profile?.name ?: "",
                    profile?.getProfilePictureUri(200, 200)?.toString() ?: ""
                )
                // Saved before the callback runs, so the host can read the stored info as soon as
                // it is told of the login.
                AdPreferences.getInstance().prefs.edit()
                    .putString(StringDecoder.decode("", ""), JsonParser.toJson(info)).apply()
                SdkCore.callback?.onFbSuccess(info)
            }

            override fun onCancel() {
                SdkCore.callback?.onFbCancel()
            }

            override fun onError(error: FacebookException) {
                // A null exception message is sent as an empty string.
                SdkCore.callback?.onFbError(error.message ?: "")
            }
        })
        // Only public_profile is requested, and it covers the id, name and picture used above.
        loginManager.logInWithReadPermissions(activity, listOf("public_profile"))
    }
}
