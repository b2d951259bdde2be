package com.melnolor.products.productdetail

import com.melnolor.utils.ViewUtils
import com.melnolor.video.VideoPlayerMarker

// Resolves the injected instance with no qualifier and no parameters.
internal fun ProductDetailFragment.getVideoPlayerMarker(): VideoPlayerMarker {
    // Each call repeats the lookup; nothing is cached in this function.
    return ViewUtils.koinOf(this).get(VideoPlayerMarker::class, null, null)
}
