/*
 * Converts font sizes between sp and dp by passing the value and two parallel lookup arrays to
 * Interpolation.interpolate. toDp looks the value up against fromSpValues and reads the answer
 * from toDpValues, and toSp swaps the two arrays. Equality, hashing and toString work on array
 * contents rather than array references.
 */
package app.fontscale

import app.interpolation.Interpolation

/**
 * Converter for scalar font scaling.
 */
class FontScaleConverter(
        val fromSpValues: FloatArray,
        val toDpValues: FloatArray
) : ScaleConverter {
    init {
        // The i-th sp point pairs with the i-th dp point, so both arrays must be nonempty and
        // equal in length; otherwise construction throws IllegalArgumentException.
        require(fromSpValues.size == toDpValues.size && fromSpValues.size != 0) {
            "Array lengths must match and be nonzero"
        }
    }

    override fun toSp(dp: Float): Float {
        return Interpolation.interpolate(dp, toDpValues, fromSpValues)
    }

    override fun toDp(sp: Float): Float {
        return Interpolation.interpolate(sp, fromSpValues, toDpValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is FontScaleConverter) return false

        return (fromSpValues.contentEquals(other.fromSpValues) &&
                toDpValues.contentEquals(other.toDpValues))
    }

    override fun hashCode(): Int {
        // Combines both content hashes with factor 31, so converters holding equal arrays hash
        // alike.
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
                "fromSpValues=" +
                java.util.Arrays.toString(fromSpValues) +
                ", toDpValues=" +
                java.util.Arrays.toString(toDpValues) +
                "}"
    }
}
