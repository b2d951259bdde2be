/*
 * Second phone edit step. It takes enteredPhone from the navigation arguments, hands it to
 * PhoneEditVerificationViewModel through Koin's parametersOf, and shows
 * PhoneEditVerificationScreen. It observes the same kinds of events as PhoneEditFragment, but any
 * event it does not expect is reported as an error instead of being ignored.
 */
package com.melnolor.account.contactdetails.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import com.melnolor.NavigationManager
import com.melnolor.NavigationManagerProvider
import com.melnolor.R
import com.melnolor.common.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import app.viewmodel.EventViewModel
import com.melnolor.common.errors.Errors
import com.melnolor.list.product.NavigationHost

class PhoneEditVerificationFragment : BaseFragment() {

    private val navArgs: PhoneEditVerificationFragmentArgs by navArgs()
    /**
     * The view model is created lazily on first access, and only then are navArgs read. Both
     * happen at the observe call, so a missing enteredPhone argument fails there.
     */
    internal val viewModel: PhoneEditVerificationViewModel by viewModel {
        parametersOf(navArgs.enteredPhone)
    }

    override fun getViewModel(): EventViewModel = viewModel

    lateinit var navigationManager: NavigationManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        navigationManager = (requireActivity() as NavigationManagerProvider).bottomNavController
        // Bound to viewLifecycleOwner, so delivery stops when the view is destroyed.
        viewModel.eventBus.observe(viewLifecycleOwner) { action ->
            when (action) {
                is PhoneIdleState -> navigationManager.navigateToContactDetails()
                is ShowSuccessfulMessage -> Toast.makeText(
                    context, action.message, Toast.LENGTH_LONG
                ).show()
                else -> {
                    // Events that are neither ShowError nor handled above, such as
                    // NavigateToPasswordVerification, show the error_unexpected string.
                    val errorMsg =
                        if (action is ShowError) action.errorMessage else getString(R.string.error_unexpected)
                    Errors.showError(errorMsg, true)
                }
            }
        }
        return ComposeView(requireContext()).apply {
            setContent { NavigationHost(navigationManager) { PhoneEditVerificationScreen(viewModel) } }
        }
    }
}
