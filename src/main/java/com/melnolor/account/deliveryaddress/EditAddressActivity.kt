package com.melnolor.account.deliveryaddress

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.melnolor.R
import com.melnolor.databinding.ActivityAddressBinding

/**
 * Hosts EditAddressFragment: an empty form for a new address, or the address passed under
 * "_EXTRA_ADDRESS" (from the address list) to edit or delete. The fragment finishes it.
 */
class EditAddressActivity : AppCompatActivity() {

    lateinit var binding: ActivityAddressBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState == null) {
            val fragment = EditAddressFragment().apply { arguments = intent.extras ?: Bundle() }
            supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
        }
    }
}
