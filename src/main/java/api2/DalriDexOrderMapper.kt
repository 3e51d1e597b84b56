/*
 * Builds a CustomerDataRequest from passport and personal fields fixed at construction, acting as
 * a (String) -> CustomerDataRequest function. The only value read at call time is the platform
 * from the api's config.
 */
package api2

import network.dto.CustomerDataRequest

/** Параметры заявки (паспорт, ФИО, место/дата рождения, выдача, пол) + платформа → CustomerDataRequest. */
class DalriDexOrderMapper(
    @JvmField val series: String,
    @JvmField val number: String,
    @JvmField val lastName: String,
    @JvmField val firstName: String,
    @JvmField val api: IdentificationApiImpl,
    @JvmField val middleName: String,
    @JvmField val birthPlace: String,
    @JvmField val issueDate: String,
    @JvmField val issuer: String,
    @JvmField val issuerCode: String,
    @JvmField val isMale: Boolean,
) : (String) -> CustomerDataRequest {
    /**
     * The string argument is not read. Fields go positionally in constructor order, except that
     * the platform is inserted fifth, between firstName and middleName, so a change to
     * CustomerDataRequest's parameter order would silently put values in the wrong fields.
     */
    override fun invoke(previous: String): CustomerDataRequest =
        CustomerDataRequest(
            series,
            number,
            lastName,
            firstName,
            api.config.platform,
            middleName,
            birthPlace,
            issueDate,
            issuer,
            issuerCode,
            isMale,
        )
}
