package app.viewmodel

import androidx.lifecycle.Observer
import com.melnolor.R
import com.melnolor.common.base.BaseFragment
import com.melnolor.common.models.common.ApiError
import androidx.appcompat.app.AlertDialog

class ErrorDialogObserver(
    val fragment: BaseFragment,
    val mode: Int
) : Observer<Any?> {
    /**
     * Mode 0 requires value to be an ApiError; the cast throws on null or any other type.
     */
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                val error = value as ApiError
                // A missing title falls back to the generic error title, and OK has no click
                // handler.
                AlertDialog.Builder(fragment.requireActivity())
                    .setTitle(error.title ?: fragment.requireContext().getString(R.string.error_generic_title))
                    .setMessage(error.message)
                    .setPositiveButton(R.string.ok, null)
                    .create()
                    .show()
            }
            else -> {
                // Any other mode ignores value and shows fixed unknown-error text.
                AlertDialog.Builder(fragment.requireActivity())
                    .setTitle(R.string.unknown_error_title)
                    .setMessage(R.string.unknown_error_message)
                    .setPositiveButton(R.string.ok, null)
                    .create()
                    .show()
            }
        }
    }
}
