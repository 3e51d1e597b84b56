package com.welteza.app.model

/** A push token and the push service that issued it: Google (FCM) or Huawei (HMS). */
sealed class MsgToken {
    abstract val value: String

    data class GmsMsgToken(override val value: String) : MsgToken()

    data class HmsMsgToken(override val value: String) : MsgToken()
}
