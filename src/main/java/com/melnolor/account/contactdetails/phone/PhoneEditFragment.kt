/*
 * Hosts the first phone edit step as Compose content and turns each event from the view model's
 * eventBus into an action. PhoneIdleState goes back to contact details, ShowSuccessfulMessage
 * shows a long toast, and ShowError goes to Errors.showError. NavigateToPasswordVerification opens
 * the verification step by deep link, carrying the phone.
 */
package com.melnolor.account.contactdetails.phone

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import com.melnolor.NavigationManager
import com.melnolor.NavigationManagerProvider
import com.melnolor.common.base.BaseFragment
import com.melnolor.list.product.NavigationHost
import org.koin.androidx.viewmodel.ext.android.viewModel

import app.viewmodel.EventViewModel
import com.melnolor.common.errors.Errors

class PhoneEditFragment : BaseFragment() {

    internal val viewModel: PhoneEditViewModel by viewModel()
    override fun getViewModel(): EventViewModel = viewModel

    lateinit var navigationManager: NavigationManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast throws if the activity does not implement NavigationManagerProvider. This must
        // run before the observer and setContent, since both read the lateinit field.
        navigationManager = (requireActivity() as NavigationManagerProvider).bottomNavController
        // Bound to viewLifecycleOwner, so delivery stops when the view is destroyed. Any
        // PhoneState not listed here is ignored.
        viewModel.eventBus.observe(viewLifecycleOwner) { action ->
            when (action) {
                is PhoneIdleState -> navigationManager.navigateToContactDetails()
                is ShowSuccessfulMessage -> Toast.makeText(
                    context, action.message, Toast.LENGTH_LONG
                ).show()
                is ShowError -> Errors.showError(action.errorMessage, true)
                is NavigateToPasswordVerification -> {
                    val enteredPhone = action.phone
                    // appendQueryParameter encodes the value, so "+15551234" is sent as
                    // enteredPhone=%2B15551234.
                    val uri = Uri.parse("shopapp://account.example/phone_edit_verification").buildUpon()
                        .appendQueryParameter("enteredPhone", enteredPhone).build()
                    navigationManager.handleDeepLink(uri.toString())
                }
            }
        }
        return ComposeView(requireContext()).apply {
            setContent { NavigationHost(navigationManager) { VerificationScreen(viewModel) } }
        }
    }
}
