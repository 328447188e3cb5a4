/*
 * Gives a list of PromotionWeightListSubList rows its own type, making nested string lists.
 */
package com.example.ad_lib.sdk.bean

class PromotionWeightList : ArrayList<PromotionWeightListSubList>()
