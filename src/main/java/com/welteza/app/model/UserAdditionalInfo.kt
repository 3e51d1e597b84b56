/*
 * Groups the user's CpsInfo, an optional SbaInfo and a timestamp as one serializable value.
 */
package com.welteza.app.model

import app.verification3.CpsInfo
import kotlinx.serialization.Serializable

@Serializable
data class UserAdditionalInfo(
    val cpsInfo: CpsInfo,
    val sbaInfo: SbaInfo?,
    val timestamp: Long,
) : java.io.Serializable
