/*
 * Wraps a server subscription together with separate local active and enabled flags.
 */
package com.welteza.app.model

import java.io.Serializable
import subscription.ServerSubscription

data class LocalSubscription(
    val isActive: Boolean,
    val isEnabled: Boolean,
    val serverSubscription: ServerSubscription,
) : Serializable
