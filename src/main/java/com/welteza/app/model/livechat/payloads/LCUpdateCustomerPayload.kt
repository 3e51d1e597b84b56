/*
 * Builds the update_customer frame from the visitor name, an optional email and a list of custom
 * session fields, escaping every value.
 */
package com.welteza.app.model.livechat.payloads

import com.welteza.app.model.livechat.LCSessionFields
import escaping.JsonEscaper

internal class LCUpdateCustomerPayload(
    private val sessionFields: LCSessionFields
) : LCSocketPayload() {

    private fun getSessionFields(): String {
        val result = StringBuilder()
        // Each field becomes its own one-key object followed by a comma, so id a with value b
        // gives {"a":"b"},. The final comma is then removed, and an empty map gives an empty list.
        sessionFields.fields.forEach { (id, textValue) ->
            result.append("""{"${JsonEscaper.escape(id)}":"${JsonEscaper.escape(textValue)}"},""")
        }
        return result.toString().removeSuffix(",")
    }

    override fun formMessage(): String {
        // The email key and its comma appear only when an email is set. Otherwise the name is
        // followed directly by session_fields.
        val emailJson = if (sessionFields.visitorEmail != null) """"email":"${JsonEscaper.escape(sessionFields.visitorEmail)}",""" else ""
        return """{"action":"update_customer","payload":{"name":"${JsonEscaper.escape(sessionFields.visitorName)}",${emailJson}"session_fields":[${getSessionFields()}]}}"""
    }
}
