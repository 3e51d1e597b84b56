/*
 * Suspending function that sends a PersonNameRequest to the INN service and returns the INN it
 * finds.
 */
package api2

import network.dto.PersonNameRequest
import app.network.parsing.requireNotBlank

/**
 * Запрос поиска ИНН.
 */
class FindInnContinuation(@JvmField val api: InnApiImpl) : suspend (PersonNameRequest, String) -> String {
    override suspend operator fun invoke(request: PersonNameRequest, xRequestId: String): String {
        val inn = api.innApi.checkInn(request, xRequestId).inn
        // The null-or-blank check runs before returning, and orEmpty only satisfies the non-null
        // String return type.
        requireNotBlank(inn, "inn")
        return inn.orEmpty()
    }
}
