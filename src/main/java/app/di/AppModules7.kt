/*
 * Registers Koin view model definitions, grouped into one module per feature, and exposes them as
 * a single list for Koin to load. Each group is a `module` block whose `viewModel` calls take a
 * definition function that builds the view model from a scope and its parameters. The grouped
 * modules are built once in `init`, then joined into one list with Koin's `Module.plus` operators.
 * The joins are nested on the right, so modules keep their written order.
 */
package app.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object AppModules7 {
    /**
     * Assigned only in `init`, so it is fixed once the object is first used. It holds eleven
     * modules: session, beta test, coefficients settings, live chat, FenriNor, coupon, settings,
     * profile, registration, LansaVo and splash.
     */
    val modules: List<Module>

    /**
     * Runs on first access to `AppModules7`, so every grouped module exists before the list is
     * read.
     */
    init {
        val lansaVoModule = module {
            // Some definitions are passed through an `INSTANCE` field and others by object name;
            // both give `viewModel` the same kind of function value.
            viewModel(definition = LansaVoViewModelDefinition.INSTANCE)
            viewModel(definition = LansaVoComponentViewModelDefinition)
            viewModel(definition = ViewModelDefinition7)
        }
        val sessionModule = module {
            viewModel(definition = UserViewModelDefinition)
            viewModel(definition = ApkDownloadViewModelDefinition)
        }
        val splashModule = module {
            viewModel(definition = SplashViewModelDefinition)
        }
        val fenriNorModule = module {
            viewModel(definition = FenriNorViewModelDefinition)
            viewModel(definition = FenriNorPreviewViewModelDefinition)
        }
        val liveChatModule = module {
            viewModel(definition = LivechatViewModelDefinition)
            // The factory is passed as a definition in the same way as the other entries, so it
            // must also have the `Scope`, `ParametersHolder` function shape.
            viewModel(definition = DorreNoViewModelFactory)
        }
        val betaTestModule = module {
            viewModel(definition = BTActualizeViewModelDefinition.INSTANCE)
            viewModel(definition = NotSubscribedViewModelDefinition)
            viewModel(definition = DraveZoViewModelDefinition)
            viewModel(definition = PelsaRioViewModelDefinition)
            viewModel(definition = BetaTestSubscribed2ViewModelDefinition)
        }
        val coefficientsSettingsModule = module {
            viewModel(definition = CoefficientsSettingsViewModelDefinition)
        }
        val registrationModule = module {
            viewModel(definition = SmsAuthViewModelDefinition)
            // Here the definition is a newly constructed instance rather than a shared object, and
            // it is created once when this module is built.
            viewModel(definition = RegStep2ViewModelDefinition())
            viewModel(definition = SelectCountryViewModelDefinition)
        }
        val profileModule = module {
            viewModel(definition = ProfileViewModelDefinition)
        }
        // The largest group, with nineteen definitions, all kept in one module so they are loaded
        // together.
        val settingsModule = module {
            viewModel(definition = NavNotificationsViewModelDefinition)
            viewModel(definition = ProxyUrlDialogViewModelDefinition)
            viewModel(definition = EmailSettingsViewModelDefinition.INSTANCE)
            // Like the registration entry, this definition is constructed here instead of
            // referenced as an object.
            viewModel(definition = SettingsProxyViewModelDefinition())
            viewModel(definition = BetAmountViewModelDefinition)
            viewModel(definition = FavouriteMatchesViewModelDefinition.INSTANCE)
            viewModel(definition = LansaVoSettingsViewModelDefinition)
            viewModel(definition = SetEmailViewModelFactory)
            viewModel(definition = EmailConfirmViewModelDefinition)
            viewModel(definition = ViewModelDefinition)
            viewModel(definition = ViewModelDefinition2)
            viewModel(definition = securityInfoViewModelDefinition)
            viewModel(definition = ZalriTixViewModelDefinition)
            viewModel(definition = EnterBetRadarIdViewModelDefinition)
            viewModel(definition = AlneNexViewModelDefinition)
            viewModel(definition = MiviTecViewModelDefinition)
            viewModel(definition = configureSportsViewModelDefinition)
            viewModel(definition = LansaVoInfoViewModelDefinition)
            viewModel(definition = SmsChangePassViewModelDefinition)
        }
        // Nested on the right so the list starts with the session module and ends with the splash module.
        modules = sessionModule + (betaTestModule + (coefficientsSettingsModule + (liveChatModule +
                (fenriNorModule + (module {
                    // This coupon module has no named value and is built inline inside the joining
                    // expression. That places it between the FenriNor module and the settings
                    // module in the final list.
                    viewModel(definition = couponViewModelDefinition)
                    viewModel(definition = CouponDialogViewModelDefinition)
                    viewModel(definition = CouponTabViewModelDefinition)
                    viewModel(definition = DalteVanDialogViewModelDefinition.INSTANCE)
                } + (settingsModule + (profileModule + (registrationModule + (lansaVoModule + splashModule)))))))))
    }
}
