/*
 * Bundles matches with their stakes and a set of Long ids, Java-serializable.
 */
package model

import java.io.Serializable

data class LiveMatches(val matches: List<MatchWithStakes>, val whoHasLinked: Set<Long>) : Serializable {
}
