// Stand-in for the Facebook SDK's com.facebook.login.LoginResult.
package com.facebook.login

class LoginResult(val userId: String, val grantedPermissions: Set<String>)
