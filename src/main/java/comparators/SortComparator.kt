/*
 * Compares two values by one of twelve orderings chosen by the kind fixed at construction, and any
 * other kind falls through to the final comparison. Each branch casts both arguments to the type
 * it expects, so arguments of the wrong type throw ClassCastException.
 */
package comparators

import android.view.View
import androidx.compose.ui.layout.M_2
import androidx.core.view.O_2
import androidx.work.impl.model.f_2
import com.google.android.gms.internal.auth.zzef
import com.norvotec.refactormodel.RefactorVariantItem
import labels.LabeledItem
import ordering.OrderedEntry
import org.apache.commons.cli.Option
import java.util.Locale

class SortComparator(kind: Int) : Comparator<Any?>
{
    private val kind: Int
    init { this.kind = kind }
    override fun compare(
        first: Any?,
        second: Any?
    ): Int {
        when(kind) {
            0 -> {
                M_2.x(first)
                M_2.x(second)
                throw NullPointerException()
            }
            1 -> return f_2.n(
                (first as androidx.compose.ui.text.e).b,
                (second as androidx.compose.ui.text.e).b
            )
            2 -> {
                // Higher Z sorts first
                val z = O_2.m(first as View)
                val z1 = O_2.m(second as View)
                return if (z > z1) -1 else if (z < z1) 1 else 0
            }
            // Shorter arrays sort first, so sizes 3 and 5 give -2. Sizes are never negative, so
            // the subtraction stays in Int range.
            3 -> return (first as ByteArray).size - (second as ByteArray).size
            4 -> {
                // Unsigned byte-wise comparison, then by length
                val bytes = first as zzef
                val bytes1 = second as zzef
                val size = bytes.zzd()
                val size1 = bytes1.zzd()
                var i = 0
                while (i < size && i < size1) {
                    // Masking with 0xff reads each byte as 0 to 255, so byte -1 (255) sorts after
                    // 1.
                    val result = (bytes.zzb(i).toInt() and 0xff).compareTo(bytes1.zzb(i).toInt() and 0xff)
                    if (result != 0) {
                        return result
                    }
                    i++
                }
                // Reached only when one sequence is a prefix of the other, so the shorter one
                // sorts first.
                return bytes.zzd().compareTo(bytes1.zzd())
            }
            5 -> return (first as Long).compareTo(second as Long)
            6 -> return (first as View).top - (second as View).top
            // A null sortOrder counts as 0.
            7 -> return f_2.n(
                (first as RefactorVariantItem).sortOrder ?: 0,
                (second as RefactorVariantItem).sortOrder ?: 0
            )
            8 -> {
                @Suppress("UNCHECKED_CAST")
                return (first as Comparable<Any?>).compareTo(second as Comparable<*>)
            }
            // Lowercasing with Locale.ROOT makes the order ignore case and the device locale.
            9 -> return f_2.n(
                (first as LabeledItem).label.lowercase(Locale.ROOT),
                (second as LabeledItem).label.lowercase(Locale.ROOT)
            )
            10 -> return (first as Option).key.compareTo((second as Option).key, ignoreCase = true)
            11 -> return (first as OrderedEntry).order - (second as OrderedEntry).order
        }
        // Reached for any kind outside 0 to 11.
        return f_2.n(
            (first as okio.internal.h_2).a,
            (second as okio.internal.h_2).a
        )
    }
}
