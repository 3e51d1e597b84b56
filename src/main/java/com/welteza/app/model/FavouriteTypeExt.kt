package com.welteza.app.model

val FavouriteType.subscriptionClickType: SubscriptionClickType
    get() {
        // The when is exhaustive, so adding a FavouriteType fails compilation until it is mapped
        // here.
        return when (this) {
            FavouriteType.LITE -> SubscriptionClickType.SUBSCRIPTION_MAIN
            FavouriteType.FULL -> SubscriptionClickType.SUBSCRIPTION_ALL
            FavouriteType.FAVOURITE -> SubscriptionClickType.FAVOURITES
        }
    }

/** The call form the favourite popups' click actions use for [subscriptionClickType]. */
@JvmName("subscriptionClickTypeOf")
fun FavouriteType.getSubscriptionClickType(): SubscriptionClickType = subscriptionClickType
