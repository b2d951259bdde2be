/*
 * Sends two analytics events through the owning VideoPlayerManager's repository: video_start the
 * first time playback actually runs, and video_complete the first time the player reaches the
 * ended state. Both events carry the item id, the URL and visible=true. createPlayer attaches a
 * new listener to each player, so each player reports each event at most once.
 */
package com.melnolor.video

import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import com.melnolor.analytics.event.GenericEvent

class PlayerAnalyticsListener(
    private val manager: VideoPlayerManager,
    private val itemId: String?,
    private val videoUrl: String
) : Player.Listener {
    /**
     * These flags are never reset. Pausing and resuming, seeking back, or replaying after the end
     * sends nothing more from this listener.
     */
    private var startedSent = false
    private var completedSent = false

    override fun onCues(list: List<Cue>) { /* No-op */ }
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) { /* No-op */ }
    override fun onDeviceVolumeChanged(value: Int, enabled: Boolean) { /* No-op */ }
    override fun onPlayerError(error: PlaybackException) { /* No-op */ }
    override fun onCues(cueGroup: CueGroup) { /* No-op */ }
    override fun onPlayerErrorChanged(error: PlaybackException?) { /* No-op */ }
    override fun onSurfaceSizeChanged(width: Int, height: Int) { /* No-op */ }
    override fun onDeviceInfoChanged(value: DeviceInfo) { /* No-op */ }

    /**
     * isPlaying is true only while the player is ready, playWhenReady is set and nothing
     * suppresses playback. Buffering stalls switch it off and on again, and startedSent absorbs
     * those repeats.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying && !startedSent) {
            manager.analytics.track(
                GenericEvent(
                    "video_start", buildMap<String, Any> {
                    // buildMap<String, Any> accepts no null values, so a null itemId is sent as an
                    // empty string.
                    put("item_id", itemId ?: "")
                    put("video_url", videoUrl)
                    put("visible", true)
                }
                )
            )
            startedSent = true
        }
    }

    override fun onAudioSessionIdChanged(value: Int) { /* No-op */ }
    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) { /* No-op */ }
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) { /* No-op */ }
    override fun onIsLoadingChanged(enabled: Boolean) { /* No-op */ }
    override fun onPlayWhenReadyChanged(enabled: Boolean, value: Int) { /* No-op */ }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Only playback state 4 (Player.STATE_ENDED) sends video_complete, and only the first time.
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
            // The flag is set only after track returns, so if tracking throws, a later ended state
            // tries the event again.
            completedSent = true
        }
    }

    override fun onTracksChanged(tracks: Tracks) { /* No-op */ }
    override fun onShuffleModeEnabledChanged(enabled: Boolean) { /* No-op */ }
    override fun onAvailableCommandsChanged(events: Player.Commands) { /* No-op */ }
    override fun onRepeatModeChanged(repeatMode: Int) { /* No-op */ }
    override fun onPlaybackSuppressionReasonChanged(value: Int) { /* No-op */ }
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) { /* No-op */ }
    override fun onVideoSizeChanged(videoSize: VideoSize) { /* No-op */ }
    override fun onMetadata(metadata: Metadata) { /* No-op */ }
    override fun onRenderedFirstFrame() { /* No-op */ }
    override fun onSkipSilenceEnabledChanged(enabled: Boolean) { /* No-op */ }
    override fun onTimelineChanged(timeline: Timeline, reason: Int) { /* No-op */ }

}
