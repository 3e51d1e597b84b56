/*
 * Singleton that signals no deposit data exists, so callers can compare by identity.
 */
package com.welteza.app.model.exception

object HasNoDepositData : Throwable()
