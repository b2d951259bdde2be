package com.melnolor.deals

import com.norvotec.refactormodel.RefactorProduct

/**
 * Carries exactly one product, which cannot be null.
 */
data class GoToProductDetail(val product: RefactorProduct)
