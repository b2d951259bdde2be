/*
 * Holds a Context together with a new d_2, an f_2 map and an ArrayDeque of RichTextEntry items,
 * plus two flags that start false. allClosed scans the queue for an entry whose isClosed is false.
 */
package com.melnolor.richtext;

import android.content.Context;

import androidx.collection.f_2;
import androidx.compose.ui.text.d_2;

import java.util.Iterator;
import java.util.Map;

import kotlin.collections.ArrayDeque;

public final class RichTextBuilder {
    public final Context context;
    public final d_2 textMeasurer;
    /**
     * The field is typed Map but is created as an f_2 with argument 0.
     */
    public final Map cache;
    public boolean isReady;
    public boolean isClosed;
    public final ArrayDeque pendingQueue;

    public RichTextBuilder(Context context) {
        d_2 textMeasurer = new d_2();
        f_2 cache = new f_2(0);
        ArrayDeque pendingQueue = new ArrayDeque();
        this.context = context;
        this.textMeasurer = textMeasurer;
        this.cache = cache;
        this.isReady = false;
        this.isClosed = false;
        this.pendingQueue = pendingQueue;
    }

    // True when every pending entry has been closed
    public final boolean allClosed() {
        // The loop stops at the first open entry, which yields false, and an empty queue yields
        // true. For example, entries that are closed, open, closed stop at the second and return
        // false. Any element that is not a RichTextEntry throws ClassCastException.
        Iterator it2 = this.pendingQueue.iterator();
        Object obj = null;
        while (it2.hasNext()) {
            Object next = it2.next();
            if (!((RichTextEntry) next).isClosed) {
                obj = next;
                break;
            }
        }
        if (obj == null) {
            return true;
        }
        return false;
    }
}
