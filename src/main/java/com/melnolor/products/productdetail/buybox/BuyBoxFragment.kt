package com.melnolor.products.productdetail.buybox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import com.melnolor.LegacyBaseFragment
import com.melnolor.MainActivity
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BuyBoxFragment : LegacyBaseFragment("buy_box") {

    private val navArgs: BuyBoxFragmentArgs by navArgs()

    /**
     * Passes a lambda to the view model through Koin so it can ask this fragment to open product
     * details.
     */
    private val viewModel: BuyBoxViewModel by viewModel {
        parametersOf(
            { toProductDetails: BuyBoxProductDetails? ->
                navigateToProductDetails(toProductDetails)
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Requires MainActivity as host; any other host throws ClassCastException here.
        val mainActivity = context as MainActivity

        return ComposeView(requireContext()).apply {
            // The Compose content navigates with the activity's bottom navigation controller.
            val bottomNavController = mainActivity.bottomNavController
            setContent {
                BuyBox(
                    buyBoxViewModel = viewModel,
                    idOrSlug = navArgs.idOrSlug,
                    customerIsKf = navArgs.customerIsKf,
                    parentCoroutineScope = getCoroutineScope(),
                    navController = bottomNavController,
                    onNavigate = { popBackStack() }
                )
            }
        }
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner, so events stop once the view is destroyed.
        viewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                is NavigateTo -> {
                    // Compose-navigation targets leave through browserExit, and every other
                    // navigation system is posted on the EventBus instead.
                    if (it.system == NavigationSystem.System.GalileoJetpackComposeNavigation) {
                        browserExit(it.uri.toString())
                    } else {
                        EventBus.getDefault().post(EventContainer(NavigateTo(it.uri, it.system)))
                    }
                }

                ClearKFValue -> {
                    EventBus.getDefault().post(EventContainer(ClearKFValue))
                }

                is VerifyEmail -> {
                    EventBus.getDefault().post(EventContainer(VerifyEmail(it.emails)))
                }
            }
        }
    }
}
