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
