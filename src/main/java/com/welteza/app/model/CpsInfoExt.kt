package com.welteza.app.model

import app.verification3.CpsInfo
import dates.clientDateFormat
import dates.formatDateOnly

/**
 * в формате клиента
 */
val CpsInfo.clientDateOfBirth: String
    get() = dateOfBirthMs.formatDateOnly(clientDateFormat())
