/*
 * Keeps state in one untyped map field whose runtime type depends on which methods are used, and
 * size is shared between those methods. For get, set, trimMemory and removeCleared, map is a
 * LinkedHashMap from key to weakly referenced bitmap entries kept largest first, and size counts
 * calls until stale entries are pruned. For addId and removeAt, map is a LongArray whose first
 * size slots hold distinct ids. hasNext and toSnapshot read map as a List and as an IntEncoding
 * instead.
 */
package app.imagecache

import android.content.ComponentCallbacks2
import android.graphics.Bitmap
import coil.memory.MemoryCache
import com.google.firebase.encoders.proto.Protobuf.IntEncoding
import java.lang.ref.WeakReference
import kotlin.math.max

/**
 * Holds, depending on its use, weakly referenced bitmaps keyed by [MemoryCache.Key],
 * a growable array of ids, a list with a position, or a protobuf int encoding.
 */
class RealBitmapCache(
    @JvmField var map: Any?,
    @JvmField var size: Int,
) : BitmapCache {

    constructor() : this(null, 0)

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    override fun get(key: MemoryCache.Key): CacheValue? {
        val values = (map as LinkedHashMap<MemoryCache.Key, ArrayList<CacheEntry>>)[key] ?: return null

        // Get the first live value.
        val count = values.size
        var accumulator: CacheValue? = null
        // Because set keeps entries largest first, this returns the largest bitmap still alive;
        // cleared entries are skipped but stay until removeCleared.
        for (index in 0 until count) {
            val entry = values[index]
            val value = entry.reference.get()
                ?.let { CacheValue(it, entry.extras) }
            if (value != null) {
                accumulator = value
                break
            }
        }

        // The post-increment compares the old count, so after a reset the eleventh get or set sees
        // 10 and runs the cleanup, which sets size back to 0.
        if (this.size++ >= CLEANUP_INTERVAL) removeCleared()
        return accumulator
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    override fun set(
        key: MemoryCache.Key,
        bitmap: Bitmap,
        extras: Map<String, Any?>,
        size: Int,
    ) {
        val values = (map as LinkedHashMap<MemoryCache.Key, ArrayList<CacheEntry>>).getOrPut(key) { ArrayList() }
        val identityHashCode = System.identityHashCode(bitmap)
        val entry = CacheEntry(identityHashCode, WeakReference(bitmap), extras, size)
        // Keep the list ordered by size, replacing an entry for the same bitmap.
        run {
            val count = values.size
            // Skips entries larger than the new one and stops at the first entry of equal or
            // smaller size; e.g. sizes [300, 200, 100] plus 150 become [300, 200, 150, 100].
            for (index in 0 until count) {
                val value = values[index]
                if (size < value.size) continue

                if (value.identityHashCode == identityHashCode &&
                    value.reference.get() === bitmap
                ) {
                    values[index] = entry
                } else {
                    values.add(index, entry)
                }
                return@run
            }
            values += entry
        }

        if (this.size++ >= CLEANUP_INTERVAL) removeCleared()
    }

    @Synchronized
    override fun trimMemory(level: Int) {
        // TRIM_MEMORY_UI_HIDDEN is itself above TRIM_MEMORY_RUNNING_LOW, so it has to be excluded
        // explicitly.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW &&
            level != ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
        ) removeCleared()
    }

    /** Removes entries whose bitmaps have been garbage collected. */
    @Suppress("UNCHECKED_CAST")
    fun removeCleared() {
        size = 0
        val iterator = (map as LinkedHashMap<MemoryCache.Key, ArrayList<CacheEntry>>).values.iterator()
        while (iterator.hasNext()) {
            val values = iterator.next()

            // A list of zero or one entry is dropped whole when that entry is missing or
            // collected.
            if (values.size <= 1) {
                if (values.firstOrNull()?.reference?.get() == null) {
                    iterator.remove()
                }
                continue
            }

            val count = values.size
            var removed = 0
            for (index in 0 until count) {
                // Each removal shifts later entries left, so the read index moves back by the
                // number removed; e.g. after a removal at 1, original index 2 is read at 1.
                val current = index - removed
                if (values[current].reference.get() == null) {
                    values.removeAt(current)
                    removed++
                }
            }

            if (values.isEmpty()) {
                iterator.remove()
            }
        }
    }

    fun hasNext(): Boolean = size < (map as List<*>).size

    fun removeAt(index: Int) {
        if (index < size) {
            val ids = map as LongArray
            for (position in index until size - 1) ids[position] = ids[position + 1]
            size--
        }
    }

    fun toSnapshot(): c5.a_2 = c5.a_2(size, map as IntEncoding)

    fun addId(id: Long) {
        for (index in 0 until size) {
            if ((map as LongArray)[index] == id) return
        }
        val index = size
        val ids = map as LongArray
        if (index >= ids.size) {
            // Grows to twice the length, or to one slot when the array is empty, keeping the
            // existing ids.
            map = ids.copyOf(max(index + 1, ids.size * 2))
        }
        (map as LongArray)[index] = id
        if (index >= size) {
            size = index + 1
        }
    }

    companion object {
        private const val CLEANUP_INTERVAL = 10

        @JvmStatic
        fun withDefaultEncoding(): RealBitmapCache {
            val cache = RealBitmapCache()
            cache.map = IntEncoding.DEFAULT
            return cache
        }
    }
}
