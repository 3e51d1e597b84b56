package com.welteza.app.model.livechat.payloads

import com.welteza.app.model.livechat.LCSessionFields

internal class LCUpdateCustomerPayload(
    private val sessionFields: LCSessionFields
) : LCSocketPayload() {

    private fun getSessionFields(): String {
        val result = StringBuilder()
        sessionFields.fields.forEach { (id, textValue) ->
            result.append("""{"$id":"$textValue"},""")
        }
        // Each field becomes its own one-key object, e.g. {"a":"1"},{"b":"2"}. The trailing comma
        // is dropped, and no fields give an empty array.
        return result.toString().removeSuffix(",")
    }

    override fun formMessage(): String {
        // When visitorEmail is null, the email key and its comma are left out entirely.
        val emailJson = if (sessionFields.visitorEmail != null) """"email":"${sessionFields.visitorEmail}",""" else ""
        return """{"action":"update_customer","payload":{"name":"${sessionFields.visitorName}",${emailJson}"session_fields":[${getSessionFields()}]}}"""
    }
}
