package com.norvotec.api

/**
 * Iterates over a snapshot of the store, while remove() acts on the live store, so cookies added
 * after construction are never visited.
 */
class CookieIterator(private val store: SynchronizedCookieCache) : MutableIterator<okhttp3.Cookie> {
    private val iterator: Iterator<okhttp3.Cookie>
    private var lastReturned: okhttp3.Cookie? = null

    init {
        // Initialize the iterator by obtaining a copy of all cookies in the store
        val readLock = store.lock.readLock()
        readLock.lock()
        val cookies = try {
            store.delegate.asSequence().toList()
        } finally {
            readLock.unlock()
        }
        iterator = cookies.iterator()
    }

    override fun hasNext(): Boolean = iterator.hasNext()

    override fun next(): okhttp3.Cookie {
        val nextCookie = iterator.next()
        lastReturned = nextCookie
        return nextCookie
    }

    override fun remove() {
        // Before the first next() this does nothing. A repeated remove of the same cookie finds no
        // match the second time.
        val cookieToRemove = lastReturned ?: return

        // Get the locks
        val lock = store.lock
        val readLock = lock.readLock()
        val writeLock = lock.writeLock()

        // Count how many read locks the current thread holds, if any
        val readCount = if (lock.writeHoldCount > 0) 0 else lock.readHoldCount

        // Release all read locks to prevent deadlock
        repeat(readCount) { readLock.unlock() }

        // Acquire the write lock for removal
        writeLock.lock()
        // Other writers may run between the read-lock release and this point. Matching by identity
        // still removes only the snapshot cookie, if it is still stored.
        try {
            store.delegate.run {
                val iterator = iterator()
                while (iterator.hasNext()) {
                    // === compares identity, so an equal but distinct cookie stored later is kept.
                    // The loop continues past a match, so every reference to this instance is
                    // removed.
                    if (iterator.next() === cookieToRemove) {
                        iterator.remove()
                    }
                }
            }
        } finally {
            // Re-acquire all the read locks that were previously held
            repeat(readCount) { readLock.lock() }

            // Release the write lock
            writeLock.unlock()
        }
    }
}
