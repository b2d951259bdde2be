/*
 * Drives the screen that sends a support request about one ordered item. It builds the price and
 * seller texts shown at the top, uploads chosen files to Filestack and keeps their status list,
 * then posts the message with the finished attachments through ContactSupportRepository.
 * Navigation and permission steps leave as SubmitTicketEvent values through postEvent, while the
 * view observes LiveData fields for attachments, input error styling and which of the input,
 * loading and offline states is shown. Those states come from connectivity read together with the
 * inherited initialLoaderVisibility. submitClicked calls showInitialLoader before the request and
 * showContent after an API failure.
 */
package com.melnolor.contactsupport.submitticket

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.filestack.Client
import com.filestack.Config
import com.filestack.Policy
import com.melnolor.common.R
import com.melnolor.common.base.BaseEventViewModel
import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.Errors
import com.melnolor.common.models.common.ApiError
import com.melnolor.common.utils.NetworkLiveData as ConnectivityLiveData
import com.melnolor.contactsupport.ContactSupportRepository
import com.melnolor.deeplink.links.SellerUrlAction
import com.melnolor.products.productdetail.buybox.format
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorOrderHistoryItem
import com.norvotec.refactormodel.RefactorSubmitSupportRequest
import com.norvotec.refactormodel.RefactorSupportAttachment
import com.norvotec.refactormodel.RefactorZendeskQuestion
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * View model for submitting a support ticket
 * @param customer [RefactorCustomer] for the current user
 * @param orderHistory [RefactorOrderHistory] the history of the order that requires a support
 * ticket
 * @param orderHistoryItem [RefactorOrderHistoryItem] the order history item that requires a support
 * ticket
 * @param question [RefactorZendeskQuestion] the question that requires a support ticket
 * @param stringResolver lambda to resolve android string resources
 */
