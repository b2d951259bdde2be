/*
 * Event that carries a banner, and it is one kind of BaseListMarker.
 */
package com.melnolor.list

import com.norvotec.refactormodel.RestBanner

data class NavigateToBanner(val banner: RestBanner): BaseListMarker()
