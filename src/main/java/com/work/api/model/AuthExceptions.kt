package com.work.api.model

import com.work.networkext.exceptions.BaseNetworkException

/** The server wants a captcha solved before it sends a code (HTTP 424). */
object CaptchaException : Exception("captcha required")

/** The confirmation code was wrong (HTTP 403). */
class IncorrectCodeException(code: Int, codeString: String?, msg: String, errorBody: String?, body: Any?) :
    BaseNetworkException(code, codeString, msg, errorBody, body)

/** No user has the login or phone given (HTTP 404). */
class UserNotFoundException(code: Int, codeString: String?, msg: String, errorBody: String?, body: Any?) :
    BaseNetworkException(code, codeString, msg, errorBody, body)
