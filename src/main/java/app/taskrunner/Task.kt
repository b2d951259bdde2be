package app.taskrunner

abstract class Task(
    @JvmField val name: String,
    @JvmField val cancelable: Boolean,
) {
    @JvmField var queue: TaskQueue? = null

    @JvmField var nextExecuteNanoTime: Long = -1L

    /** Runs the task once and returns the wait time in nanoseconds until the next run, or -1. */
    abstract fun runOnce(): Long

    /**
     * Final, so logs and errors always show the task name.
     */
    final override fun toString(): String = name
}
