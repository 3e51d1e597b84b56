/*
 * Shows the sport games TV web screen by filling in the hooks of WebGameFragment. The navigation
 * arguments are parsed lazily from safeArguments, and the sport taken from them is handed to Koin
 * when the view model is first created.
 */
package com.welteza.app.ui.sportGamesTvFlow

import com.welteza.app.bet.R
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.talranix.SportGamesTvArgs
import app.talranix.SportGamesTvViewModel
import app.webcontent.WebGameFragment

class SportGamesTvFragment : WebGameFragment() {
    companion object {

        const val DEFAULT_INDEX = 0
    }

    private val args by lazy {
        SportGamesTvArgs.fromBundle(safeArguments)
    }

    private val sportArg by lazy { args.sport }

    /**
     * The lazy args are first read here, so safeArguments must be available when the view model is
     * first accessed.
     */
    override val webGameViewModel: SportGamesTvViewModel by viewModel { parametersOf(sportArg) }

    override val ixreRenBundle: IxreRenBundle
        get() = args.getIxreRenBundle()

    override val defaultTitle: TextWrapper
        get() = R.string.sport_games_tv_title.toTextWrapper()

    override fun setupWebView() = Unit

    override fun getScreen(): Screen = Screen.SPORT_GAMES_TV
}
