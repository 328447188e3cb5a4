// Stand-in for the Adjust SDK's com.adjust.sdk.LogLevel.
package com.adjust.sdk

/**
 * Adjust also defines VERBOSE, INFO, WARN, ERROR and ASSERT, which this stub omits.
 */
enum class LogLevel {
    DEBUG, SUPRESS
}
