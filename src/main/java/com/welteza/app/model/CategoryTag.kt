/*
 * Groups a set of distinct category IDs under one sport, with an optional name map.
 */
package com.welteza.app.model

import java.io.Serializable

data class CategoryTag(
    val name: Map<String, String>?,
    val sportId: Int,
    val categoryIdList: Set<Int>
) : Serializable
