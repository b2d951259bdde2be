/*
 * Interface with no members, implemented by CustomBackground and StandardBackground in this
 * package.
 */
package com.melnolor.expresscheckout.model;

public interface BackgroundStyle {
}
