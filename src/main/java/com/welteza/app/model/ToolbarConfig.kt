/*
 * Holds three toolbar visibility flags, each off by default.
 */
package com.welteza.app.model

import java.io.Serializable

data class ToolbarConfig(
    val menuBottomHidden: Boolean = false,
    val backButtonVisible: Boolean = false,
    val supportButtonVisible: Boolean = false,
) : Serializable
