/*
 * Builds a DocumentIdentViewModel for a list of verification inputs passed as parameter 0, plus
 * the application and three scope dependencies.
 */
package app.di

import identification3.DocumentIdentViewModel
import app.error.ReportingErrorMapper
import app.impl.NavCmdPipeline
import app.form.validation.ValidatedInput2
import com.welteza.app.repository.impl.IdentificationRepositoryImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameter 0 is read as List<Any> and cast to List<ValidatedInput2>; because of erasure this only
 * checks that it is a List, and the element type is not verified here.
 */
val DocumentIdentViewModelDefinition: Scope.(ParametersHolder) -> DocumentIdentViewModel = {
    val (verification: List<Any>) = it
    DocumentIdentViewModel(
        application = androidApplication(),
        inputModels = verification as List<ValidatedInput2>,
        repository = get<IdentificationRepositoryImpl>(),
        navCmdPipeline = get<NavCmdPipeline>(),
        errorMessageHandler = get<ReportingErrorMapper>()
    )
}
