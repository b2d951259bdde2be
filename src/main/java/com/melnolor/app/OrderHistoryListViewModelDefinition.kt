package com.melnolor.app

import com.melnolor.orderhistory.list.OrderHistoryListDisplayMode
import com.melnolor.orderhistory.list.OrderHistoryListViewModel

import org.koin.core.definition.Definition

// Expects the display mode and a boolean flag as injection parameters, in that order.
internal val orderHistoryListViewModelDefinition: Definition<OrderHistoryListViewModel> =
    { (mode: OrderHistoryListDisplayMode, flag: Boolean) ->
        OrderHistoryListViewModel(
            mode = mode,
            isTopLevel = flag,
            resourceResolver = get(),
            analytics = get(),
            orderHistoryRepository = get(),
            feedbackRepository = get(),
            firebaseConfigRepository = get()
        )
    }
