/*
 * Supplies composable content for three kinds of slot, and the type value picks which one. Type 0
 * draws one lazy-list row of CheckboxItem through FilterIconRow. Type 1 draws one lazy-list row of
 * FilterValueSource as a switch row or a static row. Any other type draws one FilterMarker screen
 * state inside an AnimatedContentScope. The data field means different things per type: for 0 and
 * 1 it is a list indexed by row position, and for the rest it is a FilterViewModel. Every argument
 * is cast without a check, so the caller must pair type with the matching data and argument kinds,
 * or a ClassCastException follows.
 */
package com.melnolor.list.filter

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.u
import androidx.compose.ui.layout.M_2
import kotlin.jvm.functions.Function4

/**
 * type only selects a branch in invoke. Any value other than 0 or 1 takes the screen-state branch.
 */
internal class FilterContentLambda(private val data: Any, private val flag: Boolean, private val type: Int) :
    Function4<Any?, Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Unit {
        when (type) {
            0 -> {
                p1 as LazyItemScope
                // This is the row position in data. It must be below the list size, or the list
                // lookup throws IndexOutOfBoundsException.
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                // Bits 0x70 of changed describe the index. When they are all zero, the result of
                // e(index) adds 32 or 16 before masking with 0x2d1. Example: changed 0 gives 16 or
                // 32, which masks to 16 or 0, so the row is always drawn. Changed 128 with e
                // returning false gives 144, so C() decides.
                val changed = (p4 as Number).toInt()

                // Skip recomposition when the index is unchanged and the composer allows skipping
                if (((if ((changed and 0x70) == 0) changed or (if ((composer as ComposerImpl).e(index)) 32 else 16) else changed) and 0x2d1) == 144 &&
                    (composer as ComposerImpl).C()
                ) {
                    (composer as ComposerImpl).Q()
                } else {
                    // flag is inverted here, so a true flag disables every checkbox row. Type 1
                    // passes flag through unchanged.
                    FilterIconRow(
                        item = (data as List<*>)[index] as CheckboxItem,
                        enabled = !flag, composer = composer, c = 0
                    )
                }
            }
            1 -> {
                p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // This is the same test as type 0. Example: changed 144 has 0x10 inside 0x70, so e
                // is not called, and 144 masked with 0x2d1 stays 144.
                if (((if ((changed and 0x70) == 0) changed or (if ((composer as ComposerImpl).e(index)) 32 else 16) else changed) and 0x2d1) == 144 &&
                    (composer as ComposerImpl).C()
                ) {
                    (composer as ComposerImpl).Q()
                } else {
                    // Each element must be a FilterValueSource. Only SwitchItem and StaticItem get
                    // a row; any other subtype reaches the throw below.
                    val filterValueSource = (data as List<*>)[index] as FilterValueSource
                    val z = flag

                    when (filterValueSource) {
                        is SwitchItem -> {
                            val composerImpl = composer as ComposerImpl
                            // X with a distinct constant key runs before the row call and t(false)
                            // runs after it. Every drawing branch in this class keeps that
                            // pairing.
                            composerImpl.X(477532273)
                            // Both row calls here get 8 as their last argument, unlike the 0
                            // passed to FilterIconRow.
                            FilterSwitchRowItem(filterValueSource, z, composerImpl, 8)
                            composerImpl.t(false)
                        }

                        is StaticItem -> {
                            val composerImpl = composer as ComposerImpl
                            composerImpl.X(477658257)
                            FilterStaticRowItem(filterValueSource, z, composerImpl, 8)
                            composerImpl.t(false)
                        }

                        else -> {
                            // The value returned by M_2.q is thrown, so an element of an unhandled
                            // subtype ends composition with that exception.
                            throw M_2.q(
                                -1924260786,
                                composer as ComposerImpl,
                                false
                            )
                        }
                    }
                }
            }
            else -> {
                p1 as AnimatedContentScope
                val filterMarker = p2 as FilterMarker
                val composer = p3 as Composer
                (p4 as Number).toInt()
                // Here data is a FilterViewModel, not a list. Every callback below is built from
                // it, so all three sections report to the same view model.
                val filterViewModel = data as FilterViewModel
                val z = flag

                when (filterMarker) {
                    is OverviewState -> {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.X(2059535075)
                        // OverviewState goes to FilterCheckboxesRow. That call also gets the
                        // bottom-button visibility, which is read from isBottomButtonVisible
                        // through u.p and cast to Boolean; the cast fails for any other value.
                        FilterCheckboxesRow(
                            state = filterMarker,
                            enabled = z,
                            isBottomButtonVisible = u.p(
                                filterViewModel.isBottomButtonVisible,
                                composerImpl
                            ).value as Boolean,
                            onItemClicked = filterScreenLambda3_3(filterViewModel),
                            onApplyClicked = filterScreenLambda3_1(filterViewModel),
                            onClearAllClicked = filterScreenLambda3_2(filterViewModel),
                            composer = composerImpl,
                            changed = 8
                        )
                        composerImpl.t(false)
                    }

                    is CheckboxesState -> {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.X(2059902735)
                        // Besides the state itself, this section receives search and item-click
                        // callbacks built from the view model.
                        FilterToggleRowSection(
                            state = filterMarker,
                            enabled = z,
                            onSearchTextChanged = filterScreenLambda3_4(filterViewModel),
                            onItemClicked = filterScreenLambda3_5(filterViewModel),
                            composer = composerImpl,
                            changed = 8
                        )
                        composerImpl.t(false)
                    }

                    is SingleChoicesState -> {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.X(2060138707)
                        // The same two kinds of callback are passed here, with item click first
                        // and search text second.
                        FilterSingleChoicesSection(
                            state = filterMarker,
                            enabled = z,
                            onItemClicked = filterScreenLambda3_6(filterViewModel),
                            onSearchTextChanged = filterScreenLambda3_7(filterViewModel),
                            composer = composerImpl,
                            changed = 8
                        )
                        composerImpl.t(false)
                    }

                    else -> {
                        // A FilterMarker that is none of the three states throws, as in the row
                        // branch above.
                        throw M_2.q(
                            -210659186,
                            composer as ComposerImpl,
                            false
                        )
                    }
                }
            }
        }
    }

}
