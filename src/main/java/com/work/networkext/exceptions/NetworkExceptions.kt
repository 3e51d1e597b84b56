package com.work.networkext.exceptions

/**
 * A failed server call: [code] is the HTTP or server error code, [server] the code as the server
 * wrote it, [data] the raw body or payload that came with the error.
 */
open class BaseNetworkException(
    val code: Int,
    val server: String? = null,
    override val message: String = "",
    val data: Any? = null,
) : Exception(message)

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
