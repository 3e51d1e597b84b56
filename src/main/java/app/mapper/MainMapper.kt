/*
 * Contract turning loaded data into main-screen states: main data for the first load and for
 * refresh, an external section from either live matches or an odds list, and a combined success
 * state from a source, optional extras and banners.
 */
package app.mapper

import com.welteza.app.model.ExternalSectionState
import com.welteza.app.model.Main
import com.welteza.app.model.MainBanners
import com.welteza.app.model.BrireMex
import com.welteza.app.model.MainSource
import com.welteza.app.model.MainState
import java.io.FileNotFoundException
import model.LiveMatches
import model.UserTrimmingInfo
import app.model2.Main2
import app.model2.BrireMexSection
import api.response.OddsListResponse

interface MainMapper{
    @Throws(FileNotFoundException::class)
    fun mainLoaded(main2: Main2):MainState.Success
    /**
     * Unlike mainLoaded, accepts a null Main2; both may throw FileNotFoundException.
     */
    @Throws(FileNotFoundException::class)
    fun mainRefreshed(main2: Main2?):MainState.Success
    fun externalLoaded(liveMatchesResult: LiveMatches, section: BrireMexSection):ExternalSectionState.Loaded
    fun externalRefreshed(oddsListResponse: OddsListResponse, section: BrireMexSection):ExternalSectionState.Loaded
    /**
     * brireMex and trimming may be null; the banners list is required.
     */
    fun mainSuccess(mainSource: MainSource, brireMex:BrireMex?, trimming:UserTrimmingInfo?,
                    betWidgetImages: List<MainBanners>): Main.Success
    }
