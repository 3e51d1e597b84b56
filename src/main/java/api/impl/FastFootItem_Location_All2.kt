package api.impl

internal object FastFootItem_Location_All2 : (Pair<Long, Int>) -> String {
    /**
     * Gives the match id of a (match id, type) point, as MatchTypesMapper sends only the ids.
     */
    override fun invoke(point: Pair<Long, Int>): String = point.first.toString()
}
