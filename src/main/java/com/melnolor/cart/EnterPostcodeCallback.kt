/*
 * Routes postcode dialog callbacks to actions on EnterPostcodeDialogFragment; type picks the
 * action and the argument is cast to what that action expects.
 */
package com.melnolor.cart

import android.Manifest
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.util3.CommonHelpers

class EnterPostcodeCallback(private val fragment: EnterPostcodeDialogFragment, private val type: Int): (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (type) {
            0 -> {
                // The location is fetched at once only when fine-location permission is granted.
                // Otherwise the permission check runs in the fragment's lifecycle scope.
                if (ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) { fragment.locationManager.fetchLocation() } else {
                    fragment.lifecycleScope.launch { fragment.checkLocationPermission() }
                }
            }

            1 -> CommonHelpers.setVisibleOrGone(fragment.binding.permissionDeniedText, it as Boolean)
            2 -> fragment.binding.postcodeEt.error = it as String?
            3 -> Toast.makeText(fragment.requireContext(), it as String, Toast.LENGTH_LONG).show()
            // The postcode goes to the first CartItemListener found: navigator, then parent
            // fragment, then activity. If there is none, nobody is told, but the dialog still
            // closes.
            4 -> {
                (fragment.navigator ?: (fragment.parentFragment as? CartItemListener)
                ?: (fragment.activity as? CartItemListener))?.onSelected(it as String)
                fragment.dismiss()
            }

            5 -> {
                fragment.binding.postcodeEt.setText(it as String)
                fragment.binding.postcodeEt.setSelection(it.length)
            }

            else -> {
                // Any other type reads the argument as a loading flag: true shows the loading view
                // and hides the location button.
                CommonHelpers.setVisibleOrGone(fragment.binding.locationBtn, !(it as Boolean))
                CommonHelpers.setVisibleOrGone(fragment.binding.loadingView, it)
            }
        }
    }
}
