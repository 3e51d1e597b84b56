/*
 * Extension calling deleteAllMatches for the key with makeSimpleRequest's request id.
 */
package adminapi.impl

import app.request.LoginRequest

suspend inline fun SubscriptionApiImpl.unsubscribeAll(key: String) = makeSimpleRequest {
    subscriptionRetrofitApi.deleteAllMatches(LoginRequest(key), it)
}
