/*
 * Declares a writer for the KP wrapper asset, binding the generic asset writer to plain String
 * content parsed by a StringParser.
 */
package com.klarna.mobile.sdk.core.io.assets.writer

import com.klarna.mobile.sdk.core.di.SdkComponent
import com.klarna.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.klarna.mobile.sdk.core.io.assets.parser.StringParser

internal class KpWrapperWriter(componentParent: SdkComponent?, assetParser: StringParser?, assetName: KlarnaAssetName) :
    AssetWriter<String>(componentParent, assetParser, assetName) {
    /**
     * A fixed key string that identifies a failed wrapper update.
     */
    override val onFailureMessage: String
        get() = "failedToUpdateKpWrapper"
}
