/*
 * Wraps a cause with a key and a message for reporting.
 */
package com.welteza.app.model.exception

class ReportThrowable(val key: String, cause: Throwable, message: String) : Throwable(message, cause)
