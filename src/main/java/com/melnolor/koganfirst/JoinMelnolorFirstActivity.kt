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

/**
 * Offers the Melnolor First plans. The customer picks one and joining puts that plan in the cart;
 * the result goes back to the caller as RESULT_OK, and backing out as RESULT_CANCELED.
 */
class JoinMelnolorFirstActivity : AppCompatActivity() {

    lateinit var binding: ActivityJoinMelnolorFirstBinding

    private val cartManager: CartManager by inject()

    private var plans: List<RefactorStoreProduct> = emptyList()

    private var selectedPlan: RefactorStoreProduct? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJoinMelnolorFirstBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setResult(Activity.RESULT_CANCELED)
        binding.llCreditCardPayment.visibility = View.GONE
        binding.btnJoinMelnolorFirst.setOnClickListener { join() }
        showLoading(true)
        lifecycleScope.launch {
            try {
                plans = CustomerManager.fetchMelnolorFirstPlans().plans
                showPlans()
            } catch (e: ApiException) {
                Toast.makeText(this@JoinMelnolorFirstActivity, e.displayText(this@JoinMelnolorFirstActivity), Toast.LENGTH_LONG).show()
            } finally {
                showLoading(false)
            }
        }
    }

    /** One option per plan; the first plan starts selected. */
    private fun showPlans() {
        binding.llMelnolorFirstPlanOptions.removeAllViews()
        selectedPlan = plans.firstOrNull()
        plans.forEach { plan ->
            val option = MelnolorFirstPlanOptionView(this)
            option.plan = plan
            option.setChecked(plan == selectedPlan)
            option.setOnClickListener {
                selectedPlan = plan
                for (i in 0 until binding.llMelnolorFirstPlanOptions.childCount) {
                    val view = binding.llMelnolorFirstPlanOptions.getChildAt(i) as MelnolorFirstPlanOptionView
                    view.setChecked(view.plan == plan)
                }
            }
            binding.llMelnolorFirstPlanOptions.addView(option)
        }
    }

    private fun join() {
        val productId = selectedPlan?.product?.id ?: return
        showLoading(true)
        lifecycleScope.launch {
            try {
                cartManager.addProductToCart(productId)
                setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_SOURCE, intent.getStringExtra(EXTRA_SOURCE)))
                finish()
            } catch (e: ApiException) {
                Toast.makeText(this@JoinMelnolorFirstActivity, e.displayText(this@JoinMelnolorFirstActivity), Toast.LENGTH_LONG).show()
            } finally {
                showLoading(false)
            }
        }
    }

    fun showLoading(isLoading: Boolean) {
        binding.loadingView.root.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.btnJoinMelnolorFirst.isEnabled = !isLoading
    }

    companion object {
        const val EXTRA_SOURCE = "source"

        /** [source] names the screen the customer came from, for analytics. */
        fun createIntent(context: Context, source: String): Intent =
            Intent(context, JoinMelnolorFirstActivity::class.java).putExtra(EXTRA_SOURCE, source)
    }
}
