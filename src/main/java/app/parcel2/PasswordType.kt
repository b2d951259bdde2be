/*
 * Holds a nullable API type string; equality and hash code depend on that string alone.
 */
package app.parcel2

class PasswordType(@JvmField val apiType: String?) {
    override fun equals(other: Any?): Boolean {
        return other is PasswordType && this.apiType == other.apiType

    }

    override fun hashCode(): Int {
        return apiType?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PasswordType(apiType=${this.apiType})"
    }

}
