/*
 * Assembles an InvoiceRequest for a withdrawal from stored order fields, the provider token and
 * the configured platform.
 */
package api2

import network.dto.InvoiceRequest

/** Данные заявки (опции, сумма, валюта, реквизиты) + токен + платформа → InvoiceRequest. */
class WithdrawalRequestMapper(
    @JvmField val token: String,
    @JvmField val api: WithdrawalApiImpl,
    @JvmField val userId: String,
    @JvmField val options: List<String>,
    @JvmField val amount: String,
    @JvmField val currency: String,
    @JvmField val account: String,
    @JvmField val bank: String,
    @JvmField val purpose: String,
    @JvmField val comment: String,
    @JvmField val phone: String,
) : (String) -> InvoiceRequest {
    /**
     * Arguments are positional. The stored token comes first and the provider's token, fetched
     * fresh on each call, comes second. A constant false is third. Options and amount are wrapped
     * together in InvoiceChannel. The platform sits between currency and account, so reordering
     * InvoiceRequest's parameters would misplace these strings.
     */
    override fun invoke(previous: String): InvoiceRequest =
        InvoiceRequest(
            token,
            api.provider.token(),
            false,
            userId,
            InvoiceRequest.InvoiceChannel(options, amount),
            currency,
            api.config.platform,
            account,
            bank,
            purpose,
            comment,
            phone,
        )
}
