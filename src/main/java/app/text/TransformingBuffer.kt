/*
 * Four fields, mask, size, threshold and table, take a different meaning in each group of methods,
 * with table cast to whatever the called method expects. The kind-3 constructor, add and
 * removeEntry use table as an open-addressing hash set, while insert and peekHead use it as the
 * head of an H_2 chain. applyOffsets uses it as a View, and the three-argument constructor with
 * filter uses it as a separator string for chunking text. Each method therefore needs an instance
 * whose table holds the type it casts to.
 */
package app.text

import android.view.View
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.core.view.ViewCompat
import com.melnolor.input.FixedChunkOffsetMapping
import com.squareup.moshi.H_2

class TransformingBuffer : VisualTransformation {
    var mask = 0
    var size = 0
    var threshold = 0
    var table: Any? = null

    constructor(kind: Int) {
        // For example, numberOfLeadingZeros(15) is 28, so the table gets 1 shl 4 = 16 slots, mask
        // 15 and a resize threshold of 12 (75% of 16).
        if (kind == 3) {
            val numberOfLeadingZeros = Integer.numberOfLeadingZeros(15)
            val numberOfLeadingZeros2 = 1 shl (32 - numberOfLeadingZeros)
            mask = numberOfLeadingZeros2 - 1
            threshold = (numberOfLeadingZeros2 * 0.75f).toInt()
            table = arrayOfNulls<Any>(numberOfLeadingZeros2)
        }
    }

    constructor() {}

    constructor(mask: Int, size: Int, table: String) {
        this.mask = mask
        this.size = size
        this.table = table
        threshold = Math.ceil((mask.toFloat() / size).toDouble()).toFloat().toInt()
    }

    /**
     * Clears the node's a, b and c, sets its i to 1, and makes it the new table head with a
     * pointing to the previous head. threshold then acts as a counter: the loop runs once for each
     * mask 3, 7, 15 and so on whose bits are all set in threshold, so threshold 7 runs for 3 and 7
     * and stops at 15. size selects the relinking done each round.
     */
    fun insert(d: H_2) {
        val d2 = d
        d.c = null
        d2.a = null
        d2.b = null
        d.i = 1
        var mask2 = mask
        if (mask2 > 0) {
            var threshold2 = threshold
            if ((threshold2 and 1) == 0) {
                threshold2++
                threshold = threshold2
                mask2--
                mask = mask2
                size++
            }
        }
        var d4 = d2.a
        var sibling = table
        sibling = sibling as H_2?
        d4 = sibling
        d2.a = d4
        table = d
        val numberOfLeadingZeros = threshold + 1
        threshold = numberOfLeadingZeros
        var max2 = mask
        if (max2 > 0 && (numberOfLeadingZeros and 1) == 0) {
            max2--
            threshold++
            mask = max2
            size++
        }
        var numberOfLeadingZeros2 = 4
        var i = threshold
        var i2 = numberOfLeadingZeros2 - 1
        var b = size
        while ((i and i2) == i2) {
            if (b == 0) {
                var visualEffectState = table as H_2
                d4 = visualEffectState.a
                var b4 = d4 as H_2?
                var innerPlaceable = b4!!.a
                b4.a = innerPlaceable!!.a
                table = b4
                b4.b = innerPlaceable
                b4.c = visualEffectState
                b4.i = visualEffectState.i + 1
                innerPlaceable.a = b4
                visualEffectState.a = b4
            } else if (b == 1) {
                var b5 = table as H_2
                d4 = b5.a
                var b6 = d4 as H_2?
                table = b6
                b6!!.c = b5
                b6.i = b5.i + 1
                b5.a = b6
                size = 0
            } else if (b == 2) {
                size = 0
            }
            numberOfLeadingZeros2 *= 2
            i = threshold
            i2 = numberOfLeadingZeros2 - 1
            b = size
        }
    }

