/*
 * Builds a CheckLimitedOrderViewModel whose only dependency, the navigation command pipeline,
 * comes from the scope.
 */
package app.di

import app.impl.NavCmdPipeline
import pelnoro.CheckLimitedOrderViewModel
import org.koin.core.definition.Definition

internal val CheckLimitedOrderViewModelDefinition: Definition<CheckLimitedOrderViewModel> = {

    CheckLimitedOrderViewModel(
        navCmdPipeline = get()
    )
}
