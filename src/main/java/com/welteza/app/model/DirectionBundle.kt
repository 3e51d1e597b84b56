/*
 * Pairs a host type with a direction string as one value.
 */
package com.welteza.app.model

data class DirectionBundle(val hostType: HostType, val direction: String)
