package com.melnolor.video

import U0.z_2
import android.app.Application
import androidx.media3.common.E_2
import androidx.media3.common.IllegalSeekPositionException
import androidx.media3.exoplayer.B_2
import androidx.media3.exoplayer.T_2
import androidx.media3.exoplayer.V_2
import androidx.media3.exoplayer.a0_2
import androidx.media3.exoplayer.n_2
import androidx.media3.exoplayer.x_2
import androidx.media3.exoplayer.y_2
import com.google.common.collect.ImmutableList
import com.melnolor.analytics.AnalyticEventRepository
import app.config.RemoteConfigRepository
import e1.W_2
import java.util.ArrayList
import java.util.Random

class VideoPlayerManager(
    private val application: Application,
    private val dependency: RemoteConfigRepository,
    val analytics: AnalyticEventRepository
) : VideoPlayerMarker {

    /**
     * Keyed by the exact video URL. Read when a player is created and pruned by
     * clearResumePositions.
     */
    private val resumePositions = mutableMapOf<String, Long>()

    fun createPlayer(
        videoURL: String,
        itemId: String?
    ): y_2 {

        val playerBuilder = n_2(application)
        U0.a_2.k(!playerBuilder.t_2)
        playerBuilder.t_2 = true
        val player = y_2(playerBuilder)

        val mediaItems = ImmutableList.of(E_2.a(videoURL))
        player.T()
        val mediaSources = ArrayList<Any?>()
        for (i in 0 until mediaItems.size) {
            val mediaItem = mediaItems[i]
            mediaSources.add(player.q.c(mediaItem))
        }
        player.T()
        player.w(player.g0)
        player.s()
        player.G++

        // Drop any existing playlist entries and shift the shuffle order accordingly.
        val holders = player.o
        if (!holders.isEmpty()) {
            val removedCount = holders.size
            // Removing from the end avoids shifting entries that are still to be removed.
            for (i in removedCount - 1 downTo 0) {
                holders.removeAt(i)
            }
            val oldShuffleOrder: W_2 = player.L
            val oldIndices = oldShuffleOrder.b
            // Assumes exactly removedCount entries fall in 0 until removedCount. Those entries are
            // dropped and higher ones shift down: [2, 0, 3, 1] with 2 removed gives [0, 1].
            val newIndices = IntArray(oldIndices.size - removedCount)
            var skipped = 0
            for (index in oldIndices.indices) {
                var value = oldIndices[index]
                if (value >= 0 && value < removedCount) {
                    skipped++
                } else {
                    val target = index - skipped
                    // Negative entries are copied unchanged.
                    if (value >= 0) {
                        value -= removedCount
                    }
                    newIndices[target] = value
                }
            }
            player.L = W_2(newIndices, Random(oldShuffleOrder.a.nextLong()))
        }

        // Insert the new media sources as the whole playlist.
        val addedHolders = ArrayList<T_2>()
        // holders is empty at this point, so inserting at i makes the new sources the whole
        // playlist, in order.
        for (i in 0 until mediaSources.size) {
            val holder = T_2(mediaSources[i] as e1.a_2, player.p)
            addedHolders.add(holder)
            holders.add(i, x_2(holder.b, holder.a))
        }
        player.L = player.L.a(addedHolders.size)
        val timeline = a0_2(holders, player.L)
        val isEmptyTimeline = timeline.q()
        val windowCount = timeline.d
        if (!isEmptyTimeline && -1 >= windowCount) {
            throw IllegalSeekPositionException(timeline, -1, -9223372036854775807L)
        }
        val startIndex = timeline.a(player.F)
        val playbackInfo: V_2 = player.C(player.g0, timeline, player.D(timeline, startIndex, -9223372036854775807L))
        var state = playbackInfo.e
        if (startIndex != -1 && state != 1) {
            state = if (!timeline.q() && startIndex < windowCount) {
                2
            } else {
                4
            }
        }
        val newPlaybackInfo: V_2 = playbackInfo.g(state)
        val startPosition = z_2.G(-9223372036854775807L)
        val shuffleOrder: W_2 = player.L
        player.k.h.a(17, B_2(addedHolders, shuffleOrder, startIndex, startPosition)).b()
        player.Q(
            newPlaybackInfo,
            0,
            1,
            !player.g0.b.a.equals(newPlaybackInfo.b.a) && !player.g0.a.q(),
            4,
            player.t(newPlaybackInfo),
            -1,
            false
        )
        player.F()

        // Seeks only when a position is stored for this URL.
        resumePositions.get(videoURL)?.let {
            player.g(5, it)
        }

        // Each player gets a new listener, so its once-only start and completion flags begin
        // unset.
        player.l.a(PlayerAnalyticsListener(this, itemId, videoURL))

        return player

    }

    fun clearResumePositions(videoURLs: List<String>) {
        // URLs with no stored position are ignored.
        videoURLs.forEach { resumePositions.remove(key = it) }
    }

}
