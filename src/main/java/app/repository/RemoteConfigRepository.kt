package app.repository

import com.welteza.app.model.RemoteConfigSource

import r10.e_2

import java.io.Serializable

interface RemoteConfigRepository {
    suspend fun refreshConfig(refreshConfigParams: RefreshConfigParams)
    fun getSource(): RemoteConfigSource
    fun getSourceFlow(): e_2<RemoteConfigSource>

    fun setRefreshParams(params: RefreshConfigParams)

    /**
     * A Serializable data class: handleInviteOneLinkId defaults to true, and handleVersionInfo
     * must always be given.
     */
    data class RefreshConfigParams(
        val handleVersionInfo: Boolean,
        val handleInviteOneLinkId: Boolean = true,
    ) : Serializable
}
