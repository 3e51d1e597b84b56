@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.repository.impl

import com.welteza.app.model.MsgTokenStatus
import com.welteza.app.model.RemoteConfigSource
import com.welteza.app.model.Resource
import com.welteza.app.model.TechInfo
import com.welteza.app.model.TechInfoStatus
import app.ipinfo.IpInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

// Combines the latest values of all source flows into a single TechInfo.
class TechInfoCombineFlow(val flows: Array<Flow<Any?>>, val repository: TechInfoRepositoryImpl) : Flow<TechInfo> {
    /**
     * Emits nothing until every flow in flows has emitted at least once. After that, each new
     * value from any flow yields a fresh TechInfo built from the latest values.
     */
    override suspend fun collect(collector: FlowCollector<TechInfo>) {
        collector.combineInternal(flows, { arrayOfNulls(flows.size) }) {
            // Values are read by position, so flows must be ordered to match these indices. A
            // mismatched type throws ClassCastException. Only bookmakerName tolerates a null or
            // non-String value, which becomes null.
            emit(repository.mapper.createTechInfo(
                androidMinVersion = it[4] as Int,
                bookmakerName = it[3] as? String,
                isCybersportFromStringsEnabled = it[6] as Boolean,
                needToShowNewBetAccountIdFragmentStatus = it[0] as TechInfoStatus,
                ipInfoFromApi = it[7] as Resource<IpInfo>,
                reTokenStatus = it[1] as MsgTokenStatus,
                fallbackReTokenStatus = it[2] as MsgTokenStatus,
                remoteConfigSource = it[10] as RemoteConfigSource,
                isFavoriteFeatureBlocked = it[9] as Boolean,
                isNeedToShowEventsWithoutOdds = it[8] as Boolean,
                isHideCommentsInBucketEnabled = it[11] as Boolean,
            ))
        }
    }
}
