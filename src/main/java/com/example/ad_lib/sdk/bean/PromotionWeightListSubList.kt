/*
 * Gives a plain list of strings its own type, adding no members.
 */
package com.example.ad_lib.sdk.bean

class PromotionWeightListSubList : ArrayList<String>()
