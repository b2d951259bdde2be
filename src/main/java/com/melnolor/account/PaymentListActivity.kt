package com.melnolor.account

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.melnolor.common.errors.ApiException
import com.melnolor.databinding.ActivityPaymentListBinding
import com.norvotec.managers.CustomerManager
import com.norvotec.refactormodel.RestCreditCardStored
import kotlinx.coroutines.launch

/**
 * The signed-in customer's saved credit cards, fetched once when the screen opens.
 */
class PaymentListActivity : AppCompatActivity() {

    lateinit var binding: ActivityPaymentListBinding

    /** The cards on screen, in the order the backend returned them. */
    val items: MutableList<RestCreditCardStored> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.empty.visibility = View.GONE
        lifecycleScope.launch {
            try {
                items.addAll(CustomerManager.fetchCustomerCreditCards())
                binding.list.emptyView = binding.empty
                binding.list.adapter = PaymentListAdapter(this@PaymentListActivity, items)
            } catch (e: ApiException) {
                Toast.makeText(this@PaymentListActivity, e.displayText(this@PaymentListActivity), Toast.LENGTH_LONG).show()
            }
        }
    }
}
