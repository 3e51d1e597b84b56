package com.welteza.app.ui.fenriNorFlow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.NavController
import androidx.viewbinding.ViewBinding
import app.fenrinor.FenriNorViewModel
import app.fenrinor.FinishOnClick
import app.model2.LoadStatus
import app.uicore.BaseViewModel
import app.util.setOnClickAction
import com.welteza.app.bet.R
import com.welteza.app.model.Screen
import com.welteza.app.model.UITheme
import com.welteza.app.model.mainStyleResId
import com.welteza.app.uiCore.BaseActivity
import model.Bet
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The share bet screen that FenriNorNavCmd starts with the placed bet and the screen it came from.
 */
class FenriNorActivity : BaseActivity<ViewBinding>() {

    val placedBet: Bet? by lazy { intent?.getSerializableExtra("FenriNorActivity_placed_bet") as? Bet }
    val fromScreen: Screen? by lazy { intent?.getSerializableExtra("FenriNorActivity_from_screen") as? Screen }

    // The GIF grid's view model (ScreenViewModelDefinition8: the Bet, then the Screen).
    val fenriNorViewModel: FenriNorViewModel by viewModel { parametersOf(placedBet, fromScreen) }

    /** The emotion buttons (Win/Wait/FailEmotionClick) pick the GIF flow shown. */
    fun toggleGifEmotion(status: LoadStatus) {
        fenriNorViewModel.gifEmotionState.value = status
    }

    override val menuItems: List<BaseViewModel> get() = emptyList()

    override fun createNavController(): NavController? = null

    override fun createBinding(layoutInflater: LayoutInflater): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_share_bet, null, false)
        return ViewBinding { view }
    }

    override fun onBindingCreated(binding: ViewBinding, savedInstanceState: Bundle?) {
        binding.root.findViewById<View>(R.id.close_button).setOnClickAction(FinishOnClick(this))
    }

    override fun getThemeResId(uiTheme: UITheme): Int = uiTheme.mainStyleResId
}
