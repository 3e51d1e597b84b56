/*
 * Fetches the bind result for the userId held at construction and turns the response into a
 * BindResult. The method string is resolved to an IdentMethod, and each reported error becomes an
 * IdentificationError that keeps its raw fields next to their mapped enums.
 */
package api2

import app.network.parsing.checkFieldPresent
import app.verification3.BindResult
import app.verification3.IdentMethod
import app.verification3.IdentificationError
import app.verification3.OrderRejectionDetail
import app.verification3.OrderRejectionReason
import network.dto.PlatformRequest

internal class BindResultSuspend(
    private val api: FastIdentificationApiImpl,
    private val userId: String,
) : suspend (PlatformRequest, String) -> BindResult {
    override suspend fun invoke(
        request: PlatformRequest,
        token: String
    ): BindResult {
        val response = api.retrofitApi.getBindResult(userId, request, token)
        // The raw method string goes through IdentMethod.fromValue first, so checkFieldPresent
        // sees the mapped value under the name "method".
        val identMethod = response.method.let(IdentMethod::fromValue).checkFieldPresent("method")
        // A null errors list gives an empty list. After mapping, entries whose reason, source and
        // duplicateCustomer are all null are dropped.
        return BindResult(
            identMethod = identMethod,
            identificationErrorList = response.errors?.map {
                // A reason or source that fromValue does not recognise maps to OTHER, while the
                // raw string stays in reason or source.
                IdentificationError(
                    reason = it.reason,
                    source = it.source,
                    duplicateCustomer = it.duplicateCustomer,
                    orderRejectionReason = OrderRejectionReason.fromValue(it.reason)
                        ?: OrderRejectionReason.OTHER,
                    orderRejectionDetail = OrderRejectionDetail.fromValue(it.source)
                        ?: OrderRejectionDetail.OTHER,
                )
            }?.filter { it.reason != null || it.source != null || it.duplicateCustomer != null }
                .orEmpty()
        )
    }

}
