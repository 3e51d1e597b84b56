package links

import app.uicore.BaseViewModel

/**
 * The link view model that ViewModelModuleBuilder registers beside LinksViewModel. No screen asks
 * for it by this name, so it holds nothing beyond the base view model.
 */
class LinkViewModel : BaseViewModel()
