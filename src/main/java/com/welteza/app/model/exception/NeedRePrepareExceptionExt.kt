/*
 * Turns a BaseNetworkException into a NeedRePrepareException by copying its code, message, body
 * and error fields and attaching the given bundle, while JvmName fixes the Java class name.
 */
@file:JvmName("NeedRePrepareExceptionKt")

package com.welteza.app.model.exception

import com.welteza.app.model.RePrepareExceptionBundle
import com.work.networkext.exceptions.BaseNetworkException

fun BaseNetworkException.toNeedRePrepareException(bundle: RePrepareExceptionBundle): NeedRePrepareException {
    return NeedRePrepareException(
        code = code,
        msg = msg,
        body = body,
        codeString = codeString,
        errorBody = errorBody,
        bundle = bundle,
    )
}
