/*
 * Lists the customer's addresses in a ListView through AddressListAdapter. onCreate builds the
 * toolbar, attaches the adapter, empty view and click listener, then collects address updates only
 * while the activity is started. A tap passes the adapter's address at that position to
 * EditAddressActivity under the "_EXTRA_ADDRESS" extra.
 */
package com.melnolor.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.melnolor.R
import com.melnolor.account.deliveryaddress.EditAddressActivity
import com.melnolor.databinding.ActivityAddressListBinding
import com.melnolor.views.NavigationSelfManaged
import kotlinx.coroutines.launch
import repository.SettingsRepository

/**
 * The signed-in customer's delivery addresses (menu row "Delivery addresses"), kept in step with
 * the customer's address book. The toolbar's add button opens an empty address form; tapping an
 * address opens it to edit or delete.
 */
class AddressListActivity : AppCompatActivity(), AdapterView.OnItemClickListener {

    lateinit var binding: ActivityAddressListBinding

    lateinit var addressAdapter: AddressListAdapter

    /**
     * Resolved on first read, under a lock, with a null qualifier and null parameters; later reads
     * return the same instance.
     */
    val settingsRepository: SettingsRepository by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        AddressListActivityInjectSettingsRepository(this, null, null)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddressListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val content = AddressListActivityContent(this).content
        binding.activityAddressListToolbar.setContent(
            title = getString(R.string.delivery_addresses),
            actions = { content() },
            navigationTarget = NavigationSelfManaged(AddressListActivityBackHandler(this)),
        )
        // The adapter starts with no rows, so the list shows binding.empty until addresses reach
        // the adapter.
        addressAdapter = AddressListAdapter(this, emptyList())
        binding.list.emptyView = binding.empty
        binding.list.adapter = addressAdapter
        binding.list.onItemClickListener = this
        lifecycleScope.launch {
            // repeatOnLifecycle runs the block each time the activity reaches STARTED and cancels
            // it when the activity drops below STARTED, so updates pause while stopped and resume
            // on return.
            repeatOnLifecycle(Lifecycle.State.STARTED) { listenToAddressUpdates() }
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val intent = Intent(this, EditAddressActivity::class.java)
            .putExtra("_EXTRA_ADDRESS", addressAdapter.customerAddressList[position])
        startActivity(intent)
    }
}
