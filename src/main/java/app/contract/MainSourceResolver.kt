/*
 * Suspend contract that produces a MainActionResult either by loading or from a successful main
 * state plus external section state; both calls may throw FileNotFoundException.
 */
package app.contract

import com.welteza.app.model.ExternalSectionState
import com.welteza.app.model.MainActionResult
import com.welteza.app.model.MainState
import java.io.FileNotFoundException

interface MainSourceResolver {
    @Throws(FileNotFoundException::class)
    suspend fun resolve(
        state: MainState.Success,
        externalSectionState: ExternalSectionState,
    ): MainActionResult

    @Throws(FileNotFoundException::class)
    suspend fun load(): MainActionResult
}
