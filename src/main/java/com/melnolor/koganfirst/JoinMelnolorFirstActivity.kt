/*
 * Loads the plans and the saved card in one coroutine at start, lets the customer pick a plan, and
 * on join adds it to the cart. Join then either finishes at once or passes the card and a newly
 * created order to paySavedCard, while handlePostOrder turns a payment status into the final
 * result. The shared state is three fields: plans, selectedPlan and savedCard. onCreate and
 * showPlans fill them, and join reads them. showLoading brackets both network coroutines and
 * disables the join button meanwhile, so a second tap cannot start another join while one is
 * running.
 */
package com.melnolor.koganfirst

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.melnolor.common.errors.ApiException
import com.melnolor.databinding.ActivityJoinMelnolorFirstBinding
import com.norvotec.managers.CartManager
import com.norvotec.managers.CustomerManager
import com.norvotec.refactormodel.RefactorStoreProduct
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import com.melnolor.R
import com.melnolor.checkout.CheckoutRepository
import com.melnolor.expresscheckout.model.PaymentStatus
import com.melnolor.views.NavigationSelfManaged
import com.norvotec.refactormodel.RestCreditCardStored

/**
 * Offers the Melnolor First plans. The customer picks one and joining puts that plan in the cart and
 * pays for it with the customer's saved card (without one, the plan is paid at checkout); the
 * result goes back to the caller as RESULT_OK, and backing out as RESULT_CANCELED.
 */
class JoinMelnolorFirstActivity : AppCompatActivity() {

    lateinit var binding: ActivityJoinMelnolorFirstBinding

