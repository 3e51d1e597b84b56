/*
 * Wraps a fixed date of birth into a BirthDateRequest, adding the platform from the api's config
 * on each call.
 */
package api2

import network.dto.BirthDateRequest

/** Дата рождения + платформа → BirthDateRequest. */
class DateOfBirthRequestMapper(
    @JvmField val api: IdentificationApiImpl,
    @JvmField val dateOfBirth: String,
) : (String) -> BirthDateRequest {
    /**
     * The argument is not read, and the output depends only on the stored date and the current
     * platform.
     */
    override fun invoke(previous: String): BirthDateRequest =
        BirthDateRequest(
            dateOfBirth = dateOfBirth,
            platform = api.config.platform,
        )
}
