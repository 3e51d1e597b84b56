package app.payment.mapper

import com.welteza.app.model.Payment
import adapter.FlexibleItem
import java.util.ArrayList

/**
 * Builds the list items for one Payment (its used accounts) as a mutable list.
 */
interface PaymentItemsMapper {
    fun buildItems(payment: Payment): ArrayList<FlexibleItem>
}
