/*
 * Navigation command that never moves to a screen. When run with the main activity, it takes the
 * activity's bottom view model and launches a coroutine there that applies the held session
 * string. Its base bundle carries fixed default options, its fragment id is 0, and its Android
 * bundle is always empty, so no screen arguments go with it.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle

import androidx.navigation.NavController

import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import app.main2.applySession

import kotlinx.coroutines.launch

class ApplySessionNavCmd(
    private val session: String
) : IxreRen(
    IxreRenBundle(
        false,
        false,
        null,
        ToolbarConfig(),
        false,
        false,
        null,
        false,
        null,
        HideOrdinarStrategy.NOTHING,
        false
    )
) {
    /**
     * No destination id is set, and executeWithMainActivity never calls navController.
     */
    override val fragmentId: Int = 0
    override val zone = Zone.NOT_AUTH

    override val uniqueLabel = "Apply session"

    override fun createBundle(bundle: IxreRenBundle): Bundle = Bundle()

    override fun description(): String = "With session = $session"

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: IxreRenBundle,
        mainActivity: MainActivity<*>,
        navController: NavController
    ) {
        val bottomViewModel = mainActivity.getBottomViewModel()

        // The session is applied in the view model's own scope
        bottomViewModel.launch {
            bottomViewModel.applySession(session)
        }
    }
}
