/*
 * Turns a payment into a display list: the title item comes first, then one used-payment item for
 * each entry of payment.accounts, in the same order.
 */
package app.payment

import adapter.FlexibleItem
import com.welteza.app.model.Payment
import app.payment.mapper.PaymentItemsMapper
import app.ui.paymentused.PaymentUsedItem
import app.ui.paymentused.PaymentUsedTitleItem

class PaymentItemsBuilder : PaymentItemsMapper {

    /**
     * This is created once per builder, so every list that builder returns holds this same header
     * instance.
     */
    val headerItem = PaymentUsedTitleItem()

    override fun buildItems(payment: Payment): ArrayList<FlexibleItem> {
        val list = ArrayList<FlexibleItem>()
        list.add(headerItem)

        val paymentItems = payment.accounts.map {
            PaymentUsedItem(paymentUsed = it)
        }

        list.addAll(paymentItems)

        return list
    }
}
