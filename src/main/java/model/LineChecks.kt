package model

/**
 * Only EXTENDED counts as extended.
 */
fun MatchType.isExtended() = when(this){
    MatchType.LINE -> false
    MatchType.EXTENDED -> true
    MatchType.LIVE -> false
    else -> false
}
