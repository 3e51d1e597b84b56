package mapper

import app.network.parsing.checkFieldPresent
import orders.VerificationOrderResponse

/** The id of the order just created. */
object CreateOrderMapper {
    fun map(response: VerificationOrderResponse): String = response.id.checkFieldPresent("id")
}
