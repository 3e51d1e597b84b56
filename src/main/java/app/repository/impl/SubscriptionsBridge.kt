package app.repository.impl

import com.welteza.app.model.SubscriptionData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Hands the subscriptions repository's latest state on to the setting models. */
class SubscriptionsBridge {
    val subscriptionsMutableState = MutableStateFlow<SubscriptionData?>(null)
    val subscriptions: StateFlow<SubscriptionData?> get() = subscriptionsMutableState
}
