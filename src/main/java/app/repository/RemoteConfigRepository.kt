/*
 * Holds a RemoteConfigSource that can be read now or as a Flow. refreshConfig suspends with
 * RefreshConfigParams, while setRefreshParams accepts them without suspending.
 */
package app.repository

import com.welteza.app.model.RemoteConfigSource

import kotlinx.coroutines.flow.Flow

import java.io.Serializable

interface RemoteConfigRepository {
    suspend fun refreshConfig(refreshConfigParams: RefreshConfigParams)
    fun getSource(): RemoteConfigSource
    fun getSourceFlow(): Flow<RemoteConfigSource>

    fun setRefreshParams(params: RefreshConfigParams)

    /**
     * Serializable; handleInviteOneLinkId defaults to true, while handleVersionInfo has no
     * default.
     */
    data class RefreshConfigParams(
        val handleVersionInfo: Boolean,
        val handleInviteOneLinkId: Boolean = true,
    ) : Serializable
}
