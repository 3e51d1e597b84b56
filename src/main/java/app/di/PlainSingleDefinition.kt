package app.di

import app.galrarex.SubscriptionMapper

/**
 * SubscriptionMapper has no dependencies; scope and parameters go unused.
 */
val PlainSingleDefinition: Function2<u30.a_2, r30.a_2, SubscriptionMapper>
get() = { scope, it ->
    SubscriptionMapper()
}
