package app.settings

import com.welteza.app.model.AvailabilityCondition
import com.welteza.app.model.WebDisplayType
import model.PaymentDirection
import java.io.Serializable
import java.math.BigDecimal

/**
 * Nullable Boolean flags keep "absent" distinct from false. Amount maps use Int currency ids as
 * keys, unlike the string keys in ZalriTix.
 */
data class RemotePayment(
    val order: Int?,
    val nameMap: Map<String, String>?,
    val isActive: Boolean,
    val paymentId: String,
    val isEnabled: Boolean?,
    val conditions: AvailabilityCondition?,
    val imageUrlDark: String?,
    val imageUrlLight: String?,
    val forcedDisplay: Boolean?,
    val descriptionMap: Map<String, String>?,
    val webDisplayType: WebDisplayType?,
    val paymentDirection: PaymentDirection,
    val isLimitExhausted: Boolean?,
    val isFavoritePayment: Boolean?,
    val maxAmountCurrencyIdMap: Map<Int, BigDecimal>?,
    val minAmountCurrencyIdMap: Map<Int, BigDecimal>?,
    val additionalRemotePayment: AdditionalRemotePayment?,
) : Serializable
