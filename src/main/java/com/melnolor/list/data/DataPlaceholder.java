/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package com.melnolor.list.data;

public final class DataPlaceholder {
}
