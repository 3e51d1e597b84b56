/*
 * Serializable pair holding a stake together with a match.
 */
package com.welteza.app.model

import java.io.Serializable
import model.Match
import model.Stake

data class OrdinarItem(
    val stake: Stake,
    val match: Match,
) : Serializable
