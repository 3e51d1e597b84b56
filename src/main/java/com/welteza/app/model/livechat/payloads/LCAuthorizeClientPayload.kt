/*
 * Builds the login frame, with the bearer token as a JSON string and the group id as a bare
 * number.
 */
package com.welteza.app.model.livechat.payloads

internal class LCAuthorizeClientPayload(
    private val groupId: Int,
    private val livechatBearerToken: String
) : LCSocketPayload() {

    override fun formMessage(): String {
        return """{"action":"login","payload":{"token":"$livechatBearerToken","group_id":$groupId}}"""
    }
}
