/*
 * Lists the ways a user can sign in, each tied to a fixed lowercase string sent as its analytics
 * value.
 */
package com.welteza.app.model

enum class LoginBy(val analyticsValue: String) {
    SESSION("session"),
    PIN_CODE("pin_code"),
    BIOMETRICS("biometrics"),
    PHONE_AND_SMS("phone_sms"),
    PHONE_AND_PUSH("phone_push"),
    PHONE_AND_PASSWORD("phone_password"),
    LOGIN_AND_PASSWORD("login_password"),
    EMAIL_AND_PASSWORD("email_password")
}
