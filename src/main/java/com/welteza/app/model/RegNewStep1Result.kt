/*
 * Serializable pairing of a registration order with the message id that goes with it.
 */
package com.welteza.app.model

import java.io.Serializable

data class RegNewStep1Result(
    val regOrder: RegOrder,
    val messageId: String,
) : Serializable
