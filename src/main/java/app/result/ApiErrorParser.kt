/*
 * Turns an error body read from a Moshi JsonReader into one display string, accepting an array, an
 * object, a string or null. Arrays and list values are joined with newlines. Objects use their
 * __all__ entry and fall back to per-field form errors only when fromForm is true. parseFormErrors
 * builds FormFieldError entries from a map of field names to message lists.
 */
package app.result

import android.app.Application
import com.melnolor.common.errors.FormErrorsWrapper
import com.squareup.moshi.JsonReader
import reporting.ErrorReporter

object ApiErrorParser {
    @JvmField
    var application: Application? = null

    @JvmStatic
    fun parseErrorMessage(reader: JsonReader, fromForm: Boolean): String? =
        when (reader.peek()) {
            JsonReader.Token.BEGIN_ARRAY -> {
                (reader.readJsonValue() as? List<*>)?.joinToString(separator = "\n")
            }
            JsonReader.Token.BEGIN_OBJECT -> {
                val errors = reader.readJsonValue() as Map<String, Any>
                when (val e = errors["__all__"]) {
                    is String -> {
                        e
                    }
                    is List<*> -> {
                        e.joinToString(separator = "\n") { it.toString() }
                    }
                    else -> {
                        // For {"email": ["Required"]} with fromForm true the result is "Required";
                        // with fromForm false it is null.
                        if (fromForm) parseFormErrors(errors)?.errors?.joinToString(separator = "\n") { it.errorMessage } else null
                    }
                }
            }
            JsonReader.Token.NULL -> {
                // No content, skip
                reader.nextNull<Any>()
                null
            }
            JsonReader.Token.STRING -> {
                reader.nextString()
            }
            else -> {
                // Skipping moves the reader past this value even though nothing is returned.
                reader.skipValue()
                null
            }
        }

    @JvmStatic
    fun parseFormErrors(errors: Map<String, Any>?): FormErrorsWrapper? {
        if (errors == null) return null
        val fieldErrors = mutableListOf<FormFieldError>()
        // Only the first string in each field's list is kept; any other shape is reported and left
        // out.
        errors.keys.forEach { key ->
            val errorMessages: List<*>? = errors[key] as? List<*>
            val firstMessage = errorMessages?.firstOrNull() as? String
            if (firstMessage != null) {
                fieldErrors.add(FormFieldError(key, firstMessage))
            } else {
                ErrorReporter.getInstance().report(
                    IllegalStateException("FormResponseError did not contain List<String>")
                )
            }
        }
        return if (fieldErrors.isNotEmpty()) {
            FormErrorsWrapper(fieldErrors)
        } else {
            null
        }
    }
}
