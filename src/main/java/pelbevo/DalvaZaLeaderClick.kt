/*
 * Click handler that posts a DalvaZaEventsNavCmd for the current leader's number and the selected
 * date.
 */
package pelbevo

import android.view.View
import com.welteza.app.model.navCmd.DalvaZaEventsNavCmd
import com.welteza.app.ui.dalvaZa.DalvaZaFragment

/**
 * Открываем детали по лидеру
 */
class DalvaZaLeaderClick(
	private val fragment: DalvaZaFragment
) : (View) -> Unit {

	override fun invoke(view: View) {
		fragment.viewModel.run {
			// With no leader loaded, or while a load has cleared it, the click does nothing.
			dalvaZaState.leader?.let { leader ->
				dalvaZaState.selectedNumber.also { selectedNumber ->
					postNavCommand(
						DalvaZaEventsNavCmd(
							date = selectedNumber,
							number = leader.number
						)
					)
				}
			}
		}
	}
}
