/*
 * Screen view model for passport identification that owns a PassportInputsViewModel as its form
 * state, returned by getState, and exposes navigation, error mapping and the identification
 * repository through interface-typed properties. State is posted once during construction. Every
 * field edit passes through setFieldValue, which may clear the paired INN or SNILS error before
 * delegating.
 */
package app.passport

import android.app.Application
import app.error.ReportingErrorMapper
import app.ui.dialogs.ErrorMessageHandler
import app.impl.NavCmdPipeline
import app.contract.NavCmdSink
import app.form.validation.FormState
import app.form.validation.ValidatedInput2
import app.repository.IdentificationRepository
import com.welteza.app.repository.impl.IdentificationRepositoryImpl
import app.livechat2.PassportIdentStorage
import app.uicore.BaseInputViewModel
import com.welteza.app.bet.R

class PassportIdentViewModel(
    application: Application,
    errorMessageHandler: ReportingErrorMapper,
    navCmdPipeline: NavCmdPipeline,
    identificationRepository: IdentificationRepositoryImpl,
    identificationStorage: PassportIdentStorage,
    inputModels: List<ValidatedInput2>
) : BaseInputViewModel<BaseIdentInputsViewModel>(application) {

    val passportInputs = PassportInputsViewModel(inputModels,application,identificationStorage)

    override fun getState(): BaseIdentInputsViewModel =
        passportInputs

    val navigator: NavCmdSink = navCmdPipeline
    val errorMessageHandler: ErrorMessageHandler = errorMessageHandler
    val identificationRepository: IdentificationRepository = identificationRepository

      init {
          // Kotlin initializers run in declaration order, so passportInputs and the properties
          // above already exist when state is first posted.
          postState()
      }

    override fun setFieldValue(fieldId: Int, value: String): Boolean {
        // Очистка ошибки у ИНН при вводе СНИЛС и наоборот
        with(passportInputs) {
            when (fieldId) {
                R.id.inn_edit_text -> {
                    // Length is measured after trimming, so "123456789012" with surrounding spaces
                    // still clears the SNILS error.
                    if (value.trim().length == 12)
                        models.firstOrNull { it.type == R.id.snils_edit_text }?.errorMessage = null
                }
                R.id.snils_edit_text -> {
                    // Eleven characters after trimming clear the INN field's error; other lengths
                    // leave it untouched.
                    if (value.trim().length == 11)
                        models.firstOrNull { it.type == R.id.inn_edit_text }?.errorMessage = null
                }
                else -> null
            }
        }
        // The clearing happens before the base class handles the value, and the base result is
        // returned unchanged.
        return super.setFieldValue(fieldId, value)
    }

}
