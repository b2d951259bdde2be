package com.norvotec.api

import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.Cookie
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * @param kidFlow flow that is set to the value of the K.ID cookie of each response
 */
class KidIdInterceptor(private val kidFlow: MutableStateFlow<String?>) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val response: Response = chain.proceed(request)
        // Cookies are parsed against the request URL and only the first K.ID cookie counts.
        // Without one, the flow keeps its previous value.
        Cookie.parseAll(request.url, response.headers).firstOrNull { it.name == "K.ID" }?.let {
            kidFlow.value = it.value
        }
        return response
    }
}
