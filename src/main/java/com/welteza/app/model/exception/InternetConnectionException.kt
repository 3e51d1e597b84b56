/*
 * Connectivity failure whose message falls back to a default when none is given.
 */
package com.welteza.app.model.exception

class InternetConnectionException(private val msg: String = "Internet connection error") : Throwable(msg)
