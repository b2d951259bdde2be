/*
 * Declares an abstract, module-internal base with no body; subclasses must satisfy SdkComponent.
 */
package com.klarna.mobile.sdk.core.klarnabutton

import com.klarna.mobile.sdk.core.di.SdkComponent

internal abstract class KlarnaButtonRenderer : SdkComponent
