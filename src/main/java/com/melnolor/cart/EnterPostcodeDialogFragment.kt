/*
 * Builds the postcode dialog: a Material alert dialog holding a postcode field, a location button
 * and a permission hint, with view-model LiveData wired to numbered EnterPostcodeCallback
 * handlers. Submitting goes through the positive button, attached once the dialog is shown, or
 * through an editor action on the field; both hand the text to the view model. The location button
 * leads to a permission request with code 100, whose answer either fetches a location or may
 * enable the dialog. The view model is attached to the location manager only between onStart and
 * onStop.
 */
package com.melnolor.cart

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.melnolor.analytics.ui.AnalyticScreenViewObserver
import com.melnolor.auth.activity.AuthDialogClickListener
import com.melnolor.data.local.prefs.AppPreferences
import com.melnolor.data.local.prefs.PreferencesMarker
import com.melnolor.databinding.DialogEnterPostcodeBinding
import com.melnolor.location.GoogleLocationManager
import com.melnolor.utils.ViewUtils
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.parameter.ParametersHolder
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class EnterPostcodeDialogFragment : DialogFragment(), TraceFieldInterface {
    /**
     * Registered at construction, before any lifecycle event, so the screen named "enter_postcode"
     * is reported with no extra parameters.
     */
    init {
        lifecycle.addObserver(
            AnalyticScreenViewObserver(
                "enter_postcode",
                { emptyMap() },
                this,
                inject(),
            ),
        )
    }

    /**
     * Created lazily by Koin; the cast throws if CartViewLambda(this, 3) does not return a
     * ParametersHolder.
     */
    val viewModel by viewModel<CartPostcodeViewModel>(
        parameters = { CartViewLambda(this, 3).invoke() as ParametersHolder },
    )
    var navigator: CartItemListener? = null
    /**
     * Cast to AppPreferences wherever it is used, so binding another implementation makes those
     * calls throw ClassCastException.
     */
    val prefsStore: PreferencesMarker by inject()
    val locationManager: GoogleLocationManager by inject()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        // Inflated with no parent because the alert dialog supplies its own container through
        // setView.
        val view = requireActivity().layoutInflater.inflate(R.layout.dialog_enter_postcode, null, false)
        // Every view the dialog needs must be present in the inflated layout
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        // Checked in this order: loadingView, locationBtn, permissionDeniedText, postcodeEt; the
        // first absent one throws with its resource name.
        val progressBar =
            ViewUtils.findChildViewById(view, R.id.loadingView) as ProgressBar?
                ?: throw missingView(R.id.loadingView)
        val locationLayout =
            ViewUtils.findChildViewById(view, R.id.locationBtn) as LinearLayout?
                ?: throw missingView(R.id.locationBtn)
        val locationHint =
            ViewUtils.findChildViewById(view, R.id.permissionDeniedText) as TextView?
                ?: throw missingView(R.id.permissionDeniedText)
        val postcodeEt =
            ViewUtils.findChildViewById(view, R.id.postcodeEt) as TextInputEditText?
                ?: throw missingView(R.id.postcodeEt)
        // Until this runs, binding is unset, so the editor listener or focusPostcodeEditText
        // running earlier would throw UninitializedPropertyAccessException.
        binding = DialogEnterPostcodeBinding.bind(view)

        // The positive button's view listener is replaced in PostcodeDialogShowListener, so its
        // default tap handling, including dismissing, no longer runs.
        val builder =
            MaterialAlertDialogBuilder(activity)
                .setTitle(viewModel.config)
                .setView(binding.root)
                .setPositiveButton(
                    R.string.postcode_cta_submit,
                    AuthDialogClickListener(2),
                ).setNegativeButton(
                    android.R.string.cancel,
                    AuthDialogClickListener(2),
                )

        // Only created here; the DialogFragment shows it, and the buttons exist only after that.
        val dialog = builder.create()
        val msgString =
            "To get your location automatically: Tap Settings > Permissions, and enable Location."
        val spannable1 = SpannableString(msgString)
        // The offsets cover characters 40 to 48 of msgString, the word "Settings" plus the
        // following space; editing the message shifts the link. 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        spannable1.setSpan(
            PostcodeLinkSpan(this),
            40,
            49,
            33,
        )

        binding.permissionDeniedText.text = spannable1
        // Without LinkMovementMethod, taps on the text are not passed to any clickable span it
        // holds.
        binding.permissionDeniedText.movementMethod = LinkMovementMethod.getInstance()
        dialog.setOnShowListener(PostcodeDialogShowListener(dialog, this))

        binding.postcodeEt.setOnEditorActionListener(PostcodeEditorActionListener(this))
        // The fragment is the lifecycle owner, so these observers stay registered until the
        // fragment itself is destroyed.
        viewModel.errorMessage.observe(
            this,
            FunctionObserver(EnterPostcodeCallback(this, 2)),
        )
        viewModel.pendingNavigation.observe(
            this,
            FunctionObserver(EnterPostcodeCallback(this, 3)),
        )
        viewModel.refreshRequest.observe(
            this,
            FunctionObserver(EnterPostcodeCallback(this, 0)),
        )
        viewModel.validatedPostcode.observe(
            this,
            FunctionObserver(EnterPostcodeCallback(this, 4)),
        )
        viewModel.postcodeInput.observe(
            this,
            FunctionObserver(EnterPostcodeCallback(this, 5)),
        )
        // Kind 1 is the location button; kind 0 is used for the positive button in the show
        // listener.
        binding.locationBtn.setOnClickListener(
            PostcodeDialogClickListener(this, 1),
        )
        viewModel.loading.observe(
            this,
            FunctionObserver(EnterPostcodeCallback(this, 6)),
        )
        viewModel.enabled.observe(
            this,
            FunctionObserver(EnterPostcodeCallback(this, 1)),
        )
        return dialog
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only code 100 is handled, matching requestPermissions below. grantResults[0] belongs to
        // ACCESS_FINE_LOCATION, first in the requested array; an empty result counts as a denial.
        if (requestCode == 100) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                locationManager.fetchLocation()
            } else {
                // Launched because onLocationPermissionDenied is a suspend function.
                lifecycleScope.launch {
                    onLocationPermissionDenied()
                }
            }
        }
    }

    /**
     * First ask: no rationale and no stored flag, so request. After one denial: rationale is true,
     * so request again and store the flag. After the user blocks the prompt: rationale is false
     * and the flag is set, so enable the dialog instead of asking.
     */
    internal suspend fun checkLocationPermission() {
        val shouldShowRationale =
            ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION,
            )
        val previouslyIntentedForShowRationale =
            (prefsStore as AppPreferences).getPreviouslyShouldShowRequestPermissionRationale()

        when {
            shouldShowRationale -> {
                val permissions =
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                    )
                requestPermissions(permissions, 100)
                (prefsStore as AppPreferences).setPreviouslyShouldShowRequestPermissionRationale()
            }

            !previouslyIntentedForShowRationale -> {
                val permissions =
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                    )
                requestPermissions(permissions, 100)
            }

            else -> {
                viewModel.enabled.value = true
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // With refs resolved, resourceId must name a colour resource; a literal colour leaves it 0
        // and getColor then throws.
        val textColorSecondary =
            TypedValue().run {
                requireContext().theme.resolveAttribute(
                    R.attr.melnolor_text_secondary,
                    this,
                    true,
                )
                resourceId
            }
        val textColor = ContextCompat.getColor(requireContext(), textColorSecondary)
        (dialog as? AlertDialog)
            ?.getButton(AlertDialog.BUTTON_NEGATIVE)
            ?.setTextColor(textColor)
        // Cleared in onStop, so the manager never keeps the view model while the fragment is
        // stopped.
        locationManager.status = viewModel
    }

    override fun onStop() {
        locationManager.status = null
        super.onStop()
    }

    internal suspend fun focusPostcodeEditText() {
        // Waits 200 ms after the show callback; running in lifecycleScope, it is cancelled if the
        // fragment is destroyed first.
        delay(200)
        binding.postcodeEt.run {
            requestFocus()
            // Puts the cursor after the existing text, e.g. "SW1" gives selection 3; text!! throws
            // if the field has no text.
            setSelection(text!!.toString().length)
            // Posted so the keyboard request runs after the field has handled the focus request.
            post {
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    private suspend fun onLocationPermissionDenied() {
        // A missing install version code counts as 0, so 0 or 250 enables the dialog, while 262 or
        // more leaves it unchanged.
        val prefInstallVersionCode = (prefsStore as AppPreferences).getAppInstallVersionCode() ?: 0
        if (prefInstallVersionCode < 262) {
            viewModel.enabled.value = true
        }
    }

    /**
     * Assigned in onCreateDialog; every listener and callback here reaches the views through it.
     */
    lateinit var binding: DialogEnterPostcodeBinding

    // Methods are traced without a per-instance trace, so nothing is kept here.
    override fun _nr_setTrace(trace: Trace?) {
    }
}
