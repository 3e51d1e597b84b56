package app.payment.mapper

import com.welteza.app.model.Payment
import app.payment.list.AmountChipItem
import java.util.ArrayList

/**
 * Builds the amount chip items for one Payment as a mutable list.
 */
interface PaymentItemsMapper {
    fun buildItems(payment: Payment): ArrayList<AmountChipItem>
}
