/*
 * A final class with no members beyond the implicit constructor.
 */
package com.melnolor.utils;

public final class UtilityHolder {
}
