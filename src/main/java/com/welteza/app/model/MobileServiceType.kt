/*
 * Picks the mobile service type by checking GMS before HMS, so a device offering both reports GMS;
 * with neither it reports NON.
 */
package com.welteza.app.model

import android.content.Context
import app.util.AndroidUtils

enum class MobileServiceType {
    GMS, HMS, NON;

    companion object {

        fun getMobileServiceType(context: Context) : MobileServiceType {
            return when {
                AndroidUtils.isGmsAvailable(context) -> GMS
                AndroidUtils.isHuaweiServicesAvailable(context) -> HMS
                else -> NON
            }
        }

    }
}
