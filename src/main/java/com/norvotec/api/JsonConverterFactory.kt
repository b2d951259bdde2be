/*
 * Wraps another Retrofit converter factory so that response bodies are checked for a JSON media
 * type before the delegate's converter reads them. Request-body and string conversion are passed
 * to the delegate unchanged.
 */
package com.norvotec.api

import com.squareup.moshi.JsonDataException
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class JsonConverterFactory(delegate: Converter.Factory) : Converter.Factory() {

    private val delegate: Converter.Factory = delegate

    val jsonMediaType = Pair("application", "json")

    override fun requestBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        return delegate.requestBodyConverter(type, annotations, methodAnnotations, retrofit)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // When the delegate returns null for this type, the null is returned as is, so Retrofit
        // goes on to its next factory.
        return delegate.responseBodyConverter(type, annotations, retrofit)?.let { converter ->
            // A body of another declared media type is refused before the JSON reader sees it.
            Converter<ResponseBody, Any?> { body ->
                val mediaType = body.contentType()
                // A body with no Content-Type passes. Otherwise both type and subtype must match,
                // so "application/json; charset=utf-8" passes while "text/html" is closed and
                // rejected.
                if (mediaType != null && (mediaType.type != jsonMediaType.first || mediaType.subtype != jsonMediaType.second)) {
                    // The body is closed here because the delegate converter, which would
                    // otherwise consume it, is never called.
                    body.close()
                    throw JsonDataException(UNEXPECTED_MISMATCH_ERROR.format(mediaType))
                }
                converter.convert(body)
            }
        }
    }

    override fun stringConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? {
        return delegate.stringConverter(type, annotations, retrofit)
    }
}