    /**
     * Created on first use, which here is the first join.
     */
    private val cartManager: CartManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED, CartManagerInjector(this, null, null))

    /** The customer's first saved card that has not expired; null pays at checkout instead. */
    private var savedCard: RestCreditCardStored? = null

    /**
     * Stays empty if the plan fetch fails, because showPlans is then never reached and no option
     * is shown.
     */
    private var plans: List<RefactorStoreProduct> = emptyList()

    /**
     * Null until showPlans runs, or when there are no plans at all.
     */
    private var selectedPlan: RefactorStoreProduct? = null

    /**
     * Used only to create the order for a saved-card payment.
     */
    private val checkoutRepository: CheckoutRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJoinMelnolorFirstBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Set up front so that leaving by any route before a successful join reports
        // RESULT_CANCELED; only join and handlePostOrder replace it with RESULT_OK.
        setResult(Activity.RESULT_CANCELED)
        binding.activityJoinMelnolorFirstToolbar.setContent(
            title = getString(R.string.melnolor_first),
            navigationTarget = NavigationSelfManaged(CancelJoinAction(this)),
        )
        // Each line is one link from end to end, because linkText spreads the span over the whole
        // string.
        binding.tvMelnolorFirstTermsConditions.text = linkText(getString(R.string.melnolor_first_terms), TermsAndConditionsSpan(this))
        binding.tvMelnolorFirstPostcodeTermsConditions.text = linkText(getString(R.string.melnolor_first_ineligible_postcodes), IneligiblePostcodesSpan(this))
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        binding.tvMelnolorFirstTermsConditions.movementMethod = LinkMovementMethod.getInstance()
        binding.tvMelnolorFirstPostcodeTermsConditions.movementMethod = LinkMovementMethod.getInstance()
        // Hidden until a saved card that has not expired is found.
        binding.llCreditCardPayment.visibility = View.GONE
        binding.btnJoinMelnolorFirst.setOnClickListener { join() }
        showLoading(true)
        lifecycleScope.launch {
            try {
                // Plans are shown before the cards are fetched. If the card fetch then fails, the
                // plans stay selectable but savedCard stays null, and join leaves the plan in the
                // cart for checkout.
                plans = CustomerManager.fetchMelnolorFirstPlans().plans
                showPlans()
                // Expired cards are skipped; for example, with an expired card first and a valid
                // one second, the second is used.
                savedCard = CustomerManager.fetchCustomerCreditCards().firstOrNull { !it.hasExpired }
                savedCard?.let { card ->
                    binding.tvCreditCardInfo.text = getString(R.string.saved_card_ending, card.cardBrand ?: card.cardType.name, card.endDigits)
                    binding.llCreditCardPayment.visibility = View.VISIBLE
                }
            } catch (e: ApiException) {
                // The screen stays open with whatever had loaded before the failure.
                Toast.makeText(this@JoinMelnolorFirstActivity, e.displayText(this@JoinMelnolorFirstActivity), Toast.LENGTH_LONG).show()
            } finally {
                // Runs after success and failure alike, so the loading view never stays up after
                // the fetch.
                showLoading(false)
            }
        }
    }

    /** One option per plan; the first plan starts selected. */
    private fun showPlans() {
        // Clears earlier options so that a repeated call does not duplicate the rows.
        binding.llMelnolorFirstPlanOptions.removeAllViews()
        // Each call selects the first plan again, whatever was picked before.
        selectedPlan = plans.firstOrNull()
        plans.forEach { plan ->
            val option = MelnolorFirstPlanOptionView(this)
            option.plan = plan
            option.setChecked(plan == selectedPlan)
            option.setOnClickListener {
                selectedPlan = plan
                // Unchecks every other option by scanning the container. The cast holds because
                // this method adds only MelnolorFirstPlanOptionView children after clearing it.
                for (i in 0 until binding.llMelnolorFirstPlanOptions.childCount) {
                    val view = binding.llMelnolorFirstPlanOptions.getChildAt(i) as MelnolorFirstPlanOptionView
                    view.setChecked(view.plan == plan)
                }
            }
            binding.llMelnolorFirstPlanOptions.addView(option)
        }
    }

    private fun join() {
        // With no plan, or a plan without a product id, the tap is ignored and no loading is
        // shown.
        val productId = selectedPlan?.product?.id ?: return
        showLoading(true)
        lifecycleScope.launch {
            try {
                cartManager.addProductToCart(productId)
                val card = savedCard
                if (card == null) {
                    // Without a saved card the plan waits in the cart, to be paid at checkout.
                    setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_SOURCE, intent.getStringExtra(EXTRA_SOURCE)))
                    finish()
                } else {
                    // The order is created only after the plan is in the cart.
                    paySavedCard(card, checkoutRepository.createOrder())
                }
            } catch (e: ApiException) {
                Toast.makeText(this@JoinMelnolorFirstActivity, e.displayText(this@JoinMelnolorFirstActivity), Toast.LENGTH_LONG).show()
            } finally {
                // Also runs when joining failed, which enables the button again so the customer
                // can retry.
                showLoading(false)
            }
        }
    }

    /** Membership starts only once the payment completes; any other outcome keeps the screen open. */
    fun handlePostOrder(paymentStatus: PaymentStatus) {
        if (paymentStatus is PaymentStatus.Completed) {
            // Starts a customer refresh without waiting for it before finishing.
            CustomerManager.fetchCustomerAsync()
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_SOURCE, intent.getStringExtra(EXTRA_SOURCE)))
            finish()
        } else {
            // An Errored status shows its own text; any other status that is not Completed shows
            // the generic not-completed message.
            val message = (paymentStatus as? PaymentStatus.Errored)?.error ?: getString(R.string.melnolor_first_payment_not_completed)
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        }
    }

    private fun linkText(text: String, span: ClickableSpan) =
        SpannableString(text).apply { setSpan(span, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

    fun showLoading(isLoading: Boolean) {
        binding.loadingView.root.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.btnJoinMelnolorFirst.isEnabled = !isLoading
    }

    companion object {
        /**
         * Key under which createIntent stores the source; both RESULT_OK paths copy the value back
         * into the result intent.
         */
        const val EXTRA_SOURCE = "source"

        /** [source] names the screen the customer came from, for analytics. */
        fun createIntent(context: Context, source: String): Intent =
            Intent(context, JoinMelnolorFirstActivity::class.java).putExtra(EXTRA_SOURCE, source)
    }
}
