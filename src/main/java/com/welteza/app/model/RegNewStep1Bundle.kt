/*
 * Serializable holder for the optional promo code, code-check result and initial credential value.
 */
package com.welteza.app.model

import java.io.Serializable

data class RegNewStep1Bundle(
    val promoCode: String?,
    val checkCodeResult: CheckCodeResult?,
    val initCredentialValue: String?,
) : Serializable
