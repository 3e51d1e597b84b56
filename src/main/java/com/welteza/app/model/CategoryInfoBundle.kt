/*
 * Category name and description as plain strings, Java-serializable.
 */
package com.welteza.app.model

import java.io.Serializable

data class CategoryInfoBundle(
    val name: String,
    val description: String
) : Serializable
