package com.welteza.app.model

import app.verification3.CpsInfo
import app.util.createDateOnlyFormat as clientDateFormat
import app.util.formatTimestamp

/**
 * в формате клиента
 */
val CpsInfo.clientDateOfBirth: String
    get() = formatTimestamp(dateOfBirthMS, clientDateFormat())
