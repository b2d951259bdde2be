/*
 * Identifies a LocaleWrapper by its locale's BCP 47 tag, so equality, hashing and toString agree,
 * and wrappers of locales with equal tags act as one map key.
 */
package app.locale

/**
 * Equals and hashcode based only on the BCP 47 language tag.
 */
class LocaleKey(
    val tag: LocaleWrapper
) {
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }

        if (other !is LocaleKey) {
            return false
        }

        if (this === other) {
            return true
        }

        return tag.locale.toLanguageTag() == (other as LocaleKey).tag.locale.toLanguageTag()
    }

    override fun hashCode(): Int {
        return tag.locale.toLanguageTag().hashCode()
    }

    override fun toString(): String {
        return tag.locale.toLanguageTag()
    }
}
