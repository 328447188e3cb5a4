// Stand-in for Firebase's com.google.firebase.ktx.Firebase entry object.
package com.google.firebase.ktx

object Firebase
