/*
 * Builds the dialog's fixed text once, at construction, from the placed bet, string resources and
 * the user's amount formatting. MiviTecViewModel reads these values inside its combine block. Only
 * the countdown suffix and the notification flags change after that.
 */
package app.mivitec

import android.app.Application
import app.config.ApiSettings
import app.util.formatForUser
import app.util.getStringOrEmpty
import app.repository.UserRepository2
import com.welteza.app.bet.R
import com.welteza.app.model.calculatePossibleWinnings
import com.welteza.app.model.getUiValue
import model.Bet

/**
 * notificationsEnabled is the creation-time snapshot; the view model uses it to decide whether the
 * notifications content is visible.
 */
class ViewStateBuilder(
    placedBet: Bet,
    application: Application,
    userRepository: UserRepository2,
    remoteSettingsGetter: ApiSettings,
    val notificationsEnabled: Boolean,
) {
    val sumLine: MiviTecViewState.Line
    val coefficientLine: MiviTecViewState.Line
    val winningsLine: MiviTecViewState.Line
    val closeButtonLabel: String

    init {
        // Uses the user from the repository to format the stake amount for display.
        sumLine = MiviTecViewState.Line(
            label = application.getString(R.string.sum),
            value = userRepository.user.formatForUser(placedBet.amount, false)
        )

        // This when expression must cover every Bet variant. Single and express bets show a
        // coefficient, while a system bet shows its variant counts instead.
        coefficientLine = when (placedBet) {
            is Bet.OrdinaryBet -> {
                MiviTecViewState.Line(
                    label = application.getString(R.string.coefficient),
                    value = placedBet.event.coefficient.getUiValue(),
                )
            }
            is Bet.Express2 -> {
                MiviTecViewState.Line(
                    label = application.getString(R.string.coefficient),
                    value = placedBet.coefficient.getUiValue(),
                )
            }
            is Bet.SystemBet -> {
                // Produces the winning count, a joining phrase and the total count. For example, 2
                // and 3 give "2 <part> 3", where <part> is the dialog_stake_success_variants_part
                // string.
                MiviTecViewState.Line(
                    label = application.getString(R.string.dialog_stake_success_variants),
                    value = "${placedBet.winningCount} ${
                        application.getString(R.string.dialog_stake_success_variants_part)
                    } ${placedBet.totalCount}"
                )
            }
        }

        // All three variants compute winnings with calculatePossibleWinnings. A system bet differs
        // only in its label, which is max_winnings rather than possible_winnings.
        winningsLine = when (placedBet) {
            is Bet.OrdinaryBet, is Bet.Express2 -> MiviTecViewState.Line(
                label = application.getStringOrEmpty(R.string.possible_winnings),
                value = userRepository.user.formatForUser(
                    placedBet.calculatePossibleWinnings(remoteSettingsGetter),
                    false
                )
            )
            is Bet.SystemBet -> MiviTecViewState.Line(
                label = application.getStringOrEmpty(R.string.max_winnings),
                value = userRepository.user.formatForUser(
                    placedBet.calculatePossibleWinnings(remoteSettingsGetter),
                    false
                )
            )
        }

        // Holds the plain label; the view model appends the countdown seconds to it while the
        // timer is running.
        closeButtonLabel = application.getString(R.string.close)
    }
}
