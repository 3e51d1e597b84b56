/*
 * Serializable key and value pair, with both parts held as strings.
 */
package com.welteza.app.model

import java.io.Serializable

data class SettingModel(
    val key: String,
    val value: String,
) : Serializable
