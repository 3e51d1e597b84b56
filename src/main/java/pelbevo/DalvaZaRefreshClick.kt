/*
 * Click handler that re-posts the selected date to dateLiveData; it does not call loadForDate
 * itself.
 */
package pelbevo

import android.view.View
import com.welteza.app.ui.dalvaZa.DalvaZaFragment

/**
 * Публикуем выбранную дату
 */
class DalvaZaRefreshClick(
	private val fragment: DalvaZaFragment
) : (View) -> Unit {

	override fun invoke(view: View) {
		fragment.viewModel.run {
			dalvaZaState.selectedNumber.let { number ->
				dateLiveData.postValue(number)
			}
		}
	}
}