class SubmitTicketViewModel(
    internal val customer: RefactorCustomer,
    private val orderHistory: RefactorOrderHistory,
    val orderHistoryItem: RefactorOrderHistoryItem,
    val question: RefactorZendeskQuestion,
    internal val stringResolver: (Int) -> String,
    private val connectivityLiveData: ConnectivityLiveData
) : BaseEventViewModel<SubmitTicketEvent>() {

    val formattedPrice: String
        get() {
            // The store's own symbol is placed straight before the price with no formatting, and
            // the resource format string is used only when that symbol is null.
            val formattedPrice = if (orderHistory.storeCurrencySymbol != null) {
                "${orderHistory.storeCurrencySymbol}${orderHistoryItem.price}"
            } else {
                String.format(stringResolver(R.string.price_dollar_format), orderHistoryItem.price)
            }

            // Quantity becomes a prefix. For example, quantity 2, symbol "£" and a price that
            // prints as 9.99 give "2x £9.99", while a null quantity leaves just "£9.99".
            return if (orderHistoryItem.quantity != null) {
                "${orderHistoryItem.quantity}x $formattedPrice"
            } else {
                formattedPrice
            }
        }

    /**
     * This is null unless both the supplier name and slug are present. soldByVisibility below
     * follows it.
     */
    val soldByText: CharSequence? = if (orderHistoryItem.supplierName != null && orderHistoryItem.supplierSlug != null) {
            // The builder holds the resolved "sold by" text, a space, then the supplier name, and
            // only the name carries the click span.
            SpannableStringBuilder().apply {
                append(stringResolver(R.string.marketplace_sold_by))
                append(" ")

                // Tapping the name posts a GoToUrl event with the seller URL built from the slug,
                // which was checked non-null above.
                val sellerLinkSpan = object : ClickableSpan() {
                    override fun onClick(view: View) {
                        postEvent(SubmitTicketEvent.GoToUrl(
                            SellerUrlAction.format(orderHistoryItem.supplierSlug)
                        ))
                    }
                }
                // start is the length after the prefix and space, so the span covers exactly the
                // name. If the prefix resolves to 7 characters, start is 8 and a 5 character name
                // spans 8 to 13.
                val start = length
                append(orderHistoryItem.supplierName)

                // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the start join the span but not
                // text inserted at the end. The builder is then copied into an immutable
                // SpannedString.
                setSpan(
                    sellerLinkSpan, start,
                    length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }.let { return@let SpannedString(it) }
        } else null

    /**
     * Computed once at construction, like soldByText, so it never changes afterwards.
     */
    val soldByVisibility = if (soldByText != null) View.VISIBLE else View.GONE

    /**
     * Holds every upload subscription so that onCleared can dispose them together, stopping upload
     * callbacks from posting into a cleared view model.
     */
    private val fileStackDisposables = CompositeDisposable()

    /**
     * Each chosen file gets one entry, Loading while its upload runs and Complete once it has a
     * URL. Names are kept unique, so fileName identifies an entry.
     */
    private val mutableAttachments = MutableLiveData<List<SubmitTicketFileUpload>>()
    val attachments: LiveData<List<SubmitTicketFileUpload>> = mutableAttachments

    /**
     * Set true when submit is pressed with an empty message and false when a non-empty one is
     * sent. The two mediators below map it to a visibility and a background drawable.
     */
    private val mutableInputErrorVisibility = MutableLiveData<Boolean>()
    /**
     * Starts at GONE so the error stays hidden until the first submit.
     */
    val inputErrorVisibility: LiveData<Int> = MediatorLiveData<Int>().apply {
        value = View.GONE
        addSource(mutableInputErrorVisibility) { visibility ->
            postValue(if (visibility) View.VISIBLE else View.GONE)
        }
    }

    val inputFieldBackground: LiveData<Int> = MediatorLiveData<Int>().apply {
        value = R.drawable.bg_input_field
        addSource(mutableInputErrorVisibility) { visibility ->
            postValue(if (visibility) R.drawable.bg_input_field_error else R.drawable.bg_input_field)
        }
    }

    /**
     * Recomputed whenever either source changes, and each update reads both current values rather
     * than only the one that changed.
     */
    val inputStateVisibility: LiveData<Int> = MediatorLiveData<Int>().apply {
        addSource(initialLoaderVisibility) { updateInputStateVisibility(this) }
        addSource(connectivityLiveData) { updateInputStateVisibility(this) }
    }

    val loadingStateVisibility: LiveData<Int> = MediatorLiveData<Int>().apply {
        addSource(initialLoaderVisibility) { updateLoadingStateVisibility(this) }
        addSource(connectivityLiveData) { updateLoadingStateVisibility(this) }
    }

    /**
     * The offline view depends only on connectivity, independent of the loader.
     */
    val offlineVisibility: LiveData<Int> = connectivityLiveData.map { isConnected ->
        if (isConnected) View.GONE else View.VISIBLE
    }

    /**
     * A null connectivity or loader value counts as false, so the input stays hidden until a
     * connected value arrives. It is VISIBLE only when connected and the loader is not shown.
     */
    private fun updateInputStateVisibility(data: MediatorLiveData<Int>) {
        val isConnected = connectivityLiveData.value ?: false
        val isInitialLoaderVisible = initialLoaderVisibility.value ?: false

        if (!isConnected) {
            data.postValue(View.GONE)
        } else {
            data.postValue(if (isInitialLoaderVisible) View.GONE else View.VISIBLE)
        }
    }

    /**
     * While connected this is the complement of the input state, so exactly one of input and
     * loading shows. When offline both are GONE and offlineVisibility shows instead.
     */
    private fun updateLoadingStateVisibility(data: MediatorLiveData<Int>) {
        val isConnected = connectivityLiveData.value ?: false
        val isInitialLoaderVisible = initialLoaderVisibility.value ?: false

        if (!isConnected) {
            data.postValue(View.GONE)
        } else {
            data.postValue(if (isInitialLoaderVisible) View.VISIBLE else View.GONE)
        }
    }

    override fun onCleared() {
        super.onCleared()

        fileStackDisposables.dispose()
    }

    fun backClicked() {
        postEvent(SubmitTicketEvent.GoBack)
    }

    /**
     * The file chooser opens only after the view reports success back through
     * storagePermissionGranted.
     */
    fun attachClicked() {
        postEvent(SubmitTicketEvent.RequestStoragePermission)
    }

    fun storagePermissionGranted() {
        postEvent(SubmitTicketEvent.OpenFileChooser)
    }

    fun storagePermissionDenied() {
    }

    /**
     * A null path or name from the chooser ends the call with no change.
     */
    fun fileChosen(path: String?, fileName: String?) {
        if (path == null || fileName == null) {
            return
        }

        // File names must be unique within the attachments
        if (checkFileNameAlreadyExists(fileName)) {
            return
        }

        // One day ahead in milliseconds: 1000 * 60 * 60 * 24 = 86,400,000, which fits in an Int
        // before being added to the Long time.
        val policyExpiry = System.currentTimeMillis() + (1000 * 60 * 60 * 24)
        // The signed policy limits the upload credentials to the pick and store calls until that
        // expiry.
        val filestackPolicy = Policy.Builder()
            .expiry(policyExpiry)
            .calls("pick", "store")
            .build("YOUR_FILESTACK_APP_SECRET")

        val fileStackConfig = Config(
            "YOUR_FILESTACK_API_KEY",
            filestackPolicy.encodedPolicy,
            filestackPolicy.signature
        )
        // The returned stream of progress updates is subscribed below on the io scheduler, with
        // its results delivered on the main thread.
        val flowable = Client(fileStackConfig).uploadAsync(path, true)

        // Create a loading attachment, then post it to mutableAttachments
        val loadingAttachment = SubmitTicketFileUpload.Loading(fileName)
        // The Loading entry is posted before the subscription, so the list shows the file right
        // away.
        val attachmentResultsWithLoadingAttachment =
            (attachments.value.orEmpty() + loadingAttachment)
        mutableAttachments.postValue(attachmentResultsWithLoadingAttachment)

        // Upload the file with the flowable, and create a completed attachment when the upload
        // is complete
        fileStackDisposables.add(flowable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ progress ->
                Timber.d("FileLink progress: ${progress.percent}")

                // A progress of 1.0 and presence of data means the upload successfully completed
                if (progress.percent == 1.0 && progress.data != null) {
                    // 1. Construct FileLink url with unique filestack handle
                    val fileUrl = String.format(
                        "https://cdn.filestackcontent.com/%s",
                        progress.data.handle
                    )

                    // 2. Create a completed attachment with the fileName and url from the flowable result
                    val completedAttachment = SubmitTicketFileUpload.Complete(fileName, fileUrl)

                    // 3. Remove the loading item from the attachment results, then append the
                    // completed item
                    val attachmentResultsWithoutLoadingAttachment = (
                            attachments.value.orEmpty()
                            ).filter { attachment ->
                                attachment.fileName != fileName
                            }
                    // Filtering by fileName drops this file's Loading entry. Because names were
                    // checked unique on entry, no other attachment is removed.
                    val attachmentResults =
                        attachmentResultsWithoutLoadingAttachment + completedAttachment

                    // 4. Post the updated attachment results to mutableAttachments
                    mutableAttachments.postValue(attachmentResults)
                }
            }, { t ->
                Errors._recordError(t)
                // On any upload error the entry for this name is dropped, so a failed file
                // disappears instead of staying Loading.
                mutableAttachments.postValue(
                    attachments.value.orEmpty().filter { attachment ->
                        attachment.fileName != fileName
                    }
                )
            }))
    }

    fun uploadRemoveClicked(upload: SubmitTicketFileUpload) {
        // Kotlin's minus removes the first element equal to upload. If none matches, the list is
        // posted unchanged.
        val attachmentsAfterRemove = attachments.value.orEmpty() - upload
        mutableAttachments.postValue(attachmentsAfterRemove)
    }

    fun submitClicked(message: String?) {
        // A null or empty message shows the input error and sends nothing.
        if (message.isNullOrEmpty()) {
            mutableInputErrorVisibility.postValue(true)
            return
        }

        mutableInputErrorVisibility.postValue(false)
        showInitialLoader()

        // Only Complete attachments are sent, so files still uploading are left out. A null
        // attachments value sends null rather than an empty list.
        val request = RefactorSubmitSupportRequest(
            productSku = orderHistoryItem.sku!!,
            message = message,
            enquiryType = question.zendeskTag,
            enquiryQuestion = question.title,
            attachments = attachments.value?.filterIsInstance<SubmitTicketFileUpload.Complete>()
                ?.map {
                    RefactorSupportAttachment(
                        it.url,
                        it.fileName
                    )
                }
        )

        // The repository call runs in viewModelScope, so it is cancelled if the view model is
        // cleared.
        viewModelScope.launch {
            try {
                val response =
                    ContactSupportRepository.postContactSupportRequest(orderHistory.orderCode, request)
                // The success event carries the returned ticket id together with the customer.
                postEvent(SubmitTicketEvent.GoToSubmitTicketSuccess(response.ticketId, customer))
            } catch (e: ApiException) {
                // Only ApiException is caught here. It is recorded, then shown as an API error
                // before showContent is called.
                Errors.recordApiException(e)

                // The text shown is the exception's own display text, resolved through
                // stringResolver.
                postApiError(
                    apiError = ApiError(message = e.displayText(stringResolver))
                )

                showContent()
            }
        }
    }

    /**
     * Compares names only, across both Loading and Complete entries.
     */
    private fun checkFileNameAlreadyExists(fileName: String): Boolean {
        return attachments.value.orEmpty().any { attachment ->
            attachment.fileName == fileName
        }
    }
}
