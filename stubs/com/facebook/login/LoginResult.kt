// Stand-in for the Facebook SDK's com.facebook.login.LoginResult: the signed-in user's access token.
package com.facebook.login

import com.facebook.AccessToken

class LoginResult(val accessToken: AccessToken)
