/*
 * Turns the exception's code string into a CpsErrorCode, or null.
 */
package com.welteza.app.model

import com.work.networkext.exceptions.BaseNetworkException

fun BaseNetworkException.cpsErrorCode(): CpsErrorCode? {
    return CpsErrorCode.create(codeString)
}
