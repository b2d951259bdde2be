/*
 * Resolves SetNewPasswordViewModel through KoinViewModelFactory, giving it the activity's
 * ViewModelStore, its creation extras, the value ViewUtils.scopeOf returns for the activity, and
 * the optional qualifier and parameters producer.
 */
package com.melnolor.auth.setnewpassword

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import com.melnolor.list.product.KoinViewModelFactory
import com.melnolor.utils.ViewUtils
import di.DependencyQualifier
import extras.ViewModelExtras

class SetNewPasswordViewModelProvider(
        private val activity: ComponentActivity,
        private val qualifier: DependencyQualifier?,
        private val extrasProducer: (() -> ViewModelExtras?)?,
        private val parameters: (() -> Any)?
) : Function0<ViewModel> {

    override fun invoke(): ViewModel {
        // The store, extras and scope are read at invoke time, so the activity must already be
        // attached to its Application when this runs.
        val viewModelStore = activity.viewModelStore
        // Falls back to the activity's default extras when no producer is given or it yields none
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val factoryPromise = ViewUtils.scopeOf(activity)
        // The parameters producer is passed on as a function and is not called here.
        return KoinViewModelFactory.resolveViewModel(
                        SetNewPasswordViewModel::class,
                        viewModelStore,
                        null,
                        extras,
                        qualifier,
                        factoryPromise,
                        parameters
        )
    }
}
