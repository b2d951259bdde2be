package com.melnolor.video

import android.app.Application
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.google.common.collect.ImmutableList
import com.melnolor.analytics.AnalyticEventRepository
import app.config.RemoteConfigRepository

class VideoPlayerManager(
    private val application: Application,
    private val remoteConfigRepository: RemoteConfigRepository,
    val analytics: AnalyticEventRepository
) : VideoPlayerMarker {

    /**
     * Keyed by the exact video URL. The gallery adapter stores a position when it drops a player;
     * it is read when a player is created and pruned by clearResumePositions.
     */
    val savedPositions = mutableMapOf<String, Long>()

    fun createPlayer(
        videoURL: String,
        itemId: String?
    ): ExoPlayer {

        val player = ExoPlayer.Builder(application).build()

        // The URL becomes the whole playlist, replacing any existing entries.
        player.setMediaItems(ImmutableList.of(MediaItem.fromUri(videoURL)))
        // Prepared at once, so a later play() starts the video.
        player.prepare()

        // Seeks only when a position is stored for this URL.
        savedPositions.get(videoURL)?.let {
            player.seekTo(it)
        }

        // Each player gets a new listener, so its once-only start and completion flags begin
        // unset.
        player.addListener(PlayerAnalyticsListener(this, itemId, videoURL))

        return player

    }

    fun clearResumePositions(videoURLs: List<String>) {
        // URLs with no stored position are ignored.
        videoURLs.forEach { savedPositions.remove(key = it) }
    }

}
