/*
 * Runs the continue sequence in two stages. First it loads agreement settings with the view
 * model's key, then it sends the report with the form's email and birth date plus the loaded
 * document versions. Each stage sets loading and posts state first, and a failure clears loading
 * and shows a mapped error, which stops the chain. A successful report launches LoginCoroutine.
 */
package nav.reprepare

import com.welteza.app.bet.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WannaRePrepareCoroutine(
    private val viewModel: RePrepareViewModel
) {
    suspend operator fun invoke() {
        viewModel
            .runCatching {
                // Loading is set inside the catch block, so a failure in postState is handled like
                // a load failure.
                modelBuilder.isLoading = true
                postState()
                userAgreementRepository.loadSettings(key)
            }
            .onFailure {
                // A cancellation is reported by its cause; one without a cause is ignored
                val exception = if (it is CancellationException) it.cause else it
                exception?.let {
                    viewModel.modelBuilder.isLoading = false
                    viewModel.postState()
                    viewModel.showError(viewModel.errorMessageHandler.toErrorMessage(it))
                }
            }
            .getOrNull()
            ?.let {
                viewModel
                    .runCatching {
                        modelBuilder.isLoading = true
                        postState()
                        delay(300L)

                        // The offer and agreement versions of the loaded documents go in as the
                        // third and fifth arguments.
                        rePrepareRepository.sendReport(
                            modelBuilder.getTextById(R.id.email_edit_text),
                            bundle.session,
                            it.offerDocInfo.version,
                            modelBuilder.getTextById(R.id.date_of_birth_edit_text),
                            it.agreementDocInfo.version,
                            dateFormat
                        )
                    }
                    .onSuccess {
                        // Login runs in a new coroutine, so loading stays true until
                        // LoginCoroutine clears it.
                        viewModel.launch { LoginCoroutine(viewModel)() }
                    }
                    .onFailure {
                        val exception = if (it is CancellationException) it.cause else it
                        exception?.let {
                            viewModel.modelBuilder.isLoading = false
                            viewModel.postState()
                            viewModel.showError(viewModel.errorMessageHandler.toErrorMessage(it))
                        }
                    }
            }
    }
}
