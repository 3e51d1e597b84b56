package com.welteza.app.model

/**
 * The id of an error that was not sent to Sentry (Sentry's empty event id); error texts and QR
 * codes leave it out.
 */
const val DEFAULT_SENTRY_ID: String = "00000000000000000000000000000000"
