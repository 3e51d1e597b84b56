/*
 * Category ID with an optional map of description strings, Java-serializable.
 */
package com.welteza.app.model

import java.io.Serializable

data class CategoryInfo(
    val id: Int,
    val description: Map<String, String>?
) : Serializable
