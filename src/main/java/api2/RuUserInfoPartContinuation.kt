/*
 * Calls getRuUserInfoPart on the user api with a null argument.
 */
package api2

internal class RuUserInfoPartContinuation(
    private val api: UserApiImpl
) {
    suspend operator fun invoke() = api.getRuUserInfoPart(null)
}
