/*
 * Orders checkbox options by ascending rank, and compareValues puts any option with a null rank
 * first.
 */
package com.melnolor.list.filter

import com.norvotec.refactorresponse.Filter

class OptionRankComparator<T> : Comparator<Filter.Checkboxes.Option<T>> {

    override fun compare(
        left: Filter.Checkboxes.Option<T>,
        right: Filter.Checkboxes.Option<T>
    ): Int =
        compareValues(left.rank, right.rank)
}
