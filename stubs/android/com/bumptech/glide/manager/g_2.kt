package com.bumptech.glide.manager

import android.util.Base64

/**
 * Stand-in for the app's obfuscated helper that encodes a contact field or token with a key from
 * the remote settings before it is sent (phone and e-mail in reviews and actions, the metrics
 * header). The original scheme is unknown; this one XORs the UTF-8 bytes with the key's and sends
 * them as Base64, so a server that knows the key reads the value back. A null value stays null.
 */
object g_2 {
    @JvmStatic
    fun a(value: String?, key: String?): String? {
        if (value == null) return null
        val keyBytes = key.orEmpty().toByteArray(Charsets.UTF_8)
        val bytes = value.toByteArray(Charsets.UTF_8)
        if (keyBytes.isNotEmpty()) for (i in bytes.indices) bytes[i] = (bytes[i].toInt() xor keyBytes[i % keyBytes.size].toInt()).toByte()
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }
}
