package com.work.networkext.exceptions

/**
 * A failed server call: [code] is the HTTP or server error code, [codeString] the code as the
 * server wrote it, [msg] its description, [errorBody] the raw error body and [body] the payload
 * that came with the error.
 */
open class BaseNetworkException(
    val code: Int,
    val codeString: String? = null,
    val msg: String = "",
    val errorBody: String? = null,
    val body: Any? = null,
) : Exception(msg)

/** A call that needs a session was made without one, or the server refused the session. */
class NotAuthException : Exception("not authorized")

/** The response had no data block. */
class NoResponseDataException : Exception("no response data")

/** The response lacked the field [fieldName]. */
class NoResponseFieldException(val fieldName: String) : Exception("no response field: $fieldName")

/** The response status was [status] where [expected] was wanted. */
class NotOkStatusException(val status: String?, val expected: String) :
    Exception("status $status, expected $expected")

class UserBlockedException(override val message: String) : Exception(message)
