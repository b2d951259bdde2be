/*
 * Event that carries a text banner, and it is one kind of BaseListMarker.
 */
package com.melnolor.list

import com.norvotec.refactormodel.RestTextBanner

data class NavigateToTextBanner(val banner: RestTextBanner): BaseListMarker()
