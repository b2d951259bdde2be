/*
 * Resolves an Executor from a ComponentContainer under one of four qualifiers and returns it
 * wrapped as a coroutine dispatcher. The ordinal given at construction picks the qualifier. The
 * companion holds one shared factory for each ordinal from 0 to 3.
 */
package app.executors

import components.ComponentContainer
import components.ComponentFactory
import components.Qualified
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher
import qualifiers.BackgroundExecutor
import qualifiers.BlockingExecutor
import qualifiers.LightweightExecutor
import qualifiers.UiExecutor

/**
 * Component factories that provide a qualified [Executor] as a coroutine dispatcher.
 */
class ExecutorRegistrar(@JvmField val ordinal: Int) : ComponentFactory {

    override fun create(container: ComponentContainer): Any? {
        // Ordinals 0, 1 and 2 pick background, blocking and lightweight. Any other value, such as
        // 3 or -1, falls through to the UI qualifier.
        return when (ordinal) {
            0 -> (container.get(Qualified(BackgroundExecutor::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            1 -> (container.get(Qualified(BlockingExecutor::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            2 -> (container.get(Qualified(LightweightExecutor::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            else -> (container.get(Qualified(UiExecutor::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
        }
    }

    companion object {
        @JvmField val BACKGROUND = ExecutorRegistrar(0)

        @JvmField val BLOCKING = ExecutorRegistrar(1)

        @JvmField val LIGHTWEIGHT = ExecutorRegistrar(2)

        @JvmField val UI = ExecutorRegistrar(3)
    }
}
