/*
 * Exposes three optional captcha strings: two tokens and an app ID.
 */
package com.welteza.app.model

interface Captcha {
    val hsmToken: String?
    val hsmAppId: String?
    val gsmToken: String?
}
