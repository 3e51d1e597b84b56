/*
 * Serializable language entry with id, name, sort order and matching Language.
 */
package com.welteza.app.model

import model.Language
import java.io.Serializable

data class ServerLanguage(
    val id: Int,
    val name: String,
    val order: Int,
    val language: Language
) : Serializable
