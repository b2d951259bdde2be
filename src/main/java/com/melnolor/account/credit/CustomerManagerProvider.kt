package com.melnolor.account.credit

import androidx.fragment.app.Fragment
import com.norvotec.managers.CustomerManager
import org.koin.android.ext.android.inject

// Resolves the CustomerManager lazily from the Koin scope of the fragment.
val Fragment.customerManager: Lazy<CustomerManager>
    get() = inject<CustomerManager>()
