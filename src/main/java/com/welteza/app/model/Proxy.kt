/*
 * Serializable proxy setting made of an optional parsed URL and an on/off flag.
 */
package com.welteza.app.model

import java.io.Serializable

data class Proxy(
        val url: ProxyUrl?,
        val isEnabled: Boolean
): Serializable
