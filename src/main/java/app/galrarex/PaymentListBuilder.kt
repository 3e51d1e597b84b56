/*
 * Merges server payment methods with remotely configured entries for one direction into a
 * filtered, ordered list of Payment. Each server payment first becomes a default Payment built
 * from the AppConfig.depositPayment template. The remote entries are then walked in sorted order:
 * each one either overrides the default with the same paymentId (case-insensitive) or, if allowed,
 * adds a new entry. Defaults that no remote entry names are appended last. Only enabled entries
 * whose conditions pass are kept, sorted by order.
 */
package app.galrarex

import com.welteza.app.model.Payment
import com.welteza.app.model.betCurrency
import com.welteza.app.model.getPaymentMinAmount
import app.config.ApiSettings
import app.config3.AppConfig
import app.mapper.PaymentMapper
import model.PaymentDirection
import app.repository.UserRepository2
import app.verification3.Payment2 as ServerPayment

/**
 * Keeps no state between calls; the repository supplies the user's bet currency for per-currency
 * limits, and ApiSettings supplies storageConfig.
 */
class PaymentListBuilder(
    private val userRepository: UserRepository2,
    private val remoteSettingsGetter: ApiSettings
) : PaymentMapper {

    override fun mapPayments(
        serverPayments: List<ServerPayment>,
        paymentDirection: PaymentDirection
    ): List<Payment> {
        val paymentSettings = remoteSettingsGetter.storageConfig
        val defaultPayment = AppConfig.depositPayment
        val remoteAdditionalPayments = when (paymentDirection) {
            PaymentDirection.DEPOSIT -> paymentSettings.depositRemotePayments
            PaymentDirection.WITHDRAWAL -> paymentSettings.withdrawalRemotePayments
        }
        // Splits entries by whether order is set; a group with no members yields an empty list
        // rather than null.
        val groupedRemotePayments = remoteAdditionalPayments.groupBy { it.order != null }
        val remotePayments = groupedRemotePayments[true] ?: emptyList()
        val customRemotePayments = groupedRemotePayments[false] ?: emptyList()
        val sortedOrderedRemotePayments = remotePayments
            .sortedWith(PaymentKeyComparator())

        // Remote payments without an explicit order come first, followed by the ordered ones
        val sortedRemotePayments = customRemotePayments + sortedOrderedRemotePayments

        val defaultPayments = mutableListOf<Payment>()
        // Default orders start after every remote slot. Example: with 2 remote entries and server
        // payments A, B, C, the defaults get 2, 3, 4, while remote entries use 0 and 1 from index,
        // so no two kept entries share an order.
        var defaultPaymentOrder = sortedRemotePayments.size
        serverPayments.forEach { serverPayment ->
            val id = serverPayment.id
            val minAmountDefault = getPaymentMinAmount(id, paymentDirection)
            // Takes the larger of the server minimum and the built-in minimum; for example, server
            // 5 and built-in 10 give 10. A null server minimum uses the built-in one.
            val minAmount =
                serverPayment.minAmount?.max(minAmountDefault) ?: minAmountDefault
            val maxAmount = serverPayment.maxAmount
            // The limit counts as exhausted only when storageConfig.isEnabled is set. With no
            // maximum it copies the template flag; otherwise it is true when the maximum is below
            // the minimum, for example max 8 and min 10.
            val limitExhausted = paymentSettings.isEnabled && when (maxAmount) {
                null -> defaultPayment.isLimitExhausted
                else -> maxAmount < minAmount
            }
            // Every default is enabled and has no images; its name, conditions and description
            // come from the template, and its accounts come from the server when present.
            defaultPayments.add(
                Payment(
                    order = defaultPaymentOrder++,
                    nameMap = defaultPayment.nameMap,
                    minAmount = minAmount,
                    maxAmount = maxAmount,
                    isEnabled = true,
                    paymentId = id,
                    conditions = defaultPayment.conditions,
                    imageUrlDark = null,
                    imageUrlLight = null,
                    descriptionMap = defaultPayment.descriptionMap,
                    webDisplayType = defaultPayment.webDisplayType,
                    isLimitExhausted = limitExhausted,
                    paymentDirection = paymentDirection,
                    isFavoritePayment = defaultPayment.isFavoritePayment,
                    accounts = serverPayment.accounts ?: defaultPayment.accounts
                )
            )
        }
        val paymentEntries = mutableListOf<Payment>()
        // Advances only when a remote entry is actually added, so skipped entries leave no gap in
        // the order.
        var index = 0
        sortedRemotePayments.forEach { remotePayment ->
            val matchDefaultPayment =
                defaultPayments.firstOrNull { it.paymentId.equals(remotePayment.paymentId, true) }
            when (matchDefaultPayment) {
                null -> {
                    // An unmatched remote entry is shown only when forcedDisplay is true, or, when
                    // forcedDisplay is null, when isAdditionalEnabled is true.
                    val forcedDisplay = remotePayment.forcedDisplay
                        ?: paymentSettings.isAdditionalEnabled
                    // Skips to the next remote entry without using an order index.
                    if (!forcedDisplay) return@forEach
                    val userCurrencyCode = userRepository.user.betCurrency.id
                    // Limits are looked up by the user's currency id; a missing map or currency
                    // gives null, which later falls back to the template.
                    val minAmount = remotePayment.minAmountCurrencyIdMap
                        ?.get(userCurrencyCode)
                    val maxAmount = remotePayment.maxAmountCurrencyIdMap
                        ?.get(userCurrencyCode)
                    // Limit exhaustion is computed from the remote limits only when both are
                    // present, and a non-null remote isLimitExhausted overrides the computed
                    // value.
                    val limitExhausted = paymentSettings.isEnabled && when {
                        minAmount != null && maxAmount != null -> maxAmount < minAmount
                        else -> defaultPayment.isLimitExhausted
                    }
                    // isEnabled defaults to false here, so an unmatched entry without an explicit
                    // isEnabled is dropped by the final filter.
                    paymentEntries.add(
                        Payment(
                            order = index++,
                            nameMap = remotePayment.nameMap,
                            minAmount = minAmount ?: defaultPayment.minAmount,
                            maxAmount = maxAmount ?: defaultPayment.maxAmount,
                            isEnabled = remotePayment.isEnabled ?: false,
                            paymentId = remotePayment.paymentId,
                            conditions = remotePayment.conditions ?: defaultPayment.conditions,
                            imageUrlDark = remotePayment.imageUrlDark
                                ?: defaultPayment.imageUrlDark,
                            imageUrlLight = remotePayment.imageUrlLight
                                ?: defaultPayment.imageUrlLight,
                            descriptionMap = remotePayment.descriptionMap
                                ?: defaultPayment.descriptionMap,
                            webDisplayType = remotePayment.webDisplayType
                                ?: defaultPayment.webDisplayType,
                            isLimitExhausted = remotePayment.isLimitExhausted ?: limitExhausted,
                            paymentDirection = paymentDirection,
                            isFavoritePayment = remotePayment.isFavoritePayment
                                ?: defaultPayment.isFavoritePayment,
                            accounts = defaultPayment.accounts
                        )
                    )
                }
                else -> {
                    // Each non-null remote field overrides the matched default field by field.
                    // Accounts always come from the default.
                    val matchPaymentCurrency = userRepository.user.betCurrency.id
                    val minAmount =
                        remotePayment.minAmountCurrencyIdMap?.get(matchPaymentCurrency)
                            ?: matchDefaultPayment.minAmount
                    val maxAmount =
                        remotePayment.maxAmountCurrencyIdMap?.get(matchPaymentCurrency)
                            ?: matchDefaultPayment.maxAmount
                    paymentEntries.add(
                        Payment(
                            order = index++,
                            nameMap = remotePayment.nameMap ?: matchDefaultPayment.nameMap,
                            minAmount = minAmount,
                            maxAmount = maxAmount,
                            isEnabled = remotePayment.isEnabled ?: matchDefaultPayment.isEnabled,
                            paymentId = remotePayment.paymentId,
                            conditions = remotePayment.conditions ?: matchDefaultPayment.conditions,
                            imageUrlDark = remotePayment.imageUrlDark
                                ?: matchDefaultPayment.imageUrlDark,
                            imageUrlLight = remotePayment.imageUrlLight
                                ?: matchDefaultPayment.imageUrlLight,
                            descriptionMap = remotePayment.descriptionMap
                                ?: matchDefaultPayment.descriptionMap,
                            webDisplayType = remotePayment.webDisplayType
                                ?: matchDefaultPayment.webDisplayType,
                            isLimitExhausted = remotePayment.isLimitExhausted
                                ?: matchDefaultPayment.isLimitExhausted,
                            paymentDirection = paymentDirection,
                            isFavoritePayment = remotePayment.isFavoritePayment
                                ?: matchDefaultPayment.isFavoritePayment,
                            accounts = matchDefaultPayment.accounts
                        )
                    )
                }
            }
        }
        // Defaults that no remote entry names keep the order values they were given, so they sort
        // after the remote entries.
        val missedPayments = defaultPayments.filter {
            sortedRemotePayments.none { remotePayment ->
                remotePayment.paymentId.equals(it.paymentId, true)
            }
        }
        paymentEntries.addAll(missedPayments)
        // Removes disabled entries and entries whose conditions.check() fails, then sorts the rest
        // by order.
        return paymentEntries
            .filter { it.isEnabled && it.conditions.check() }
            .sortedWith(PaymentOrderComparator())
    }
}
