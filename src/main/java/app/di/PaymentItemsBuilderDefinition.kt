/*
 * Creates a PaymentItemsBuilder, which takes no dependencies, each time Koin runs this definition.
 */
package app.di

import app.payment.PaymentItemsBuilder
import org.koin.core.definition.Definition

internal val PaymentItemsBuilderDefinition: Definition<PaymentItemsBuilder> = {

    PaymentItemsBuilder()
}
