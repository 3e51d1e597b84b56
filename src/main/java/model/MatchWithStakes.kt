/*
 * Bundles one match with the list of stakes that go with it.
 */
package model

import java.io.Serializable

data class MatchWithStakes(val match: Match, val stakes: List<Stake>) : Serializable
