/*
 * Singleton thrown when native livechat is not allowed for this app.
 */
package com.welteza.app.model.exception

object LivechatNativeDisabledException : Throwable(message = "Native livechat is not allowed for this app")
