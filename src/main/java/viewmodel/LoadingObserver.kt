package viewmodel

import androidx.lifecycle.Observer
import timber.log.Timber

/**
 * Observes a view model's loading flag for BaseFragment. The fragments show their own progress
 * views, so this only records the state changes.
 */
class LoadingObserver : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        Timber.d("loading: %s", value)
    }
}
