/*
 * Sends a verification email for one address and reports the result as a one-shot event, showing
 * an overlay loader while the request runs in viewModelScope. Success posts Sent with the address.
 * An ApiException is recorded and posted as Error with its resolved display text.
 */
package com.melnolor.auth.emailverification.send

import com.norvotec.api.ApiClient
import androidx.lifecycle.viewModelScope

import com.melnolor.auth.onetimesignin.OTPFlowType
import com.melnolor.common.base.BaseEventViewModel
import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.Errors
import com.melnolor.common.utils.ResourceResolver
import com.norvotec.managers.CustomerManager

import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class SendEmailVerificationViewModel : BaseEventViewModel<SendEmailVerificationEvent>(), KoinComponent {
    /**
     * Resolved lazily from Koin on first use, which is only when an error message is built.
     */
    val resourceResolver: ResourceResolver by lazy { get() }

    fun sendEmailVerification(emailAddress: String, otpFlowType: OTPFlowType) {
        viewModelScope.launch {
            try {
                showOverlayLoader()
                // The redirect path comes from the flow type applied to the API client's base URL.
                CustomerManager.sendEmailVerification(emailAddress, otpFlowType.redirectPath(ApiClient.INSTANCE.baseURL))
                showContent()
                postEvent(SendEmailVerificationEvent.Sent(emailAddress))
            } catch (ex: ApiException) {
                showContent()
                Errors.recordApiException(ex)
                postEvent(SendEmailVerificationEvent.Error(ex.displayText(resourceResolver)))
            }
        }
    }
}
