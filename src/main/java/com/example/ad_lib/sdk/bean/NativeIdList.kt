/*
 * Gives a list of NativeIdBeanSubList rows its own type, making a nested list of strings.
 */
package com.example.ad_lib.sdk.bean

class NativeIdList : ArrayList<NativeIdBeanSubList>()