    fun add(o: Any) {
        var os = table as Array<Any?>
        var mask = mask
        // The slot is the hash times a constant, with the upper 16 bits xor-folded in and masked
        // to the table size. Collisions probe linearly, and an element already present by equals
        // returns without change.
        var i = o.hashCode() * -1640531527
        var i2 = (i xor (i ushr 16)) and mask
        var d = os[i2]
        if (d != null) {
            if (d == o) {
                return
            }
            do {
                i2 = (i2 + 1) and mask
                d = os[i2]
                if (d == null) {
                    break
                }
            } while (d != o)
            if (d != null) {
                return
            }
        }
        os[i2] = o
        val n = size + 1
        size = n
        // Reaching threshold doubles the array: 16 slots grow to 32 on the 12th element, with mask
        // 31 and threshold 24. The rehash scans the old array backwards, skipping empty slots,
        // until all n elements are reinserted by the same probe.
        if (n >= threshold) {
            var os2 = this.table as Array<Any?>
            val i3 = os2.size
            val i4 = i3 shl 1
            mask = i4 - 1
            val os3 = arrayOfNulls<Any>(i4)
            var n2 = n
            var i6 = i3
            while (true) {
                val i5 = n2 - 1
                if (n2 == 0) {
                    break
                }
                do {
                    i6--
                    d = os2[i6]
                } while (d == null)
                val i7 = d.hashCode() * -1640531527
                i2 = (i7 xor (i7 ushr 16)) and mask
                if (os3[i2] != null) {
                    do {
                        i2 = (i2 + 1) and mask
                    } while (os3[i2] != null)
                }
                os3[i2] = os2[i6]
                n2 = i5
            }
            this.mask = mask
            this.table = os3
            this.threshold = (i4 * 0.75f).toInt()
            return
        }
    }

    fun applyOffsets() {
        var threshold = threshold
        var view = table as View

        // Passes threshold - (top - mask) to l and -(left - size) to k; for example, threshold 10,
        // top 4 and mask 2 give 8.
        ViewCompat.l(view, threshold - (view.top - mask));
        ViewCompat.k(view, 0 - (view.left - size));
    }

    /**
     * Backward-shift deletion, where i is the emptied slot and i2 the mask. Each following entry
     * moves into the hole unless its home slot lies cyclically in (i, i3], since moving it would
     * put it before its home. For example, with hole 5, an entry at 6 whose home is 5 moves to 5
     * and the hole becomes 6. The first empty slot ends the scan and the last hole is nulled.
     */
    fun removeEntry(i: Int, i2: Int, os: Array<Any?>) {
        var i = i
        size--
        while (true) {
            var i3 = i + 1
            while (true) {
                i3 = i3 and i2
                val d = os[i3]
                if (d == null) {
                    os[i] = null
                    return
                }
                val i4 = d.hashCode() * -1640531527
                val i5 = (i4 xor (i4 ushr 16)) and i2
                if (if (i <= i3) i >= i5 || i5 > i3 else i >= i5 && i5 > i3) {
                    os[i] = d
                    i = i3
                    break
                }
                i3++
            }
        }
    }

    override fun filter(text: AnnotatedString): TransformedText {
        val textString = text.text

        var threshold = threshold
        var i = Math.ceil((textString.length.toFloat() / size).toDouble()).toFloat().toInt()
        if (i > threshold) i = threshold
        val d2 = androidx.compose.ui.text.d_2()
        threshold = 0
        val insert = table as String

        while (threshold < i) {
            val text1 = text
            val i4 = threshold * size
            var i5 = i4 + size
            if (i5 > textString.length) i5 = textString.length
            d2.b(text1.subSequence(i4, i5))
            // filter makes ceil(length / size) chunks, capped at the threshold field. A chunk is
            // followed by table only when it is full and not the last allowed, so size 4,
            // threshold 4 and length 7 give [0,4) and [4,7) with the separator only after the
            // first.
            if (i5 - i4 == size && threshold < this@TransformingBuffer.threshold - 1) d2.c(insert)
            threshold++
        }
        val charSequence = d2.i()
        val fixedMapping = FixedChunkOffsetMapping(mask, size, insert.length)
        return TransformedText(charSequence, fixedMapping)
    }

    fun reinitialize(i: Int) {
        // Inverts i's bits within the width of its highest set bit, so i = 5 (101) gives 8 - 1 - 5
        // = 2 (010).
        mask = Integer.highestOneBit(i) * 2 - 1 - i;
        threshold = 0
        size = 0
        table = null
    }

    fun peekHead(): H_2 {
        val d = table
        val d2 = d as H_2?
        if (d2!!.a != null) throw IllegalStateException()
        return d2
    }
}
