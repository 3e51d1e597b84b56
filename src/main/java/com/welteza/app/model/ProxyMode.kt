/*
 * Proxy modes, decoded from an integer setting through fromInt.
 */
package com.welteza.app.model

enum class ProxyMode {
    ROTATOR, DEFAULT;

    companion object {
        /**
         * Only 2 maps to ROTATOR and only 3 maps to DEFAULT. Null or any other value returns the
         * caller's default.
         */
        fun fromInt(default: ProxyMode, proxyModeInt: Int?): ProxyMode {
            return when(proxyModeInt) {
                2 -> ROTATOR
                3 -> DEFAULT
                else -> default
            }
        }
    }

}
