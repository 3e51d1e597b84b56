/*
 * Holds a visibility flag and a drawable resource id, and is Java-serializable.
 */
package com.welteza.app.model

import java.io.Serializable

data class QuickLoginState(
    val isVisible: Boolean,
    val iconResId: Int
) : Serializable
