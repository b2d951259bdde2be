package com.melnolor.account.password.set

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

class SetPasswordFragment : AnalyticsViewModelFragment<SetPasswordEvent>(
    "set_password"
) {
    private val viewModel by viewModel<SetPasswordViewModel>()
    override fun getViewModel(): BaseViewModel = viewModel

    lateinit var navigationManager: NavigationManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Throws ClassCastException outside MainActivity. It must be assigned before the observer
        // or compose content use navigationManager.
        navigationManager = (context as MainActivity).navigationManager

        // Bound to viewLifecycleOwner, so events stop reaching a destroyed view and the observer
        // is added again with each new view.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is SetPasswordEvent.Success -> {
                    Toast.makeText(context, event.message, Toast.LENGTH_LONG).show()
                    // Passes true, unlike the change-password screen, which passes false.
                    navigationManager.navigateBack(true)
                }
                is SetPasswordEvent.Error -> ErrorLogger.log(event.message)
            }
        }

        return ComposeView(requireContext()).apply {
            setContent {
                ThemeWrapper.Content(navigationManager) { SetPasswordScreen(viewModel) }
            }
        }
    }
}
