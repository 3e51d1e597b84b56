/*
 * Merges a server-sent list of payment rows for one direction into the payment methods already
 * held in AppConfig.paymentSettings. mergePaymentMethods reads the stored deposit or withdrawal
 * list and overlays each raw row on the stored entry with the same id. It also keeps stored
 * entries that no row mentioned. A field missing from a row falls back to the stored entry's
 * value, then to a fixed default where one exists.
 */
package app.config2

import app.util.toNonNullMap
import app.config3.AppConfig
import model.PaymentDirection
import com.welteza.app.model.WebDisplayType
import app.settings.AdditionalRemotePayment
import app.settings.RemotePayment
import com.welteza.app.util.MapUtils

object PaymentMethods {

    /**
     * The result lists rows first, in input order, then unmatched stored entries, and only active
     * entries survive. Example: stored ids card and wallet with rows [CARD with order 5] gives
     * CARD (order 5, other fields from card) followed by wallet.
     */
    fun mergePaymentMethods(
        newPayments: List<Any>?,
        paymentDirection: PaymentDirection
    ): ArrayList<RemotePayment> {
        val paymentSettings = AppConfig.paymentSettings
        // Copied into a fresh ArrayList so the removals below leave the configured list untouched.
        val oldPayments = when (paymentDirection) {
            PaymentDirection.DEPOSIT -> {
                ArrayList(paymentSettings.depositRemotePayments)
            }
            PaymentDirection.WITHDRAWAL -> {
                ArrayList(paymentSettings.withdrawalRemotePayments)
            }
        }
        // With no rows, the stored copy is returned as is, without the isActive filter applied at
        // the end.
        if (newPayments == null) return oldPayments
        val result = mutableListOf<RemotePayment>()
        newPayments.forEach { rowPayment ->
            val paymentJsonMap = MapUtils.toMapOrNull(rowPayment) ?: return@forEach

            val stringConditions = MapUtils.toMapOrNull(paymentJsonMap["conditions"])
            // Rows that are not maps or lack a string id are skipped.
            val id = MapUtils.toStringOrNull(paymentJsonMap["id"]) ?: return@forEach
            val oldPayment =
                oldPayments.firstOrNull { payment -> payment.paymentId.equals(id, ignoreCase = true) }
            // Removing the match stops it from being appended again at the end. A later row with
            // the same id then finds nothing and gets no stored fallbacks.
            oldPayment?.let { oldPayments.remove(it) }
            val order = MapUtils.toIntegerOrNull(paymentJsonMap["order"]) ?: oldPayment?.order
            val name = MapUtils.toStringMapOrNull(paymentJsonMap["name"]) ?: oldPayment?.nameMap
            val isActive = MapUtils.toBooleanOrNull(paymentJsonMap["is_active"])
                ?: oldPayment?.isActive
                ?: true
            val enabled = MapUtils.toBooleanOrNull(paymentJsonMap["enabled"]) ?: oldPayment?.isEnabled
            val conditions = if (stringConditions != null) {
                AvailabilityConditionParser.parseAvailabilityCondition(stringConditions.toNonNullMap(), null)
            } else oldPayment?.conditions
            val imageUrlDark = MapUtils.toStringOrNull(paymentJsonMap["image_url_dark"]) ?: oldPayment?.imageUrlDark
            val imageUrlLight = MapUtils.toStringOrNull(paymentJsonMap["image_url_light"]) ?: oldPayment?.imageUrlLight
            // Without a row value or a stored value, forcedDisplay follows the global
            // isAdditionalEnabled flag.
            val forcedDisplay = MapUtils.toBooleanOrNull(paymentJsonMap["forced_display"]) ?: oldPayment?.forcedDisplay ?: AppConfig.paymentSettings.isAdditionalEnabled
            val descriptions = MapUtils.toStringMapOrNull(paymentJsonMap["description"]) ?: oldPayment?.descriptionMap
            val webDisplayType = WebDisplayType.getBy(MapUtils.toStringOrNull(paymentJsonMap["opening"])) ?: oldPayment?.webDisplayType
            val isLimitExhausted = MapUtils.toBooleanOrNull(paymentJsonMap["is_limit_exhausted"]) ?: oldPayment?.isLimitExhausted
            val isFavoritePayment = MapUtils.toBooleanOrNull(paymentJsonMap["enabled_favorite"]) ?: oldPayment?.isFavoritePayment
            // Keys are currency ids sent as strings. A key that is not an integer string makes
            // toInt throw NumberFormatException, which propagates out of this method.
            val maxAmountCurrencyIdMap =
                MapUtils.toStringDecimalMap(paymentJsonMap["max_amount"])?.mapKeys { it.key.toInt() } ?: oldPayment?.maxAmountCurrencyIdMap
            val minAmountCurrencyIdMap =
                MapUtils.toStringDecimalMap(paymentJsonMap["min_amount"])?.mapKeys { it.key.toInt() } ?: oldPayment?.minAmountCurrencyIdMap
            // Always a new default instance, never carried over from the stored entry.
            val additionalRemotePayment = AdditionalRemotePayment()

            result.add(
                RemotePayment(
                    order = order,
                    nameMap = name,
                    isActive = isActive,
                    paymentId = id,
                    isEnabled = enabled,
                    conditions = conditions,
                    imageUrlDark = imageUrlDark,
                    imageUrlLight = imageUrlLight,
                    forcedDisplay = forcedDisplay,
                    descriptionMap = descriptions,
                    webDisplayType = webDisplayType,
                    paymentDirection = paymentDirection,
                    isLimitExhausted = isLimitExhausted,
                    isFavoritePayment = isFavoritePayment,
                    maxAmountCurrencyIdMap = maxAmountCurrencyIdMap,
                    minAmountCurrencyIdMap = minAmountCurrencyIdMap,
                    additionalRemotePayment = additionalRemotePayment
                )
            )
        }
        result.addAll(oldPayments)
        return ArrayList(result.filter { it.isActive })
    }
}
