package com.norvotec.api

import converter.ResponseConverterWrapper
import java.lang.reflect.Type
import json.ConverterFactoryBase
import okhttp3.RequestBody
import okhttp3.ResponseBody

class JsonConverterFactory(delegate: ConverterFactoryBase) : retrofit2.l_2() {

    private val delegate: retrofit2.l_2 = delegate

    val jsonMediaType = Pair("application", "json")

    override fun a(
        type: Type,
        annotations: Array<Annotation>?,
        methodAnnotations: Array<Annotation>,
        retrofit: androidx.compose.foundation.pager.s
    ): retrofit2.m_2<*, RequestBody>? {
        // Request-body and string converters come from the delegate unchanged.
        return delegate.a(type, annotations, methodAnnotations, retrofit)
    }

    override fun b(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: androidx.compose.foundation.pager.s
    ): retrofit2.m_2<ResponseBody, *>? {
        // Only response-body converters are wrapped. When the delegate returns null, null is
        // returned so Retrofit can try other factories.
        return delegate.b(type, annotations, retrofit)?.let { ResponseConverterWrapper(9, this, it) }
    }

    override fun c(
        type: Type,
        annotations: Array<Annotation>?,
        retrofit: androidx.compose.foundation.pager.s
    ): retrofit2.m_2<*, String>? {
        return delegate.c(type, annotations, retrofit)
    }
}
