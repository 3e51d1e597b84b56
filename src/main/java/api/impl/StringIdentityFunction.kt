/*
 * A function that returns its String argument unchanged.
 */
package api.impl

internal object StringIdentityFunction : Function1<String, String> {
    override fun invoke(p1: String): String {
        return p1
    }
}
