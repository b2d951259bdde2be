/*
 * Abstract type that is an SdkComponent, a CoroutineScope and an ActivityResultFragment listener,
 * so subclasses must supply coroutineContext.
 */
package com.klarna.mobile.sdk.core.signin

import com.klarna.mobile.sdk.core.di.SdkComponent
import com.klarna.mobile.sdk.core.natives.delegates.ActivityResultFragment
import kotlinx.coroutines.CoroutineScope

internal abstract class SignInController : SdkComponent, CoroutineScope,
    ActivityResultFragment.ActivityResultFragmentListener
