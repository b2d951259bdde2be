/*
 * Holds a mutable record of a fixed text with a count and an isClosed flag;
 * RichTextBuilder.allClosed reads that flag.
 */
package com.melnolor.richtext;

public final class RichTextEntry {
    public final String text;
    public int count;
    public boolean isClosed;

    public RichTextEntry(String text, int i, boolean z) {
        this.text = text;
        this.count = i;
        this.isClosed = z;
    }
}
