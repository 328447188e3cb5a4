/*
 * A mutable list of SplashIdBeanSubList, making a nested list of strings.
 */
package com.example.ad_lib.sdk.bean

class SplashIdList:ArrayList<SplashIdBeanSubList>()
