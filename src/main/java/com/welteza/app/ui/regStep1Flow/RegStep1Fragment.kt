/*
 * Hosts the first registration step: it reads navigation arguments, builds a RegistrationViewModel
 * through Koin from them, and hands that model and the registration bundle to the base fragment
 * through overridden properties. Requests to open agreement documents are forwarded to the view
 * model.
 */
package com.welteza.app.ui.regStep1Flow

import com.welteza.app.model.RegistrationBundle
import com.welteza.app.model.UserAgreementDocListener
import com.welteza.app.model.UserAgreementDocType
import com.welteza.app.model.registrationConfig
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.promocode.RegistrationStep1Fragment
import app.args.registration.RegistrationFragmentArgs
import app.args.registration.RegistrationViewModel

class RegStep1Fragment : RegistrationStep1Fragment(), UserAgreementDocListener {

    /**
     * Parsed only on first access, so the arguments must be attached before registrationBundle or
     * viewModel are read.
     */
    private val registrationArgs by lazy {
        RegistrationFragmentArgs.fromBundle(safeArguments)
    }

    override val registrationBundle: RegistrationBundle get() = registrationArgs.registrationBundle

    val viewModel: RegistrationViewModel by viewModel {
        parametersOf(
            fieldIds,
            registrationConfig,
            registrationArgs.registrationBundle,
        )
    }

    override val registrationViewModel: RegistrationViewModel get() = viewModel

    companion object {
        const val tag: Int = 0
    }

    override fun wannaOpenDoc(docType: UserAgreementDocType) {
        viewModel.wannaOpenDoc(docType)
    }
}
