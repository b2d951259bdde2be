package com.melnolor.account

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.melnolor.common.errors.ApiException
import com.melnolor.databinding.ActivityAddressListBinding
import com.norvotec.managers.CustomerManager
import kotlinx.coroutines.launch

/**
 * The signed-in customer's saved delivery addresses, read from the customer profile and shown in
 * the layout's list; an empty profile shows the layout's empty text.
 */
class AddressListActivity : AppCompatActivity() {

    lateinit var binding: ActivityAddressListBinding

    lateinit var addressAdapter: AddressListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddressListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.list.emptyView = binding.empty
        addressAdapter = AddressListAdapter(this, emptyList())
        binding.list.adapter = addressAdapter
        lifecycleScope.launch {
            try {
                // The adapter is replaced, since its list is fixed when it is built.
                addressAdapter = AddressListAdapter(this@AddressListActivity, CustomerManager.fetchCustomer().addresses.orEmpty())
                binding.list.adapter = addressAdapter
            } catch (e: ApiException) {
                Toast.makeText(this@AddressListActivity, e.displayText(this@AddressListActivity), Toast.LENGTH_LONG).show()
            }
        }
    }
}
