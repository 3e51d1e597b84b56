/*
 * The two channels a code can go through: push or SMS.
 */
package com.welteza.app.model

enum class SendCodeType {
    PUSH, SMS
}
