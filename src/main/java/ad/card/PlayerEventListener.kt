/*
 * Player listener that moves WCustomAdActivity to its end card once playback reaches the ended
 * state or fails with an error. Buffering, ready and idle states are ignored.
 */
package ad.card

import com.example.ad_lib.ad.WCustomAdActivity
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

/**
 * Shows the end card of [WCustomAdActivity] when the video ends or fails.
 */
class PlayerEventListener(private val activity: WCustomAdActivity) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) activity.showEndCard()
    }

    override fun onPlayerError(error: PlaybackException) {
        activity.showEndCard()
    }
}
