/*
 * Declares one method, getValue, that returns an untyped Object.
 */
package com.melnolor.list.filter;

public interface FilterValueSource {
    Object getValue();
}
