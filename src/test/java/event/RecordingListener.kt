/*
 * Each callback appends one string to events, so a test can check a whole callback sequence with
 * one list comparison; binder and ecpm are never recorded, and a null errorCode prints as "null".
 */
package event

/** Test listener that writes each event as one line. */
class RecordingListener : AdEventListener {
    val events = mutableListOf<String>()

    override fun onLoadRequested(adUnitId: String) { events += "requested $adUnitId" }
    override fun onAdLoaded(binder: AdBinder?, ecpm: Float?) { events += "loaded" }
    override fun onLoadFailed(errorCode: Int?, error: String, ecpm: Float?) { events += "loadFailed $errorCode $error" }
    override fun onNoFill() { events += "noFill" }
    override fun onShowRequested(placement: String) { events += "showRequested $placement" }
    override fun onAdShown(placement: String) { events += "shown $placement" }
    override fun onShowFailed(errorCode: Int?, error: String, placement: String) { events += "showFailed $errorCode $error $placement" }
    override fun onAdClosed(isRewarded: Boolean, adType: String) { events += "closed $isRewarded $adType" }
}
