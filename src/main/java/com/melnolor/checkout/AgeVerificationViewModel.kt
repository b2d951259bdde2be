package com.melnolor.checkout

import com.google.firebase.b_2
import com.melnolor.common.errors.mapApiFailure
import com.melnolor.common.utils.CommonMarker
import com.norvotec.refactormodel.RefactorOrder
import java.time.LocalDate
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import reporting.ErrorReporter
import app.result.Failure
import app.result.Success

/**
 * Holds the date-of-birth step of checkout. A null date means none has been picked yet, and that
 * null is what validation rejects.
 */
class AgeVerificationViewModel(
    private val viewModelScope: CoroutineScope,
    private val resolver: CommonMarker,
    initialDate: LocalDate?,
    private val fetchOrder: suspend (dob: String) -> RefactorOrder,
) : SequenceProvider {
    val dateFlow = MutableStateFlow(initialDate)
    /**
     * The one extra buffer slot lets a non-suspending emit succeed while a collector is still
     * handling the previous event.
     */
    val events = MutableSharedFlow<AgeVerificationEvent>(extraBufferCapacity = 1)

    val errorMessage = MutableStateFlow<String?>(null)
    val loading = MutableStateFlow(false)

    /**
     * True once a date is picked. It starts false and only follows dateFlow while something is
     * collecting it.
     */
    val uiState =
        dateFlow
            .map { date -> date != null }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    override fun items(): Sequence<Nothing> = emptySequence()

    // Returns the given order untouched when its date already matches the selected one,
    // and null when the date is invalid or the fetch fails.
    suspend fun updateDobIfNecessary(order: RefactorOrder?): RefactorOrder? {
        // Validation also sets or clears errorMessage. Past this check the date is never null.
        if (!validateDob()) {
            return null
        }
        val date = dateFlow.value
        // A null order never matches a picked date, so it always leads to a fetch.
        if (date == order?.getParsedDate()) {
            return order
        }
        loading.value = true
        errorMessage.value = null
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
        loading.value = false
        return when (outcome) {
            is Failure -> {
                // Only a failed fetch sets a message here. A success leaves it cleared from the
                // start of the call.
                errorMessage.value = outcome.error.mapApiFailure(false).displayText(resolver)
                null
            }
            is Success -> outcome.value
        }
    }

    fun validateDob(): Boolean {
        val date = dateFlow.value
        return if (date == null) {
            errorMessage.value = b_2.M(R.string.age_verification_messages_dob_not_at_least_year_ago, resolver)
            false
        } else {
            errorMessage.value = null
            true
        }
    }
}
