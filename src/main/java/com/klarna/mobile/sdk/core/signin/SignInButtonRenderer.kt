/*
 * Abstract base that combines KlarnaButtonRenderer with the W_2 interface.
 */
package com.klarna.mobile.sdk.core.signin

import androidx.lifecycle.W_2
import com.klarna.mobile.sdk.core.klarnabutton.KlarnaButtonRenderer

internal abstract class SignInButtonRenderer : KlarnaButtonRenderer(), W_2
