/*
 * Concrete form state for the passport identification screen: alongside the inherited field texts
 * it keeps the loading flag and the public-official answer, which WannaNextCoroutine and
 * PassportRadioChangeListener set. buildViewState turns these into a DalriDexViewStateModel, and
 * toOrder copies the current field texts into a DalriDexIdentOrder.
 */
package app.dalridex

import app.form.validation.ValidatedInput2
import app.popup.LoadingButtonModel
import com.welteza.app.bet.R
import com.welteza.app.model.DalriDexIdentOrder
import com.welteza.app.model.textWrapper.toTextWrapper

class DalriDexInputState(inputModels: List<ValidatedInput2>) : DalriDexInputBase(inputModels) {
    /**
     * Stays true for as long as a submission in WannaNextCoroutine runs.
     */
    var isLoading = false
    var isPublicOfficialPerson = false

    override fun buildViewState(): DalriDexViewStateModel {
        // While loading, the continue button is disabled, unclickable and shows its loading state;
        // otherwise all three flip.
        val buttonModel = LoadingButtonModel(
                enabled = !isLoading,
                isLoading = isLoading,
                textWrapper = R.string.continue_2.toTextWrapper(),
                viewClickable = !isLoading
        )

        return DalriDexViewStateModel(
            isLoading = isLoading,
            buttonModel = buttonModel,
            isPublicOfficialPerson = isPublicOfficialPerson
        )
    }

    /**
     * Only the form fields and the public-official answer are filled. inn, snils and login are
     * left blank here.
     */
    fun toOrder(): DalriDexIdentOrder = DalriDexIdentOrder(
            inn = "",
            snils = "",
            login = "",
            lastName = getTextById(R.id.last_name_edit_text),
            firstName = getTextById(R.id.first_name_edit_text),
            patronymic = getTextById(R.id.patronymic_edit_text),
            dateOfBirth = getTextById(R.id.date_of_birth_edit_text),
            passportSeries = getTextById(R.id.passport_series_edit_text),
            passportNumber = getTextById(R.id.passport_number_edit_text),
            isPublicOfficialPerson = isPublicOfficialPerson
    )
}
