/*
 * Returns the language string unchanged wherever a (String) -> String mapper is expected.
 */
package api.impl

internal object IdentityMapper : (String) -> String {
    override fun invoke(lang: String): String = lang
}
