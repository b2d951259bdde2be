package com.melnolor.common.base

import androidx.fragment.app.Fragment

/**
 * BaseFragment for screens whose view model sends typed events ([BaseEventViewModel]); those screens
 * import it as `BaseFragment<Event>` and observe their view model's states and events themselves.
 */
abstract class BaseEventFragment<T : Any> : Fragment() {
    abstract val viewModel: BaseEventViewModel<T>
}
