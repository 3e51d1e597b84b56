package app.api.request

import oc.b_2

/**
 * favIds, sportId and matchId may each be null; action, session and platform are never null and
 * are set in init.
 */
class FavoritesActionRequest(
    action: String,
    @field:b_2("fav_ids") private val favIds: String?,
    @field:b_2("sport_id") private val sportId: Int?,
    @field:b_2("match_id") private val matchId: Long?,
    session: String,
    platform: String,
    @field:b_2("lang_id") private val langId: Int
) {
    @field:b_2("action")
    private val action: String
    @field:b_2("session")
    private val session: String
    @field:b_2("platforma")
    private val platform: String

    init {
        this.action = action
        this.session = session
        this.platform = platform
    }
}
