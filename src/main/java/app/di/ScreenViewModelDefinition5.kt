package app.di

import app.form.validation.ValidatedInput2
import api.ApiScope
import com.welteza.app.model.Screen
import app.config.SettingsStore
import app.analytics3.CompositeReport
import app.nav.settingsproxy.ProxyUrlDialogViewModel
import app.storage.ProxySettingsStorage

object ScreenViewModelDefinition5 : Function2<u30.a_2, r30.a_2, ProxyUrlDialogViewModel> {
  /**
   * Parameters are read by position, so callers must pass Boolean, Screen, String and List in
   * exactly that order, or the typed reads at 0 to 3 fail.
   */
  override operator fun invoke(`$this$viewModel`: u30.a_2, parameters: r30.a_2): ProxyUrlDialogViewModel {
    val booleanValue: Boolean = parameters.a(0, Boolean::class)
    val screen: Screen = parameters.a(1, Screen::class)
    val roomKey: String = parameters.a(2, String::class)
    // Only List::class is checked here. The String element type is not verified against what the
    // caller passed.
    val userIdList: List<String> = parameters.a(3, List::class)
    // The constructor order differs from the parameter order: roomKey goes first and booleanValue
    // fifth.
    return ProxyUrlDialogViewModel(roomKey, e30.f_2.a(`$this$viewModel`), userIdList as List<ValidatedInput2>, `$this$viewModel`.b(null, ApiScope::class, null), booleanValue, `$this$viewModel`.b(null, CompositeReport::class, null), screen, `$this$viewModel`.b(null, ProxySettingsStorage::class, null), `$this$viewModel`.b(null, SettingsStore::class, null))
  }
}
