package mapper

import app.network.parsing.checkFieldPresent
import orders.VerificationOrderResponse
import verification3.VerificationOrderState
import verification3.VerificationStatus

/** The order's state; an unknown status counts as PROCESSING, as the stored process does. */
object VerificationStateMapper {
    fun map(response: VerificationOrderResponse): VerificationOrderState = VerificationOrderState(
        id = response.id.checkFieldPresent("id"),
        reason = response.reason,
        status = VerificationStatus.entries.firstOrNull { it.name.equals(response.status, ignoreCase = true) }
            ?: VerificationStatus.PROCESSING,
    )
}
