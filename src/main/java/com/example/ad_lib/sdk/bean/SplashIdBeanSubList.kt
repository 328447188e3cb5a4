/*
 * A mutable string list; SplashIdList uses these as its elements.
 */
package com.example.ad_lib.sdk.bean

class SplashIdBeanSubList:ArrayList<String>()
