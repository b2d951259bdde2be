/*
 * Orders FieldErrorState entries by mapping each position through c_2.e and comparing the results
 * with f_2.n.
 */
package com.melnolor.input;

import C.c_2;
import androidx.work.impl.model.f_2;

import java.util.Comparator;

public final class EntrySortComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return f_2.n(c_2.e(((FieldErrorState) obj).position), c_2.e(((FieldErrorState) obj2).position));
    }
}
