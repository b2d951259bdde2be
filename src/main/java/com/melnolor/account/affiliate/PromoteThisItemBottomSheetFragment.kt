package com.melnolor.account.affiliate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melnolor.analytics.ui.AnalyticScreenViewObserver
import com.melnolor.analytics.ui.AnalyticsLifecycleObserver
import com.melnolor.analytics.ui.DefaultProvider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Bottom sheet with Compose content. The fragment's arguments Bundle is passed to the view model
 * as its Koin parameter.
 */
class PromoteThisItemBottomSheetFragment :
    BottomSheetDialogFragment() {
    val viewModel: PromoteThisItemBottomSheetViewModel by viewModel(parameters = { parametersOf(arguments) })

    /**
     * Registered in init so the screen-view observer sees every lifecycle event of this fragment
     * from creation onward.
     */
    init {
        val extraProperties = DefaultProvider(0)
        val tracker = inject<AnalyticScreenViewObserver>()
        lifecycle.addObserver(AnalyticsLifecycleObserver("affiliate_shop_promote_item", extraProperties, this, tracker))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                MelnolorTheme {
                    PromoteSheetContent(viewModel = viewModel)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet layout's height is read after the dialog is shown rather than here.
        dialog!!.setOnShowListener(BottomSheetShowListener(this))
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, even if
        // the fragment lives on.
        viewModel.uiEvent.observe(viewLifecycleOwner, this::onEvent)
        viewModel.startRefreshing()
        viewModel.loadData()
    }
}
