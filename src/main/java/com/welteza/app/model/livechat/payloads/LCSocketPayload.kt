/*
 * Base type for outgoing socket frames, where each subclass returns its complete JSON text from
 * formMessage.
 */
package com.welteza.app.model.livechat.payloads

abstract class LCSocketPayload {

    abstract fun formMessage(): String
}
