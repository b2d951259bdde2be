/*
 * Wraps an XML pull parser and reads float attributes from a TypedArray, collecting each array's
 * changing configurations into config as it goes. Equality and hashing cover both the parser and
 * config, so an instance's hash changes after reads that add bits.
 */
package app.xml

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import com.melnolor.list.product.ProductListHelpers
import common.ComposeHelpers
import org.xmlpull.v1.XmlPullParser

public class AndroidVectorParser(
    xmlParser: XmlResourceParser,
) {
    public val xmlParser: XmlPullParser = xmlParser

    public var config: Int = 0

    public fun readFloat(array: TypedArray, attrName: String, index: Int, defaultValue: Float): Float {
        // getFloat is consulted only when hasAttribute finds attrName on the parser; otherwise
        // defaultValue is returned without reading the array.
        val defIfNeeded = if (ProductListHelpers.hasAttribute(xmlParser, attrName)) {
            array.getFloat(index, defaultValue)
        } else {
            defaultValue
        }
        // The array's changing configurations are merged even when the default was used.
        addChangingConfigurations(array.changingConfigurations)
        return defIfNeeded
    }

    public fun addChangingConfigurations(i: Int) {
        // Bits only accumulate and are never cleared: reads carrying 1 and then 4 leave config at
        // 5.
        config = i or config
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is AndroidVectorParser) {
            return false
        }

        if (xmlParser != other.xmlParser) {
            return false
        }
        return config == other.config
    }

    override fun hashCode(): Int {
        return xmlParser.hashCode() * 31 + config
    }

    override fun toString(): String {
        return ComposeHelpers.appendIntAndClose(
            StringBuilder("AndroidVectorParser(xmlParser=").append(xmlParser).append(", config="),
            config,
            ')',
        )
    }
}
