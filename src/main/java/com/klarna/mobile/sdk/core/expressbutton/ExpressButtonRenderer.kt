/*
 * Abstract renderer built on KlarnaButtonRenderer; its internal constructor limits subclassing to
 * this module.
 */
package com.klarna.mobile.sdk.core.expressbutton

import com.klarna.mobile.sdk.core.klarnabutton.KlarnaButtonRenderer

abstract class ExpressButtonRenderer
internal constructor() : KlarnaButtonRenderer()
