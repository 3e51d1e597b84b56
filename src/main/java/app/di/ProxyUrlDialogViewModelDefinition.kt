/*
 * Builds ProxyUrlDialogViewModel from four positional call-site parameters, the Android
 * application and four root-scope lookups, two of which, ProxySettingsStorage and SettingsStore,
 * are singletons from the data module.
 */
package app.di

import app.form.validation.ValidatedInput2
import api.ApiScope
import com.welteza.app.model.Screen
import app.config.SettingsStore
import app.analytics3.CompositeReport
import app.nav.settingsproxy.ProxyUrlDialogViewModel
import app.storage.ProxySettingsStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication

object ProxyUrlDialogViewModelDefinition : Function2<Scope, ParametersHolder, ProxyUrlDialogViewModel> {
  override operator fun invoke(`$this$viewModel`: Scope, parameters: ParametersHolder): ProxyUrlDialogViewModel {
    // Callers must pass a Boolean, a Screen, a String and a List at indexes 0 to 3, in that order.
    // The constructor takes them in a different order, with the String first and the Boolean
    // fifth.
    val booleanValue: Boolean = parameters.elementAt(0, Boolean::class)
    val screen: Screen = parameters.elementAt(1, Screen::class)
    val roomKey: String = parameters.elementAt(2, String::class)
    val userIdList: List<String> = parameters.elementAt(3, List::class)
    return ProxyUrlDialogViewModel(roomKey, `$this$viewModel`.androidApplication(), userIdList as List<ValidatedInput2>, `$this$viewModel`.get(ApiScope::class), booleanValue, `$this$viewModel`.get(CompositeReport::class), screen, `$this$viewModel`.get(ProxySettingsStorage::class), `$this$viewModel`.get(SettingsStore::class))
  }
}
