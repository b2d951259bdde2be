/*
 * Lets the customer enter a last name and a number. onCreate builds the toolbar, hides the
 * progress bar and wires the save button to save. save checks both fields, shows progress, then
 * subscribes to CustomerManager.updateQffNumber with a success handler and an error handler. The
 * subscriptions are held in a CompositeDisposable that onDestroy clears.
 */
package com.melnolor.account

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.melnolor.R
import com.melnolor.analytics.AnalyticsTracker
import com.melnolor.databinding.ActivityQffUpdateBinding
import com.melnolor.views.NavigationSelfManaged
import com.norvotec.analytics.google.GoogleAnalyticsTracker
import com.norvotec.managers.CustomerManager
import com.squareup.moshi.Moshi
import io.reactivex.disposables.CompositeDisposable

/**
 * Saves the customer's Qantas Frequent Flyer number and last name (menu row "Qantas Frequent
 * Flyer"); the screen closes once the backend accepts them and shows the backend's reason if not.
 */
class UpdateQFFNumberActivity : AppCompatActivity() {

    lateinit var binding: ActivityQffUpdateBinding

    /**
     * Moshi and the two trackers below are each resolved on first read, under a lock, with a null
     * qualifier and null parameters.
     */
    val moshi: Moshi by lazy(LazyThreadSafetyMode.SYNCHRONIZED, UpdateQffMoshiProvider(this, null, null))

    val googleAnalyticsTracker: GoogleAnalyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED, UpdateQffGoogleAnalyticsProvider(this, null, null))

    val analyticsTracker: AnalyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED, UpdateQffAnalyticsTrackerProvider(this, null, null))

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQffUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.activityQffUpdateToolbar.setContent(
            title = getString(R.string.qff),
            navigationTarget = NavigationSelfManaged(UpdateQffToolbarNavigation(this)),
        )
        // INVISIBLE keeps the bar's layout space, so making it VISIBLE in save does not shift the
        // form.
        binding.activityQffProgressBar.visibility = View.INVISIBLE
        binding.saveQffButton.setOnClickListener { save() }
    }

    /** Both fields are required; the backend checks the number and that the last name is the customer's. */
    private fun save() {
        // Null text becomes "", so the blank checks below treat null, empty and whitespace-only
        // input alike. For example, "  " counts as missing.
        val lastName = binding.qffLastNameEditText.text?.toString().orEmpty()
        val number = binding.qffNumberEditText.text?.toString().orEmpty()
        // Both errors are set before any return, so two empty fields are flagged together, and a
        // filled field clears an earlier error because its error is set to null.
        binding.qffLastNameTil.error = if (lastName.isBlank()) getString(R.string.error) else null
        binding.qffNumberTil.error = if (number.isBlank()) getString(R.string.error) else null
        // Returning here leaves the progress bar hidden and makes no request.
        if (lastName.isBlank() || number.isBlank()) return
        binding.activityQffProgressBar.visibility = View.VISIBLE
        // The subscription is held until onDestroy clears disposables, so neither handler runs
        // after the activity is destroyed.
        disposables.add(
            CustomerManager.updateQffNumber(lastName, number).subscribe(UpdateQffSuccessHandler(this), UpdateQffErrorHandler(this))
        )
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
