/*
 * Wraps one Referral as a Serializable screen argument.
 */
package com.welteza.app.model

import java.io.Serializable

import model.Referral

data class AboutReferralScreenBundle(val referral: Referral) : Serializable
