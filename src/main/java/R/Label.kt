package R

/** Wraps a String, delegating toString, equals and hashCode to it. */
class Label(
        val text: String) {
    override fun equals(other: Any?): Boolean {
        // A plain String with the same text is not equal to a Label.
        return other is Label && text == other.text
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun toString(): String {
        return text
    }

    companion object {
        @JvmStatic
        fun of(text: String): Label {
            return Label(text)
        }
    }
}
