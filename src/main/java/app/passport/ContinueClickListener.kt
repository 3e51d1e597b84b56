/*
 * Handles the continue tap of the INN/SNILS dialog. If no request is pending and the view model's
 * focusAndScroll() returns true, it does one of two things. When both fields hold the do-not-know
 * text, it navigates on at once. Otherwise it launches a coroutine that flags the request as
 * running, copies the stored order with the entered INN and SNILS, and sends it through the
 * identification repository. Success and error both clear the flag and post state; success
 * navigates by the returned info and dismisses the dialog.
 */
package app.passport

import android.view.View

import com.welteza.app.bet.R
import com.welteza.app.model.MelraVexBundle
import app.verification3.IdentMethod
import com.welteza.app.model.exception.NeedCloseIdentException
import com.welteza.app.model.getAfterOrderNavCmd
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.navCmd.DismissDialogNavCmd
import com.welteza.app.model.navCmd.ErrorDialogNavCmd
import com.welteza.app.model.navCmd.MelraVexNavCmd
import app.util.getStringOrEmpty

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.util.concurrent.CancellationException

/**
 * Implements (View) -> Unit so it can be handed straight to setOnClickAction; it keeps the dialog
 * only to reach its view model.
 */
class ContinueClickListener(
    private val dialog: InnAndSnilsDialog
) : (View) -> Unit {

    override fun invoke(view: View) {
        val viewModel = dialog.viewModel

        val fields = viewModel.passportInputs

        // allFieldsFilled works as the in-flight flag: it is set inside the launched block and
        // cleared on success or error, so a tap while it is true does nothing.
        if (fields.allFieldsFilled) {
            // запрос уже выполняется
            return
        }

        // Nothing happens unless focusAndScroll() returns true.
        if (viewModel.focusAndScroll()) {
            // и ИНН, и СНИЛС помечены как неизвестные - идентификация не удалась
            if (fields.app.getStringOrEmpty(R.string.identification_do_not_know)
                    .equals(fields.fieldText(R.id.inn_edit_text), ignoreCase = true)
                &&
                fields.app.getStringOrEmpty(R.string.identification_do_not_know)
                    .equals(fields.fieldText(R.id.snils_edit_text), ignoreCase = true)
            ) {
                // No order is sent in this case; navigation goes to MelraVexNavCmd with a bundle
                // of two nulls, and the dialog is dismissed.
                viewModel.navigator.navigate(MelraVexNavCmd(MelraVexBundle(null, null)))
                viewModel.postNavCommand(DismissDialogNavCmd())
                return
            }

            viewModel.launch {
                val result = runCatching {
                    // Set before postState() so the posted state already carries the pending flag
                    // during the 300 ms delay and the send.
                    fields.allFieldsFilled = true

                    viewModel.postState()

                    delay(300)

                    // неизвестные значения отправляются пустыми строками
                    val order = fields.orderStore.getOrder().copy(
                        inn = if (fields.app.getStringOrEmpty(R.string.identification_do_not_know)
                                .equals(fields.fieldText(R.id.inn_edit_text), ignoreCase = true)
                        ) "" else fields.fieldText(R.id.inn_edit_text),
                        snils = if (fields.app.getStringOrEmpty(R.string.identification_do_not_know)
                                .equals(fields.fieldText(R.id.snils_edit_text), ignoreCase = true)
                        ) "" else fields.fieldText(R.id.snils_edit_text)
                    )

                    // A thrown error lands in result instead of escaping the coroutine;
                    // runCatching also catches CancellationException, which is unwrapped below.
                    viewModel.identificationRepository.sendDalriDexIdentOrder(
                        order,
                        manual = false
                    )
                }

                result.onSuccess { info ->
                    fields.allFieldsFilled = false

                    viewModel.postState()

                    // The next screen is derived from the returned info, with PASSPORT_SIMPLE as
                    // the ident method.
                    val afterOrderNavCmd = info.getAfterOrderNavCmd(IdentMethod.PASSPORT_SIMPLE)
                    viewModel.navigator.navigate(afterOrderNavCmd)

                    viewModel.postNavCommand(DismissDialogNavCmd())
                }

                val failure = result.exceptionOrNull()
                // для отмены обрабатывается её причина, если она есть
                val e = if (failure is CancellationException) failure.cause else failure
                // e is null after success and also for a cancellation without a cause, so neither
                // case enters the error branch.
                if (e != null) {
                    fields.allFieldsFilled = false
                    viewModel.postState()
                    val errorMessageHandler = viewModel.errorMessageHandler
                    when (e) {
                        is NeedCloseIdentException -> {
                            val navigator = viewModel.navigator
                            // Both the auth finish and an error dialog built from the exception's
                            // cause are queued with a 300 ms delay, while the dialog itself is
                            // dismissed right away.
                            navigator.navigateDelayed(
                                AuthFinishNavCmd,
                                300L,
                                null
                            )
                            navigator.navigateDelayed(
                                ErrorDialogNavCmd(
                                    errorMessage = errorMessageHandler.handle(e.cause)
                                ),
                                300L,
                                null
                            )
                            viewModel.postNavCommand(DismissDialogNavCmd())
                        }
                        else -> {
                            // Any other error stays in the dialog as a message from
                            // errorMessageHandler; the flag was already cleared, so continue can
                            // be tapped again.
                            viewModel.showError(errorMessageHandler.handle(e))
                        }
                    }
                }
            }
        }
    }
}
