/*
 * Captures arguments for one of three composables and replays them with the Composer when invoked,
 * chosen by kind. Fields are typed loosely and cast back in invoke, so each constructor only fits
 * certain kinds: the first fixes kind 2 for ProductCardLayout, and the second feeds the
 * rating-listener paths of kinds 0 and 1.
 */
package com.melnolor.orderhistory.list

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.measurement.z1_2
import com.melnolor.list.product.ProductCardLayout
import com.norvotec.refactormodel.RefactorProduct
import composables.RatingBarRow
import app.validation.ResolverStep

internal class ProductCheckboxContent : Function2<Composer, Int, Unit> {
    val kind: Int
    /**
     * Holds a Modifier from the first constructor or the doUpdateRating function from the second;
     * invoke casts it per kind.
     */
    val modifier: Any?
    val rating: Float
    /**
     * A RefactorProduct for kind 2, otherwise a nullable String.
     */
    val imageVariant: Any?
    val isSelected: Boolean
    /**
     * A ResolverStep for kind 2, otherwise a nullable String.
     */
    val onToggleCheck: Any?
    val changedFlags: Int

    constructor(
        modifier: Modifier,
        rating: Float,
        imageVariant: RefactorProduct,
        isSelected: Boolean,
        onToggleCheck: ResolverStep,
        changedFlags: Int
    ) {
        this.kind = 2
        this.modifier = modifier
        this.rating = rating
        this.imageVariant = imageVariant
        this.isSelected = isSelected
        this.onToggleCheck = onToggleCheck
        this.changedFlags = changedFlags
    }

    constructor(
        doUpdateRating: Function3<*, *, *, *>,
        isSelected: Boolean,
        imageVariant: String?,
        onToggleCheck: String?,
        rating: Float,
        changedFlags: Int,
        kind: Int
    ) {
        this.kind = kind
        this.modifier = doUpdateRating
        this.isSelected = isSelected
        this.imageVariant = imageVariant
        this.onToggleCheck = onToggleCheck
        this.rating = rating
        this.changedFlags = changedFlags
    }

    /**
     * p2 is ignored; each branch passes the captured flags with the lowest bit set.
     */
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> z1_2.i(
                this.modifier as ReviewRatingListener,
                this.isSelected,
                this.imageVariant as String?,
                this.onToggleCheck as String?,
                this.rating,
                p1,
                updateChangedFlags(changedFlags or 1)
            )
            1 -> RatingBarRow(
                this.modifier as ReviewRatingListener,
                this.isSelected,
                this.imageVariant as String?,
                this.onToggleCheck as String?,
                this.rating,
                p1,
                updateChangedFlags(changedFlags or 1)
            )
            else -> {
                // Every kind other than 0 and 1 lands here and needs values from the first
                // constructor, or these casts throw ClassCastException.
                val product = this.imageVariant as RefactorProduct
                val onToggle = this.onToggleCheck as ResolverStep
                ProductCardLayout(
                    this.modifier as Modifier,
                    this.rating,
                    product,
                    this.isSelected,
                    onToggle,
                    p1,
                    updateChangedFlags(changedFlags or 1)
                )
            }
        }
    }
}
