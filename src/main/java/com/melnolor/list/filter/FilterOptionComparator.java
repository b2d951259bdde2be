/*
 * Orders checkbox filter options by passing their sortKey fields to f_2.n; an argument of any
 * other type causes a ClassCastException.
 */
package com.melnolor.list.filter;

import com.norvotec.refactorresponse.Filter;

import java.util.Comparator;

import androidx.work.impl.model.f_2;

public final class FilterOptionComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return f_2.n(((Filter.Checkboxes.Option) first).sortKey, ((Filter.Checkboxes.Option) second).sortKey);
    }
}
