/*
 * Calls getCpsInfo on the user api with a null argument.
 */
package api2

internal class GetCpsInfoContinuation(
    private val api: UserApiImpl
) {
    suspend operator fun invoke() = api.getCpsInfo(null)
}
