/*
 * Lets one Kotlin function act as an RxJava Consumer, an RxJava Function and a Play services
 * success listener, passing each value to it.
 */
package com.melnolor.auth

import com.norvotec.refactorresponse.RefactorOtpLoginResponse
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class Function1Consumer(val function: Function1<Any?, Any?>, val caseId: Int): Consumer<Any?>, Function<Any, Any?>, OnSuccessListener<Any?> {
    override fun onSuccess(v: Any?) {
        function(v)
    }

    override fun apply(v: Any): Any? {
        // Case 3 casts the result, so any other result type fails here with ClassCastException.
        if (caseId == 3) {
            return (function(v) as RefactorOtpLoginResponse)
        } else {
            return function(v)
        }
    }

    override fun accept(t: Any?) {
        function(t)
    }
}
