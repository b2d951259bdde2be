package com.melnolor.home.loader

import com.norvotec.api.CompatUtils

/**
 * Fixed label; this top-level function reads no config or repository.
 */
internal fun fetchSwipeLikeSection() = CompatUtils.singletonList2("Swipe to like label")
