/*
 * At class load, wraps EmptyContentLambda.EMPTY in an a_2 with a fixed key and stores that wrapper
 * in content.
 */
package com.melnolor.compose.composables;

/**
 * Holds the composable lambda that draws nothing.
 */
public abstract class EmptyContentHolder {
  public static final androidx.compose.runtime.internal.a_2 content;

  static {
    EmptyContentLambda unused = EmptyContentLambda.UNUSED;
    new androidx.compose.runtime.internal.a_2(739750405, unused, false);
    EmptyContentLambda empty = EmptyContentLambda.EMPTY;
    content = new androidx.compose.runtime.internal.a_2(1333458709, empty, false);
  }
}
