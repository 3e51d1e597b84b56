/*
 * Carries one web payment: the page url, the fail, return and success urls, an optional postponed
 * url, the display type and the direction. Amount and paymentId are private but still take part in
 * the generated equality and toString.
 */
package com.welteza.app.model

import java.io.Serializable
import model.PaymentDirection

data class PaymentRequest(
    val url: String,
    private val amount: String,
    private val paymentId: String,
    val failUrl: String,
    val returnUrl: String,
    val successUrl: String,
    val postponedUrl: String?,
    val webDisplayType: WebDisplayType,
    val paymentDirection: PaymentDirection
) : Serializable
