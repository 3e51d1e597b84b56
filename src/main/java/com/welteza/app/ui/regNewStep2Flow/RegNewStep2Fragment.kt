/*
 * Runs the second registration step as a check-code screen. The navigation arguments are parsed
 * once into a registration bundle, which serves both as the base class's check-code bundle and as
 * a view-model parameter. The view model is created on first access in the fragment's own store
 * and is handed back to the base class as its check-code view model.
 */
package com.welteza.app.ui.regNewStep2Flow

import androidx.fragment.app.createViewModelLazy
import app.checkcode.CheckCodeFragment
import app.checkcode.CheckCodeViewModel
import com.welteza.app.model.CheckCodeBundle
import com.welteza.app.model.RegNewStep2Bundle
import com.welteza.app.model.Screen
import params.ParamsFactory
import quabebex.RegNewStep2FragmentArgs
import quabebex.RegNewStep2ViewModel
import scope.FragmentScopeProvider
import app.viewmodel2.ScopedViewModels as ViewModelFactories

class RegNewStep2Fragment : CheckCodeFragment() {

    /**
     * One shared Lazy means the bundle override and the view-model parameters both use a single
     * parse; requireArguments throws if no arguments are set.
     */
    private val bundleLazy: Lazy<RegNewStep2Bundle> = lazy {
        RegNewStep2FragmentArgs.fromBundle(requireArguments()).regNewStep2Bundle
    }

    override val bundle: CheckCodeBundle by lazy { bundleLazy.value }

    // The view model is resolved through the fragment's scope, with the base parameter and the bundle as arguments.
    val viewModel: RegNewStep2ViewModel by run {
        // Kept as a lambda so the bundle is read only when the factory runs, not when the fragment
        // is constructed.
        val parameters = { ParamsFactory.of(fieldIds, bundleLazy.value) }
        val ownerProducer = { this }
        createViewModelLazy(
            RegNewStep2ViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = {
                ViewModelFactories.createFactory(
                    ownerProducer(),
                    RegNewStep2ViewModel::class,
                    parameters,
                    FragmentScopeProvider.getScope(this)
                )
            }
        )
    }

    override val checkCodeViewModel: CheckCodeViewModel get() {
        return viewModel
    }

    override fun getScreen(): Screen = Screen.REGISTRATION_STEP_2
}
