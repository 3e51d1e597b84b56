/*
 * Manages match subscriptions for a login through SubscriptionsApi, and makeSimpleRequest supplies
 * the token for each call. Subscribing posts one request. Removal uses the same delete endpoint
 * with either one match id or a bracketed id list, or a separate delete-all call. Listing turns
 * the server records into Subscription values.
 */
package adminapi.impl

import app.network.api.SubscriptionsApi
import app.httpdata.HttpDataStorage
import app.httpdata.SimpleApi
import app.model2.Subscription
import app.request.LoginRequest
import app.request.MatchPushRequest
import app.request.MatchRequest
import app.request.UserRequest

class SubscriptionApiImpl internal constructor(
    httpDataStorage: HttpDataStorage,
    val subscriptionRetrofitApi: SubscriptionsApi
) : SimpleApi(httpDataStorage) {

    suspend fun subscribe(
        login: String,
        packageId: String,
        v23: Int,
        matchId: Long,
        subMatchId: Long,
        type: String,
        notify_seconds: Long,
        notify_type: String,
        sub_match_name: String,
        sub_id: String,
        oper: String,
        notify_sound_name: String,
        notify_trigger_type: Long,
    ) {
        // Arguments are passed by position, and notify_type goes after sub_id in the request, not
        // where it sits among this method's parameters.
        makeSimpleRequest { token ->
            subscriptionRetrofitApi.postMatches(
                MatchPushRequest(
                    login,
                    packageId,
                    v23,
                    matchId,
                    subMatchId,
                    type,
                    notify_seconds,
                    sub_match_name,
                    sub_id,
                    notify_type,
                    oper,
                    notify_sound_name,
                    notify_trigger_type
                ),
                token
            )
        }
    }

    suspend fun unsubscribe(matchId: Long, subMatchId: String) {
        // The match id is sent as its decimal string, in the same field that unsubscribeByIds
        // fills with a list.
        makeSimpleRequest { token ->
            subscriptionRetrofitApi.deleteMatches(MatchRequest(subMatchId, matchId.toString()), token)
        }
    }

    suspend fun unsubscribeByIds(
        subMatchId: String,
        ids: List<Long>
    ) {
        // Builds a comma-separated list in brackets with no spaces, so ids 3 and 7 give "[3,7]"
        // and an empty list gives "[]".
        val str = buildString {
            append("[")
            ids.forEachIndexed { index, id ->
                append(id)
                if (index != ids.lastIndex)
                    append(",")
            }
            append("]")
        }
        makeSimpleRequest { token ->
            subscriptionRetrofitApi.deleteMatches(MatchRequest(subMatchId, str), token)
        }

    }

    suspend fun unsubscribeAll(login: String) {
        makeSimpleRequest { token ->
            subscriptionRetrofitApi.deleteAllMatches(LoginRequest(login), token)
        }
    }

    /**
     * Records with an unknown type, or a missing or non-numeric match id, are dropped, and a null
     * response or null data gives an empty list.
     */
    suspend fun getSubscriptions(login: String) = makeSimpleRequest { token ->
        subscriptionRetrofitApi.getAllMatches(UserRequest(login), token)
            ?.data
            ?.mapNotNull {
                // Type matching ignores case and surrounding spaces, so " Lite " maps to LITE.
                Subscription(
                    when(it.type?.lowercase()?.trim()) {
                        "full" -> Subscription.SubscriptionType.FULL
                        "lite" -> Subscription.SubscriptionType.LITE
                        "favorite" -> Subscription.SubscriptionType.FAVOURITE
                        else -> null
                    } ?: return@mapNotNull null,
                    it.matchId?.toLongOrNull() ?: return@mapNotNull null
                )
            } ?: emptyList()
    }
}
