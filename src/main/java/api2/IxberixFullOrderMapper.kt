/*
 * Builds a PersonRequest from a stored FullIdentOrder, adding the configured platform.
 */
package api2

import network.dto.PersonRequest
import app.verification3.FullIdentOrder

/** Данные заявки на Госуслуги (имя + документ) + платформа → PersonRequest. */
class IxberixFullOrderMapper(
    @JvmField val order: FullIdentOrder,
    @JvmField val api: IdentificationApiImpl,
) : (String) -> PersonRequest {
    override fun invoke(previous: String): PersonRequest {
        // The platform is read when invoked, not at construction.
        val platform = api.config.platform
        val document = order.document
        return PersonRequest(
            platform,
            order.firstName,
            order.lastName,
            order.patronymic,
            PersonRequest.PersonDocument(document.type, document.number, document.series),
        )
    }
}
