/*
 * Handles a view click along one of two paths chosen by kind. The four constructor values are
 * untyped and are cast on each click to the types that path expects, so a mismatched kind and
 * argument set fails with ClassCastException at click time, not at construction. Path 0 builds
 * track parameters with an override for the chosen option, applies them to the player, reports the
 * option name to the adapter and closes its settings window. The other path packs a variant's
 * items into arguments for a VariantSwitcherDialog and shows it through the given FragmentManager.
 */
package app.productdetail.actions

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.media3.common.O_2
import androidx.media3.common.U_2
import androidx.media3.common.V_2
import androidx.media3.common.i_2
import androidx.media3.exoplayer.y_2
import app.trackselection.TrackParameters
import app.trackselection.TrackParametersBuilder
import com.google.common.collect.ImmutableList
import com.melnolor.products.productdetail.ProductDetailOverviewView
import com.melnolor.products.productdetail.variants.VariantSwitcherDialog
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactormodel.RefactorVariant

/**
 * Click listener whose action depends on [kind]: 0 applies a track override on the player,
 * any other value opens the variant switcher.
 */
class OptionClickListener(
        private val owner: Any,
        private val first: Any,
        private val second: Any,
        private val third: Any,
        private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // Path 0 argument order: owner is the adapter, first the player, second goes
                // unchanged into the override, and third is the chosen option.
                val adapter = owner as TrackSelectionAdapter
                val player = first as O_2
                // Only changes the selection when the player allows it
                if ((player as i_2).b(29)) {
                    val exoPlayer = player as y_2
                    val builder = TrackParametersBuilder(exoPlayer.A())
                    val option = third as TrackOption
                    // The override pairs second with a one-element list holding only the chosen
                    // option's index.
                    builder.addOverride(V_2(second as U_2, ImmutableList.of(option.index)))
                    builder.enableTrackType(option.group.b.c)
                    exoPlayer.M(TrackParameters(builder))
                    // These steps run only when the check above passes; otherwise the click leaves
                    // the player, the adapter and the window untouched.
                    adapter.onTrackSelected(option.name)
                    adapter.controlView.settingsWindow.dismiss()
                }
            }
            else -> {
                // This cast throws ClassCastException if the listener was built with a different
                // owner type.
                owner as ProductDetailOverviewView
                val variant = first as RefactorVariant
                val refactorProduct = second as RefactorProduct
                val fm = third as FragmentManager
                val items = variant.variantItems
                // A variant whose variantItems is null shows no dialog, so the click does nothing.
                if (items != null) {
                    val dialogTitle = variant.facet.orEmpty()
                    val variantList = items
                    val currentlyActiveVariantItemId: Int? = refactorProduct.id2
                    val bottomSheetDialog = VariantSwitcherDialog()
                    bottomSheetDialog.arguments =
                            Bundle(3).apply {
                                putString("title", dialogTitle)
                                // The items are copied into a new ArrayList because
                                // putParcelableArrayList accepts only an ArrayList.
                                putParcelableArrayList("variants", ArrayList(variantList))

                                // selected_v_id is written only when the product's id2 is
                                // non-null; otherwise the dialog's arguments omit the key.
                                currentlyActiveVariantItemId?.let { putInt("selected_v_id", it) }
                            }

                    // The dialog is shown under the tag dialog_variant_switcher through the
                    // FragmentManager passed in as third.
                    bottomSheetDialog.show(fm, "dialog_variant_switcher")
                }
            }
        }
    }
}
