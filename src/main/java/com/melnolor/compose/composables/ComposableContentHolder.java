/*
 * Creates, once at class load, the a_2 wrapper around ButtonTextContent.INSTANCE, keyed by a fixed
 * integer, and stores it in content.
 */
package com.melnolor.compose.composables;

/**
 * Holds the composable lambda built from [ButtonTextContent].
 */
public abstract class ComposableContentHolder {
  public static final androidx.compose.runtime.internal.a_2 content;

  static {
    ButtonTextContent textContent = ButtonTextContent.INSTANCE;
    content = new androidx.compose.runtime.internal.a_2(1094116228, textContent, false);
  }
}
