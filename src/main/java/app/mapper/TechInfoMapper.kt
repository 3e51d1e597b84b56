/*
 * Contract building a TechInfo snapshot from the app version, geo checks and IP lookup, message
 * download statuses, the domain source and reachability flags, then rendering that snapshot either
 * as a string or as live-chat session fields for a chosen chat type.
 */
package app.mapper

import com.welteza.app.model.MsgTokenStatus
import com.welteza.app.model.RemoteConfigSource
import com.welteza.app.model.Resource
import com.welteza.app.model.TechInfo
import com.welteza.app.model.TechInfoStatus
import com.welteza.app.model.livechat.ChatType
import com.welteza.app.model.livechat.LCSessionFields
import app.ipinfo.IpInfo

interface TechInfoMapper {

    /**
     * appVersionName is the only argument allowed to be null.
     */
    fun createTechInfo(
        appVersionCode: Int,
        appVersionName: String?,
        geoTest: Boolean,
        geoIntegrationStatus: TechInfoStatus,
        geoIpResource: Resource<IpInfo>,
        geoMessagesDownloadStatus: MsgTokenStatus,
        otherMessagesDownloadStatus: MsgTokenStatus,
        presentedDomainsSource: RemoteConfigSource,
        isTestMode: Boolean,
        stagePrimaryDomainReachable: Boolean,
        demoPrimaryDomainReachable: Boolean,
    ): TechInfo

    fun techInfoToString(techInfo: TechInfo): String

    fun techInfoToSession(techInfo: TechInfo, chatType: ChatType): LCSessionFields

}
