/*
 * Declares a writer for KP wrapper precondition assets, binding the generic asset writer to the
 * Precondition type and its parser.
 */
package com.klarna.mobile.sdk.core.io.assets.writer

import com.klarna.mobile.sdk.core.di.SdkComponent
import com.klarna.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.klarna.mobile.sdk.core.io.assets.base.Precondition
import com.klarna.mobile.sdk.core.io.assets.parser.PreconditionParser

internal class KpWrapperPreconditionWriter(componentParent: SdkComponent?, assetParser: PreconditionParser?, assetName: KlarnaAssetName) :
    AssetWriter<Precondition>(componentParent, assetParser, assetName) {
    /**
     * The failure message is a fixed key string, returned fresh by the getter on each read.
     */
    override val onFailureMessage: String
        get() = "failedToUpdateKpWrapperPreconditions"
}
