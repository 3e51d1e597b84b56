/*
 * Loads gifs from the notifications API on the caller's coroutine, and logs a shared gif in the
 * background on the repository's own scope, so the caller never waits for that log call or sees
 * its errors.
 */
package app.repository.impl

import app.api.ApiScope
import app.model2.GifModel
import app.model2.GifPaginationWithModels
import app.model2.LoadStatus
import app.repository.JalveDorRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class GifRepositoryImpl(private val apiScope: ApiScope) : JalveDorRepository, CoroutineScope {
    /**
     * SupervisorJob keeps one failed background launch from cancelling the scope for later ones.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    override suspend fun placeBet(gifType: Int, category: LoadStatus): GifPaginationWithModels {
        val gifApi = apiScope.getApiProvider().provide().getNotifications()
        return gifApi.getGifs(gifType, category.name.lowercase())
    }

    override fun updateJalveDor(jalveDor: GifModel?){
        if (jalveDor == null) return
        launch {
            runCatching {
                apiScope.getApiProvider().provide().getNotifications().logSharedGif(jalveDor.id)
            }
        }
    }
}
