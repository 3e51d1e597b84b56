/*
 * Four singleton sizes under NamedType; each prints and hashes by its simple name, e.g. SizeOne.
 */
package app.model

sealed class SizedType : NamedType() {
    object SizeOne : SizedType()
    object SizeTwo : SizedType()
    object SizeThree : SizedType()
    object SizeFour : SizedType()
}
