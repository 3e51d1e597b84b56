package mainnav

import app.uicore.BaseViewModel

/**
 * The main navigation's view model that ViewModelModuleBuilder registers. No screen asks for it
 * by this name, so it holds nothing beyond the base view model.
 */
class MainNavViewModel : BaseViewModel()
