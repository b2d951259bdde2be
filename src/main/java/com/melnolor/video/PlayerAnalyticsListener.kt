package com.melnolor.video

import androidx.media3.common.E_2
import androidx.media3.common.H_2
import androidx.media3.common.J_2
import androidx.media3.common.K_2
import androidx.media3.common.L_2
import androidx.media3.common.M_2
import androidx.media3.common.Metadata
import androidx.media3.common.N_2
import androidx.media3.common.PlaybackException
import androidx.media3.common.Y_2
import androidx.media3.common.a0_2
import androidx.media3.common.c0_2
import com.melnolor.analytics.event.GenericEvent

/**
 * Sends video_start and video_complete at most once each for the player it is attached to. Every
 * other callback is ignored.
 */
class PlayerAnalyticsListener(
    private val manager: VideoPlayerManager,
    private val itemId: String?,
    private val videoUrl: String
) : M_2 {
    /**
     * These flags stop pauses, resumes and repeated endings from sending duplicate events.
     */
    private var startedSent = false
    private var completedSent = false

    override fun A(list: List<*>) { /* No-op */ }
    override fun B(mediaItem: E_2?, reason: Int) { /* No-op */ }
    override fun C(value: Int, enabled: Boolean) { /* No-op */ }
    override fun D(error: PlaybackException) { /* No-op */ }
    override fun E(cueGroup: T0.c_2) { /* No-op */ }
    override fun F(error: PlaybackException?) { /* No-op */ }
    override fun H(width: Int, height: Int) { /* No-op */ }
    override fun I(value: K_2) { /* No-op */ }

    override fun J(isPlaying: Boolean) {
        // Only the first switch to playing sends video_start.
        if (isPlaying && !startedSent) {
            manager.analytics.track(
                GenericEvent(
                    "video_start", buildMap<String, Any> {
                    // A null itemId is sent as an empty string because the map holds only non-null
                    // values.
                    put("item_id", itemId ?: "")
                    put("video_url", videoUrl)
                    // visible is always sent as true.
                    put("visible", true)
                }
                )
            )
            startedSent = true
        }
    }

    override fun a(value: Int) { /* No-op */ }
    override fun b(reason: Int, oldPosition: N_2, newPosition: N_2) { /* No-op */ }
    override fun c(playbackParameters: L_2) { /* No-op */ }
    override fun d(enabled: Boolean) { /* No-op */ }
    override fun f(value: Int, enabled: Boolean) { /* No-op */ }

    override fun j(playbackState: Int) {
        // Only playback state 4 sends video_complete, and only the first time.
        if (playbackState == 4 && !completedSent) {
            manager.analytics.track(
                GenericEvent(
                    "video_complete", buildMap<String, Any> {
                    put("item_id", itemId ?: "")
                    put("video_url", videoUrl)
                    put("visible", true)
                }
                )
            )
            completedSent = true
        }
    }

    override fun l(tracks: c0_2) { /* No-op */ }
    override fun m(enabled: Boolean) { /* No-op */ }
    override fun n(events: J_2) { /* No-op */ }
    override fun onRepeatModeChanged(repeatMode: Int) { /* No-op */ }
    override fun t(value: Int) { /* No-op */ }
    override fun u(mediaMetadata: H_2) { /* No-op */ }
    override fun v(videoSize: Y_2) { /* No-op */ }
    override fun w(metadata: Metadata) { /* No-op */ }
    override fun x() { /* No-op */ }
    override fun y(enabled: Boolean) { /* No-op */ }
    override fun z(timeline: a0_2) { /* No-op */ }

}
