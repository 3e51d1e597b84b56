/*
 * Pairs a required screen with an optional previous screen in serializable form.
 */
package com.welteza.app.model

import java.io.Serializable

data class ExpressSystemAnalyticsBundle(
    val from: Screen?,
    val screen: Screen,
) : Serializable
