/*
 * Fetches the saved cards once in onCreate and subscribes with a loaded handler and an error
 * handler. The subscription is held in a CompositeDisposable that onDestroy clears. items holds
 * the cards on screen, and hideLoading makes the list visible. Confirming the dialog that a tap
 * opens launches removeSavedCard in lifecycleScope with the tapped position.
 */
package com.melnolor.account

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.melnolor.R
import com.melnolor.databinding.ActivityPaymentListBinding
import com.norvotec.managers.PaymentManager
import com.norvotec.refactormodel.RestCreditCardStored
import com.melnolor.views.NavigationSelfManaged
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch

/**
 * The signed-in customer's saved credit cards (menu row "Saved credit cards"), fetched when the
 * screen opens. Tapping a card asks whether to remove it.
 */
class PaymentListActivity : AppCompatActivity(), AdapterView.OnItemClickListener {

    lateinit var binding: ActivityPaymentListBinding

    /**
     * Resolved on first read, under a lock, with a null qualifier and null parameters.
     */
    val paymentManager: PaymentManager by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        PaymentListSessionManagerProvider(this, null, null)
    )

    /** The cards on screen, in the order the backend returned them. */
    val items: MutableList<RestCreditCardStored> = mutableListOf()

    val creditCardListView: ListView get() = binding.list

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.activityPaymentListToolbar.setContent(
            title = getString(R.string.saved_credit_cards),
            navigationTarget = NavigationSelfManaged(PaymentListToolbarNavigation(this)),
        )
        // The empty view starts hidden, so it stays hidden until a handler shows it.
        binding.empty.visibility = View.GONE
        // Adding the subscription to disposables lets onDestroy dispose it, so neither handler
        // runs after the activity is destroyed, even if the fetch is still pending.
        disposables.add(paymentManager.fetchSavedCreditCards().subscribe(PaymentListLoadedHandler(this), PaymentListErrorHandler(this)))
    }

    fun hideLoading() {
        binding.list.visibility = View.VISIBLE
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        AlertDialog.Builder(this)
            .setMessage(R.string.delete_alert_msg)
            .setPositiveButton(R.string.OK) { _, _ -> lifecycleScope.launch { removeSavedCard(this@PaymentListActivity, position) } }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun onDestroy() {
        // clear disposes every held subscription but leaves the container usable; it runs before
        // super.onDestroy.
        disposables.clear()
        super.onDestroy()
    }
}
