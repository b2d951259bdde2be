package app.viewmodel

import androidx.lifecycle.U_2
import androidx.lifecycle.V_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.r0_2
import api.adapter.BranchFunction

abstract class BaseViewModel : ViewModel() {
    val empty = V_2<Boolean>()
    val loading = V_2<Boolean>()
    val refreshing = V_2<Boolean>()
    val failed = V_2<Boolean>()
    @JvmField
    val errorMessage = V_2<String?>()
    val finished = V_2<Boolean>(false)

    val pending = V_2<Boolean>()

    val hasData = V_2<Boolean>()

    fun getErrorMessage(): U_2<String> = r0_2.b(errorMessage, BranchFunction(26))

    /**
     * The competing states are reset first and loading is set last.
     */
    fun showLoading() {
        empty.i(false)
        errorMessage.i(null)
        failed.i(false)
        refreshing.i(false)
        loading.i(true)
    }

    fun showEmpty() {
        loading.i(false)
        refreshing.i(false)
        errorMessage.i(null)
        failed.i(false)
        empty.i(true)
    }

    /**
     * Only loading and refreshing change here; empty, failed and errorMessage keep their values.
     */
    fun startRefreshing() {
        loading.i(false)
        refreshing.i(true)
    }

    companion object {
        @JvmStatic
        fun showError(viewModel: BaseViewModel, errorMessage: String) {
            with(viewModel) {
                loading.i(false)
                refreshing.i(false)
                empty.i(false)
                failed.i(false)
                this.errorMessage.i(errorMessage)
                finished.i(false)
            }
        }
    }
}
