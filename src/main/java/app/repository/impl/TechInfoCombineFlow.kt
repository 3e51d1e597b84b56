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
            // mismatched type throws ClassCastException. Only the String (index 3) tolerates a null or
            // non-String value, which becomes null.
            emit(repository.techInfoProvider.createTechInfo(
                it[4] as Int,
                it[3] as? String,
                it[6] as Boolean,
                it[0] as TechInfoStatus,
                it[7] as Resource<IpInfo>,
                it[1] as MsgTokenStatus,
                it[2] as MsgTokenStatus,
                it[10] as RemoteConfigSource,
                it[9] as Boolean,
                it[8] as Boolean,
                it[11] as Boolean,
            ))
        }
    }
}
