/*
 * Click action for the OK button that asks the view model to validate and submit the stake.
 */
package app.bet.amount

import android.view.View

class StakeSubmitClick(private val owner: StakeDialogFragment) : Function1<View, Unit> {

    override fun invoke(view: View) {
        owner.viewModel.validateAndSubmit()
    }

}
