/*
 * Holds push messaging state. MsgToken and a separate fcm token string are set and read, suspend
 * functions fetch MsgToken values, and push status is stored as IpInfo; clearToken resets the
 * token.
 */
package app.livechat2

import app.ipinfo.IpInfo
import com.welteza.app.model.MsgToken

interface MessagingTokenStorage {
    fun setMsgToken(msgToken: MsgToken)
    fun setFcmToken(fcmToken: String)
    fun getMsgToken(): MsgToken?
    fun getFcmToken(): String
    suspend fun fetchToken(): MsgToken?
    suspend fun fetchHmsToken(): MsgToken?
    fun getHmsMsgToken(): MsgToken.HmsMsgToken?
    fun setPushStatus(pushStatus: IpInfo)
    fun getPushStatus(): IpInfo?
    fun clearToken()
}
