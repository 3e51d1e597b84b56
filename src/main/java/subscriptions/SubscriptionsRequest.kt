package subscriptions

/** Body of the "Online.GetSubscriptionsByLogin" sync operation (GalvenorApiImpl.fetchMethods). */
class SubscriptionsRequest(val params: Params) {
    class Params(val login: Login)
    class Login(val login: String)
}
