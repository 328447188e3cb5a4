/*
 * Pairs a splash ID with the floor price attached to it.
 */
package com.example.ad_lib.sdk.bean

class SplashIdBean(var floorPrice: Float, var splashId: String)
