/*
 * Picks which route a share goes through.
 */
package com.example.ad_lib.sdk.enums

enum class ShareMethod {
    /** system share sheet */
    SYSTEM,
    /** Facebook share dialog */
    FACEBOOK
}
