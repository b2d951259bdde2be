/*
 * Holds two shared a_2 instances, each built from an integer constant, a content singleton and
 * false.
 */
package com.melnolor.input;

import androidx.compose.runtime.internal.a_2;

public abstract class FormComposables {

    public static final a_2 headerContent = new a_2(-491104088, ErrorIconContent.INSTANCE, false);
    public static final a_2 footerContent = new a_2(-559839054, AnimatedTextContent.INSTANCE, false);

}
