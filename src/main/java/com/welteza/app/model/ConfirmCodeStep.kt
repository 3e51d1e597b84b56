/*
 * The two stages of a code confirmation: requesting a code, then entering it.
 */
package com.welteza.app.model

enum class ConfirmCodeStep {

    REQUEST_CODE,
    ENTER_CODE
}
