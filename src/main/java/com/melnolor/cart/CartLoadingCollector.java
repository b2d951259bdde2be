/*
 * Collects indexed cart loading states and feeds analytics. Every emission updates the analytics
 * cart from the state's CartData. Only index 0 also sends a CartViewEvent to the event tracker.
 * For example, three emissions give three analytics updates and one view event.
 */
package com.melnolor.cart;

import com.melnolor.CartData;
import com.melnolor.analytics.event.CartViewEvent;
import com.melnolor.loading.ContentState;

import kotlin.Unit;
import kotlin.collections.IndexedValue;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class CartLoadingCollector implements FlowCollector {
    public final CartViewModel cartViewModel;

    public CartLoadingCollector(CartViewModel cartViewModel) {
        this.cartViewModel = cartViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Expects an IndexedValue whose value is a ContentState carrying CartData; any other shape
        // throws ClassCastException.
        IndexedValue indexedValue = (IndexedValue) obj;
        int i = indexedValue.a;
        ContentState contentState = (ContentState) indexedValue.b;
        CartViewModel viewModel = this.cartViewModel;
        // This runs before the index check, so the analytics cart is refreshed even for later
        // states.
        viewModel.analytics.updateCart(((CartData) contentState.data).cart);
        // only the first emitted state is reported as a cart view
        if (i == 0) {
            CartViewEvent cartViewEvent = new CartViewEvent(((CartData) contentState.data).cart);
            viewModel.eventTracker.track(cartViewEvent);
        }
        return Unit.a;
    }
}
