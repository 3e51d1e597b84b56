package app.mappers

import app.profile.dto.ChannelsResponse
import app.verification3.Payment2
import app.verification3.PaymentAccount

/** The payment channels of a deposit or withdrawal channels response; a channel without a name is left out. */
object ChannelsMapper {
    fun map(response: ChannelsResponse): List<Payment2> = response.channels.orEmpty().mapNotNull { channel ->
        Payment2(
            channel.channel ?: return@mapNotNull null,
            channel.minAmount?.toBigDecimalOrNull(),
            channel.maxAmount?.toBigDecimalOrNull(),
            channel.used?.mapNotNull { PaymentAccount(it.accountCode ?: return@mapNotNull null, it.accountName.orEmpty()) },
        )
    }
}
