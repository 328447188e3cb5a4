// Stand-in for the ironSource mediation SDK (com.ironsource.mediationsdk): not available here; written from the callers.
package com.ironsource.mediationsdk.logger

class IronSourceError(val errorCode: Int, val errorMessage: String) {
    companion object {
        const val ERROR_NO_ADS = 509
        const val NO_ADS = "No ads to show (stand-in)"
    }
}
