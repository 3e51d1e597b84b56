/*
 * Sealed set of singleton types whose text and hash come from the class's simple name.
 */
package app.model

sealed class NamedType {
    object Primary : NamedType()
    object Secondary : NamedType()

    final override fun hashCode(): Int = toString().hashCode()

    final override fun toString(): String {
        return this::class.simpleName!!
    }
}
