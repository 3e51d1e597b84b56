package model

/**
 * Exhaustive when: a new MatchType value won't compile until listed here.
 */
fun MatchType.isExtended() = when(this){
    MatchType.LINE -> false
    MatchType.EXTENDED -> true
    MatchType.LIVE -> false
}
