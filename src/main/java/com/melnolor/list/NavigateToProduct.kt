/*
 * Event that carries a product, and it is one kind of BaseListMarker.
 */
package com.melnolor.list

import com.norvotec.refactormodel.RefactorProduct

data class NavigateToProduct(val product: RefactorProduct): BaseListMarker()
