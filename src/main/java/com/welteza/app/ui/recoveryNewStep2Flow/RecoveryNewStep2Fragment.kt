/*
 * Plugs the recovery code-entry step into the generic CheckCodeFragment. The navigation argument
 * is used both as the recovery bundle and as the base class's CheckCodeBundle. A Koin-built
 * RecoveryNewStep2ViewModel also serves as the base class's CheckCodeViewModel.
 */
package com.welteza.app.ui.recoveryNewStep2Flow

import app.checkcode.CheckCodeFragment
import app.checkcode.CheckCodeViewModel
import app.recovery2.RecoveryNewStep2Args
import app.recovery2.RecoveryNewStep2ViewModel
import com.welteza.app.model.CheckCodeBundle
import com.welteza.app.model.RecoveryNewStep2Bundle
import com.welteza.app.model.Screen
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RecoveryNewStep2Fragment : CheckCodeFragment() {

    private val recoveryBundle: RecoveryNewStep2Bundle by lazy {
        RecoveryNewStep2Args.fromBundle(safeArguments).recoveryNewStep2Bundle
    }

    private val checkCodeBundle: CheckCodeBundle by lazy {
        // The recovery bundle is returned as is, with no conversion, to serve as the
        // CheckCodeBundle.
        recoveryBundle
    }

    val viewModel: RecoveryNewStep2ViewModel by viewModel { parametersOf(fieldIds, recoveryBundle) }

    override val bundle: CheckCodeBundle get() = checkCodeBundle

    /**
     * The base class gets the same view model instance that this fragment exposes as viewModel.
     */
    override val checkCodeViewModel: CheckCodeViewModel get() = viewModel

    override fun getScreen(): Screen {
        return Screen.RECOVERY_STEP_2
    }
}
