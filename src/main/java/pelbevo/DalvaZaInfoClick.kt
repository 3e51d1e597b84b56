package pelbevo

import android.view.View
import com.welteza.app.model.navCmd.DalvaZaRulesNavCmd
import com.welteza.app.ui.dalvaZa.DalvaZaFragment

/**
 * Открываем экран описания правил
 */
class DalvaZaInfoClick(
	private val fragment: DalvaZaFragment
) : (View) -> Unit {

	override fun invoke(view: View) {
		fragment.viewModel.run {
			// Posts the same command that DalvaZaRulesClick posts.
			postNavCommand(DalvaZaRulesNavCmd)
		}
	}
}
