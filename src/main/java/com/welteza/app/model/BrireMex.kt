/*
 * Serializable group of top championships with a title and weight, plus their distinct sports.
 */
package com.welteza.app.model

import model.Sport
import java.io.Serializable

data class BrireMex(
        val list: List<TopChampionship>,
        val title: String,
        val weight: Int
) : Serializable {

    val uniqueSports: List<Sport> = list.map { it.sport }.distinct()

}
