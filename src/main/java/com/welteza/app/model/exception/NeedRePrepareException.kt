/*
 * Network error that also carries a RePrepareExceptionBundle, while the other fields pass to
 * BaseNetworkException with codeString placed before msg.
 */
package com.welteza.app.model.exception

import com.welteza.app.model.RePrepareExceptionBundle
import com.work.networkext.exceptions.BaseNetworkException

class NeedRePrepareException(
    code: Int,
    msg: String,
    body: Any?,
    codeString: String?,
    errorBody: String?,
    val bundle: RePrepareExceptionBundle,
) : BaseNetworkException(code, codeString, msg, errorBody, body)
