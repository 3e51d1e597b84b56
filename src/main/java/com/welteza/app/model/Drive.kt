/*
 * Serializable data: a timestamp plus a winners table of drawings.
 */
package com.welteza.app.model

import java.io.Serializable

data class Drive(
    val timestamp: Long,
    val winnersTable: SytaLio,
) : Serializable
