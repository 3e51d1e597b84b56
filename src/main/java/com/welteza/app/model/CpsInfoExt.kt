package com.welteza.app.model

import app.util.createDateOnlyFormat
import app.verification3.CpsInfo
import java.util.Date

/** The client's date of birth as the identification form shows it (dd.MM.yyyy); null when none is known. */
fun CpsInfo.getClientDateOfBirth(): String? =
    dateOfBirthMS.takeIf { it > 0 }?.let { createDateOnlyFormat().format(Date(it)) }
