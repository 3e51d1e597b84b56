/*
 * Wraps the receiver Referral in an about-referral screen bundle.
 */
package com.welteza.app.model

import model.Referral

fun Referral.toAboutReferralScreenBundle() = AboutReferralScreenBundle(this)
