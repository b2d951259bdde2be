/*
 * Routes a single View click to one of eighteen private handlers, chosen by the kind passed at
 * construction, so one listener class can serve unrelated click sites. Each handler casts target
 * to the type its kind expects and acts on it: media3 player controls, the Material date picker
 * and text fields, checkout 3DS dismissal, order history and tracking view models, and product
 * detail sheets, galleries and reviews. Nothing is stored between clicks. A target of the wrong
 * type fails with ClassCastException only when the view is clicked, not when the listener is
 * built.
 */
package app.productdetail.actions

import android.text.method.PasswordTransformationMethod
import android.view.View

import androidx.media3.ui.PlayerControlView

import com.google.android.material.datepicker.MaterialDatePicker
import com.melnolor.checkout.CheckoutFragment
import com.melnolor.expresscheckout.threeDS.ThreeDSWebViewFragment
import com.melnolor.orderhistory.cancel.reason.OrderHistoryCancelReasonClick
import com.melnolor.orderhistory.cancel.reason.OrderHistoryCancelReasonFragment
import com.melnolor.orderhistory.cancel.reason.OrderHistoryCancelReasonViewModel
import com.melnolor.orderhistory.list.OrderHistoryListClick
import com.melnolor.orderhistory.list.OrderHistoryListFragment
import com.melnolor.orderhistory.list.OrderHistoryRow
import com.melnolor.orderhistory.track.TrackItemCourierClick
import com.melnolor.orderhistory.track.TrackItemFragment
import com.melnolor.products.productdetail.HtmlBottomSheetDialogFragment
import com.melnolor.products.productdetail.ProductDetailMediaGalleryActivity
import com.melnolor.products.productdetail.reviews.ProductDetailReviewsClick
import com.melnolor.products.productdetail.reviews.ProductDetailReviewsViewModel
import com.norvotec.refactormodel.RefactorShipmentTrackingResponse
import com.norvotec.refactormodel.RestCourier

import kotlin.jvm.functions.Function0

/**
 * Click listener that performs one of several actions on [target], chosen by [kind].
 */
class ClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * Any kind outside 0..16, including negative values, falls through to
     * togglePasswordVisibility. An unexpected kind therefore still runs that branch instead of
     * doing nothing.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> onPlayerControlClick()
            1 -> selectAutoAudioTrack()
            2 -> onSettingsItemClick()
            3 -> disableTextTracks()
            4 -> onOverflowToggleClick(view)
            5 -> onDatePickerClick()
            6 -> invokeCallback()
            7 -> closeThreeDs()
            8 -> onCancelReasonClick()
            9 -> onOrderRowClick()
            10 -> onOrderHistoryListClick()
            11 -> openCourierTracking()
            12 -> dismissHtmlSheet()
            13 -> finishGallery()
            14 -> onReviewsClick()
            15 -> clearText()
            16 -> onDropdownClick()
            else -> togglePasswordVisibility()
        }
    }

    private fun onPlayerControlClick() {
        PlayerControlView.a(target as PlayerControlView)
    }

    private fun selectAutoAudioTrack() {
        // Every step below works on d of the S1.h_2 target, and h0 is read from d each time it is
        // needed.
        val controlView = (target as S1.h_2).d
        val player = controlView.h0
        // The handler proceeds only when h0 is set and its b(29) returns true. Otherwise the click
        // does nothing and k is not dismissed.
        if (player != null && (player as androidx.media3.common.i_2).b(29)) {
            // New parameters are built from the current ones returned by A(), changed through a(1)
            // and g(1) on the builder, and passed back through M.
            val parameters = (controlView.h0 as androidx.media3.exoplayer.y_2).A()
            val currentPlayer = controlView.h0
            val builder = g1.h_2(parameters)
            builder.a(1)
            builder.g(1)
            val updated = g1.i_2(builder)
            (currentPlayer as androidx.media3.exoplayer.y_2).M(updated)
            // Unlike disableTextTracks, this path also overwrites index 1 of f.b with a resource
            // string before dismissing k.
            val string = controlView.resources.getString(2132017515)
            controlView.f.b[1] = string
            controlView.k.dismiss()
        }
    }

    private fun onSettingsItemClick() {
        val holder = target as S1.n_2
        // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) for an unbound holder. That
        // value lands in the else branch and only dismisses k.
        val position = holder.bindingAdapterPosition
        val controlView = holder.d
        val anchor = controlView.z
        // Position 0 passes g and position 1 passes i to e, both anchored at z. Any other
        // position, for example 2, dismisses k instead.
        if (position == 0) {
            controlView.e(controlView.g, anchor)
        } else if (position == 1) {
            controlView.e(controlView.i, anchor)
        } else {
            controlView.k.dismiss()
        }
    }

    private fun disableTextTracks() {
        val controlView = (target as S1.h_2).d
        val player = controlView.h0
        if (player != null && (player as androidx.media3.common.i_2).b(29)) {
            val parameters = (controlView.h0 as androidx.media3.exoplayer.y_2).A()
            val currentPlayer = controlView.h0
            val builder = g1.h_2(parameters)
            // This is the same guarded flow as selectAutoAudioTrack, but it calls a(3) and sets
            // the builder's v field to -3 directly. f.b is left unchanged.
            builder.a(3)
            builder.v = -3
            val updated = g1.i_2(builder)
            (currentPlayer as androidx.media3.exoplayer.y_2).M(updated)
            controlView.k.dismiss()
        }
    }

    private fun onOverflowToggleClick(view: View) {
        val manager = target as S1.x_2
        // g() runs for every click. Then at most one of q or r is started, depending on the
        // clicked view's id, so any other id only runs g().
        manager.g()
        if (view.id == 2131362297) {
            manager.q.start()
        } else if (view.id == 2131362296) {
            manager.r.start()
        }
    }

    private fun onDatePickerClick() {
        (target as MaterialDatePicker<*>).m()
    }

    /**
     * The callback's return value is discarded.
     */
    private fun invokeCallback() {
        (target as Function0<*>).invoke()
    }

    private fun closeThreeDs() {
        val fragment = target as ThreeDSWebViewFragment
        // Evaluated for its initialisation side effect.
        fragment.viewModel
        // When c returns null, no dismissal happens and the click has no further effect. Otherwise
        // this fragment passes itself to dismissChild with a null second argument.
        val checkoutFragment: CheckoutFragment? = kotlin.reflect.jvm.internal.impl.types.checker.b_2.c(fragment)
        checkoutFragment?.dismissChild(fragment, null)
    }

    private fun onCancelReasonClick() {
        val fragment = target as OrderHistoryCancelReasonFragment
        (fragment.viewModelDelegate.value as OrderHistoryCancelReasonViewModel)
            .onEvent(OrderHistoryCancelReasonClick)
    }

    private fun onOrderRowClick() {
        val row = target as OrderHistoryRow
        // Passes the order stored on the row to the row's own listener, so the click carries data
        // captured when the row was built.
        row.listener.onOrderClick(row.order)
    }

    private fun onOrderHistoryListClick() {
        val fragment = target as OrderHistoryListFragment
        fragment.viewModel.onEvent(OrderHistoryListClick)
    }

    private fun openCourierTracking() {
        val fragment = target as TrackItemFragment
        val viewModel = fragment.viewModel
        // Walks from the response to its courier to the url. A null at any step leaves link null.
        val response = viewModel.trackingResponse.d() as RefactorShipmentTrackingResponse?
        var link: String? = null
        if (response != null) {
            val courier: RestCourier? = response.courier
            if (courier != null) {
                link = courier.url
            }
        }
        // Null and empty links send no event.
        if (!link.isNullOrEmpty()) {
            viewModel.onEvent(TrackItemCourierClick(link))
        }
    }

    private fun dismissHtmlSheet() {
        (target as HtmlBottomSheetDialogFragment).dismiss()
    }

    private fun finishGallery() {
        (target as ProductDetailMediaGalleryActivity).finish()
    }

    private fun onReviewsClick() {
        val viewModel = target as ProductDetailReviewsViewModel
        // The Boolean returned by tryEmit is ignored, so an emit that is not accepted drops the
        // click without any signal.
        viewModel.events.tryEmit(ProductDetailReviewsClick)
    }

    private fun clearText() {
        val delegate = target as com.google.android.material.textfield.b_2
        val editText = delegate.i
        // When i is null there is nothing to clear, and q() is skipped as well.
        if (editText != null) {
            editText.text?.clear()
            delegate.q()
        }
    }

    private fun onDropdownClick() {
        (target as com.google.android.material.textfield.d_2).u()
    }

    private fun togglePasswordVisibility() {
        val delegate = target as com.google.android.material.textfield.j_2
        val field = delegate.f
        if (field != null) {
            // The caret end is captured before the transformation method changes and restored
            // afterwards. TextView reports -1 when there is no selection, and in that case
            // setSelection is not called.
            val selectionEnd = field.selectionEnd
            val current = delegate.f
            // A field masked with PasswordTransformationMethod becomes plain text. Any other
            // state, including a different transformation method, becomes masked.
            if (current != null && current.transformationMethod is PasswordTransformationMethod) {
                delegate.f.transformationMethod = null
            } else {
                delegate.f.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            if (selectionEnd >= 0) {
                delegate.f.setSelection(selectionEnd)
            }
            // q() runs after every toggle, as long as f was non-null when the method began.
            delegate.q()
        }
    }
}
