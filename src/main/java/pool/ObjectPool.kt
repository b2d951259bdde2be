package pool

/**
 * Kept as a stack: slots below size hold instances, and slots from size on are null.
 */
class ObjectPool(maxSize: Int) {
    private val pool: Array<Any?>
    var size: Int = 0

    init {
        require(maxSize > 0) { "The max pool size must be > 0" }
        pool = arrayOfNulls<Any>(maxSize)
    }

    /**
     * Returns the most recently released instance, or null when the pool is empty.
     */
    fun acquire(): Any? {
        var size = this.size
        if (size <= 0) {
            return null
        }
        --size
        val instance = pool[size]
        pool[size] = null
        this.size--
        return instance
    }

    fun release(instance: Any?) {
        var size = this.size
        // When full, the instance is dropped, and duplicates are not checked here.
        if (size < pool.size) {
            pool[size] = instance
            this.size = ++size
        }
    }

    /**
     * Releases an instance back to the pool.
     * Throws if the instance is already in the pool.
     * Returns true if the object was released, false if the pool is full.
     */
    fun releaseIfAbsent(instance: Any): Boolean {
        if (isInPool(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        val size = size
        if (size < pool.size) {
            pool[size] = instance
            this.size = size + 1
            return true
        }
        return false
    }

    /**
     * Compares by identity, not equals, and only over filled slots.
     */
    private fun isInPool(instance: Any): Boolean {
        val size = size
        for (i in 0..<size) {
            if (pool[i] === instance) {
                return true
            }
        }
        return false
    }

    constructor() : this(256)
}
