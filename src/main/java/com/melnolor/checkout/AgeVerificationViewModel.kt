package com.melnolor.checkout

import com.melnolor.R
import com.melnolor.common.errors.toApiException
import com.melnolor.common.utils.ResourceResolver
import com.norvotec.refactormodel.RefactorOrder
import java.time.LocalDate
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import reporting.ErrorReporter
import app.result.Failure
import app.result.Success

/**
 * Holds the date-of-birth step of checkout. A null date means none has been picked yet, and that
 * null is what validation rejects.
 */
class AgeVerificationViewModel(
    private val viewModelScope: CoroutineScope,
    private val resolver: ResourceResolver,
    initialDate: LocalDate?,
    private val fetchOrder: suspend (dob: String) -> RefactorOrder,
) : SequenceProvider {
    val selectedDate = MutableStateFlow(initialDate)
    /**
     * The one extra buffer slot lets a non-suspending emit succeed while a collector is still
     * handling the previous event.
     */
    val events = MutableSharedFlow<Event>(extraBufferCapacity = 1)

    val errorHtmlText = MutableStateFlow<String?>(null)
    val showLoading = MutableStateFlow(false)

    /**
     * True once a date is picked. It starts false and only follows selectedDate while something is
     * collecting it.
     */
    val updateButtonEnabled =
        selectedDate
            .map { date -> date != null }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    override fun sequence(): Sequence<Nothing> = emptySequence()

    /**
     * What the screen reports: back pressed, or the order after its date of birth was updated.
     */
    sealed interface Event {
        data object BackPressed : Event
        data class Updated(val order: RefactorOrder) : Event
    }

    fun onDateSelected(date: LocalDate) {
        selectedDate.value = date
    }

    fun onBackPressed() {
        events.tryEmit(Event.BackPressed)
    }

    // Sends the picked date; a successful update is reported as Updated.
    fun onUpdateClicked() {
        viewModelScope.launch {
            updateDobIfNecessary(null)?.let { events.emit(Event.Updated(it)) }
        }
    }

    // Returns the given order untouched when its date already matches the selected one,
    // and null when the date is invalid or the fetch fails.
    suspend fun updateDobIfNecessary(order: RefactorOrder?): RefactorOrder? {
        // Validation also sets or clears errorHtmlText. Past this check the date is never null.
        if (!validateDob()) {
            return null
        }
        val date = selectedDate.value
        // A null order never matches a picked date, so it always leads to a fetch.
        if (date == order?.customerDobDate) {
            return order
        }
        showLoading.value = true
        errorHtmlText.value = null
        val outcome =
            try {
                Success(fetchOrder(RefactorOrder.isoDateFormatter.format(date)))
            } catch (e: Throwable) {
                Failure(e)
            }
        val error = outcome.exceptionOrNull()
        // On the JVM this is the same class kotlinx.coroutines uses for cancellation. Rethrowing
        // it keeps the calling coroutine cancellable instead of turning cancellation into an error
        // message.
        if (error is CancellationException) {
            throw error
        }
        if (error != null) {
            ErrorReporter.getInstance().report(error)
        }
        showLoading.value = false
        return when (outcome) {
            is Failure -> {
                // Only a failed fetch sets a message here. A success leaves it cleared from the
                // start of the call.
                errorHtmlText.value = outcome.error.toApiException(false).displayText(resolver)
                null
            }
            is Success -> outcome.value
        }
    }

    fun validateDob(): Boolean {
        val date = selectedDate.value
        return if (date == null) {
            errorHtmlText.value = resolver.getString(R.string.age_verification_messages_dob_not_at_least_year_ago)
            false
        } else {
            errorHtmlText.value = null
            true
        }
    }
}
