package com.melnolor.account

import android.os.Handler
import android.os.Looper
import android.widget.AutoCompleteTextView
import android.widget.Filter
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.AccountEndpoints
import backend.BackendServer
import com.melnolor.R
import com.melnolor.Screens
import com.melnolor.account.AccountScreens.openAccountTab
import com.melnolor.account.AccountScreens.started
import com.melnolor.account.AccountScreens.tap
import com.melnolor.account.deliveryaddress.EditAddressActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * As on a device, drop-down filters filter on a worker thread and publish on the main thread (Robolectric's
 * own Filter shadow filters on the main thread, where the address field's filter would wait for itself).
 */
@Implements(Filter::class)
class WorkerThreadFilter {
    @RealObject
    lateinit var filter: Filter

    @Implementation
    fun filter(constraint: CharSequence?, listener: Filter.FilterListener?) {
        val main = Handler(Looper.getMainLooper())
        Thread {
            @Suppress("UNCHECKED_CAST")
            val resultsType = Class.forName("android.widget.Filter\$FilterResults") as Class<Any>
            val results = ReflectionHelpers.callInstanceMethod<Any>(filter, "performFiltering",
                ClassParameter.from(CharSequence::class.java, constraint))
            main.post {
                ReflectionHelpers.callInstanceMethod<Any>(filter, "publishResults",
                    ClassParameter.from(CharSequence::class.java, constraint), ClassParameter.from(resultsType, results))
                listener?.onFilterComplete(ReflectionHelpers.getField<Int>(results, "count"))
            }
        }.start()
    }
}

/** M15: the delivery addresses from the account menu; add, edit and delete, stored by the stand-in. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [WorkerThreadFilter::class])
class AddressBookTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Screens.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    @get:Rule
    val app = Screens.AppForEachTest()

    @Suppress("UNCHECKED_CAST")
    private fun addresses() = AccountEndpoints.customer("alice@example.com")!!["addresses"] as List<Map<String, Any?>>

    @Test
    fun addEditAndDeleteAnAddress() {
        val menu = openAccountTab("alice@example.com")
        tap(menu, "Delivery addresses")
        val list = started(menu, AddressListActivity::class.java)
        val rows = list.findViewById<ListView>(android.R.id.list)
        Screens.idleUntil { rows.adapter.count == 1 }
        assertTrue(Screens.visibleTexts(list.window.decorView).any { it.startsWith("Alice Citizen\n1 George St") })

        // Add: the toolbar's add button opens an empty form; the suburb comes from the suggestions. Save and Delete are
        // tapped where they are drawn (they once lay under the toolbar and the form).
        assertTrue(Screens.tap(list.window.decorView, "Add an address"))
        var form = started(list, EditAddressActivity::class.java)
        form.findViewById<EditText>(R.id.nameField).setText("Alice Citizen")
        form.findViewById<EditText>(R.id.phoneField).setText("0400000001")
        form.findViewById<EditText>(R.id.tvAddressLine1).setText("5 Crown St")
        val suburb = form.findViewById<AutoCompleteTextView>(R.id.tvSuburbPostcode)
        suburb.setText("Surry")
        Screens.idleUntil { suburb.adapter.count > 0 }
        suburb.onItemClickListener.onItemClick(null, null, 0, 0)
        Screens.touch(form.findViewById(R.id.change_address_btn))
        Screens.idleUntil { addresses().size == 2 && form.isFinishing }
        assertEquals("Surry Hills", addresses()[1]["address_suburb"])
        Screens.idleUntil { rows.adapter.count == 2 }
        assertEquals(2, rows.adapter.count)

        // Edit the first address: a finger on its text, drawn across the row beside its pencil, opens it; a new name.
        val address = rows.getChildAt(0).findViewById<TextView>(R.id.delivery_address_tv)
        assertTrue(address.width > rows.width / 2)
        Screens.touch(address)
        form = started(list, EditAddressActivity::class.java)
        form.findViewById<EditText>(R.id.nameField).setText("Alice M Citizen")
        Screens.touch(form.findViewById(R.id.change_address_btn))
        Screens.idleUntil { addresses()[0]["full_name"] == "Alice M Citizen" }
        assertEquals("Alice M Citizen", addresses()[0]["full_name"])

        // Delete the new one, after confirming.
        rows.performItemClick(null, 1, 1)
        form = started(list, EditAddressActivity::class.java)
        Screens.touch(form.findViewById(R.id.delete_button))
        val dialog = AccountScreens.dialog()
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        Screens.idleUntil { addresses().size == 1 }
        assertEquals(listOf("1 George St"), addresses().map { it["address"] })
    }
}
