/*
 * Groups a championship with its sport and top matches. Java serialization succeeds only if the
 * list and its contents are Serializable too.
 */
package com.welteza.app.model

import java.io.Serializable
import model.Championship
import model.Sport

data class TopChampionship(
    val id: Long,
    val sport: Sport,
    val matches: List<TopMatch>,
    val championship: Championship
) : Serializable
