/*
 * Holds one shared static a_2 that wraps the GuestRichTextContent singleton, created once when the
 * class initialises.
 */
package com.melnolor.expresscheckout.ui.expresscheckout.guest;

public abstract class GuestComposables {
    public static final androidx.compose.runtime.internal.a_2 richTextLambda =
            new androidx.compose.runtime.internal.a_2(1582677181, GuestRichTextContent.INSTANCE, false);
}
