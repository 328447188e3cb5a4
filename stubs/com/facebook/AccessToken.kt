// Stand-in for the Facebook SDK's com.facebook.AccessToken: the signed-in user's id.
package com.facebook

class AccessToken(val userId: String)
