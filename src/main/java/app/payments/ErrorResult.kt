/*
 * Keeps errorMessage on a TypeVisitor built with str and 0. Its tag and description are always
 * null.
 */
package app.payments

internal class ErrorResult(str: String?, internal val errorMessage: String) : TypeVisitor(str, 0) {
    override val tag: String?
        get() = null

    override val description: String?
        get() = null
}
