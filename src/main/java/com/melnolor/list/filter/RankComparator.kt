/*
 * Orders checkbox options by ascending rank using compareValues, so options with equal ranks
 * compare as zero.
 */
package com.melnolor.list.filter

import com.norvotec.refactorresponse.Filter

internal class RankComparator<T> : Comparator<Filter.Checkboxes.Option<T>> {
    override fun compare(
        a: Filter.Checkboxes.Option<T>,
        b: Filter.Checkboxes.Option<T>
    ) = compareValues(a.rank, b.rank)
}
