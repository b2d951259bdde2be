package com.melnolor.account.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import com.melnolor.MainActivity
import com.melnolor.NavigationManager
import com.melnolor.analytics.ui.AnalyticsViewModelFragment
import com.melnolor.common.base.BaseViewModel
import com.melnolor.common.errors.ErrorLogger
import com.melnolor.compose.ThemeWrapper
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangePasswordFragment : AnalyticsViewModelFragment<ChangePasswordEvent>(
    "change_password"
) {
    private val viewModel by viewModel<ChangePasswordViewModel>()
    override fun getViewModel(): BaseViewModel = viewModel

    lateinit var navigationManager: NavigationManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Hosting this fragment in any activity other than MainActivity throws ClassCastException.
        // This must run first because the observer and the theme below both use navigationManager.
        navigationManager = (context as MainActivity).navigationManager

        // Tied to the view lifecycle, so the observer is removed in onDestroyView and added again
        // when the view is recreated.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ChangePasswordEvent.Success -> {
                    Toast.makeText(context, event.message, Toast.LENGTH_LONG).show()
                    // Passes false here, while the set-password screen passes true.
                    navigationManager.navigateBack(false)
                }
                is ChangePasswordEvent.Error -> ErrorLogger.log(event.message)
            }
        }

        return ComposeView(requireContext()).apply {
            setContent {
                ThemeWrapper.Content(navigationManager) {
                    ChangePasswordScreen(viewModel)
                }
            }
        }
    }
}
