/*
 * Builds list rows for a payment picker: fixed placeholder rows, payment methods ordered with the
 * selected one marked, and up to seven amount chips within the chosen payment's limits.
 */
package paymentSelection

import com.welteza.app.model.LocalFavouritePayment
import com.welteza.app.model.Payment
import adapter.FlexibleItem
import app.payment.list.AmountChipItem
import app.payment.list.PaymentItem
import app.payment.list.PaymentLoadItem
import app.settings.items.CrutchPointItem
import model.PaymentDirection
import java.math.BigDecimal

class DefaultPaymentItemsProvider : PaymentItemsProvider {

    /**
     * Ascending fallback chip amounts, used in this order when fewer than seven saved amounts fit
     * the payment's limits.
     */
    private val presetAmounts = listOf(
        BigDecimal("100"),
        BigDecimal("500"),

        BigDecimal("1000"),
        BigDecimal("3000"),
        BigDecimal("5000"),
        BigDecimal("8000"),

        BigDecimal("10000"),
        BigDecimal("15000"),
        BigDecimal("20000"),
        BigDecimal("30000"),
        BigDecimal("40000"),
        BigDecimal("50000"),
        BigDecimal("100000"),
        BigDecimal("200000"),
        BigDecimal("300000"),
        BigDecimal("400000"),
        BigDecimal("500000"),
        BigDecimal("600000"),
    )

    /**
     * Placeholder rows with counts one to three; getItems returns this same list instance every
     * time.
     */
    private val presetItems: List<FlexibleItem> = listOf(
        PaymentLoadItem(placeholderCount = 1),
        PaymentLoadItem(placeholderCount = 2),
        PaymentLoadItem(placeholderCount = 3),
    )

    override fun getItems(): List<FlexibleItem> {
        return presetItems
    }

    override fun buildPaymentItems(
        selected: Payment,
        payments: List<Payment>,
        isDisabled: Boolean,
        localFavouritePayment: LocalFavouritePayment,
    ): ArrayList<FlexibleItem> {
        val favoritePayments = mutableListOf<Payment>()
        val remainingPayments = mutableListOf<Payment>()
        // If several payments match the stored id, the last one wins and the earlier matches
        // appear in no list.
        var savedPayment: Payment? = null
        // предзаполняем три категории платежных систем: избранные, сохраненная, остальные
        payments.forEach {
            if (it.isFavoritePayment) {
                favoritePayments.add(it)
            } else {
                // Non-favourite payments of any other direction are dropped from the result.
                when (it.paymentDirection) {
                    PaymentDirection.DEPOSIT -> {
                        if (it.paymentId == localFavouritePayment.depositPaymentId) {
                            savedPayment = it
                        } else {
                            remainingPayments.add(it)
                        }
                    }
                    PaymentDirection.WITHDRAWAL -> {
                        if (it.paymentId == localFavouritePayment.withdrawalPaymentId) {
                            savedPayment = it
                        } else {
                            remainingPayments.add(it)
                        }
                    }
                    else -> Unit
                }
            }
        }

        // объединяем категории в один список
        val sortedPayments = mutableListOf<Payment>().apply {
            // Favourites come first, then the saved payment, then the rest, each group in input
            // order.
            addAll(favoritePayments)
            if (savedPayment != null) {
                add(savedPayment!!)
            }
            addAll(remainingPayments)
        }

        return arrayListOf<FlexibleItem>().apply {
            // A CrutchPointItem always leads the list; each PaymentItem gets true only when its
            // paymentId equals the selected one's, and the negation of isDisabled.
            add(CrutchPointItem)
            sortedPayments.forEach { payment ->
                add(PaymentItem(payment, payment.paymentId == selected.paymentId, !isDisabled))
            }
        }
    }

    override fun buildAmountItems(
        payment: Payment,
        isDisabled: Boolean,
        savedAmounts: List<BigDecimal>,
    ): ArrayList<FlexibleItem> {

        // With a null maxAmount the upper test compares against amount plus one and always passes,
        // leaving only the minimum as a bound.
        fun Payment.isCompatibleAmount(amount: BigDecimal): Boolean =
            amount >= minAmount && amount <= (maxAmount ?: (amount + BigDecimal.ONE))

        val savedCompatibleAmounts = savedAmounts.filter { payment.isCompatibleAmount(it) }
        val chippedSavedAmounts = savedCompatibleAmounts.take(7)
        // Presets fill the slots left by saved amounts and skip values already taken; BigDecimal
        // equality also compares scale. Example: min 1000, max 50000, saved [200, 5000, 7000]
        // keeps 5000 and 7000, then adds presets 1000, 3000, 8000, 10000, 15000.
        val chippedPresetAmounts = if (chippedSavedAmounts.size < 7) {
            presetAmounts
                .filter { payment.isCompatibleAmount(it) && !chippedSavedAmounts.contains(it) }
                .take(7 - chippedSavedAmounts.size)
        } else {
            emptyList()
        }

        // Presets precede saved amounts, so the example yields 1000, 3000, 8000, 10000, 15000,
        // 5000, 7000.
        val fixedAmounts = (chippedPresetAmounts + chippedSavedAmounts)
        return fixedAmounts.map { amount -> AmountChipItem(amount, !isDisabled) } as ArrayList<FlexibleItem>
    }

}
