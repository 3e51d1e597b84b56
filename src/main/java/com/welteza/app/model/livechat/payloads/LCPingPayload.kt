/*
 * Builds the constant ping frame, whose payload is an empty JSON object.
 */
package com.welteza.app.model.livechat.payloads

internal class LCPingPayload : LCSocketPayload() {

    override fun formMessage(): String {
        return """{"action":"ping","payload":{}}"""
    }
}
