package subscriptions

/** Body of the "Online.EditSubscriptionsByLogin" sync operation: one mode/channel pair and its new state. */
class EditSubscriptionsRequest(val params: Params) {
    class Params(val login: Login, val subscriptions: List<Subscription>)
    class Login(val login: String)
    class Subscription(val mode: String?, val channel: String, val subscribed: Boolean)
}
