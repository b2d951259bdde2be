/*
 * Pairs a banner with its index into BannerRowLayout's painters list.
 */
package com.melnolor.list.headers

import com.norvotec.refactormodel.RestBanner

data class SmallBanner(
    val banner: RestBanner,
    val painterIndex: Int,
)
