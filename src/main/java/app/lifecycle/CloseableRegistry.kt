package app.lifecycle

class CloseableRegistry(

) {

    val lock = Any()
    val keyedCloseables = mutableMapOf<String, AutoCloseable>()
    /**
     * A set, so adding the same closeable twice keeps only one entry.
     */
    val closeables = mutableSetOf<AutoCloseable>()

    /**
     * Volatile so that addCloseable can see a close from another thread without taking the lock.
     */
    @Volatile
    var isClosed = false

    fun addCloseable(closeable: AutoCloseable) {
        // Already closed: close the new closeable right away instead of keeping it.
        if(isClosed) {
            closeQuietly(closeable)
            return
        }

        // The set is changed only under lock, and isClosed is read before the lock is taken.
        synchronized(lock) {
            closeables += closeable
        }
    }

    companion object {
        /**
         * Close a closeable if it is not null.
         * @throws RuntimeException wrapping any exception thrown while closing the [AutoCloseable].
         */
        @JvmStatic
        fun closeQuietly(closeable: AutoCloseable?) {
            closeable?:return

            try {
                closeable.close()
            } catch (e: Exception) {
                throw RuntimeException(e);
            }
        }
    }
}
