package params

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Builds the Koin parameters a scoped view model is created with, in the order its constructor
 * takes them.
 */
object ParamsFactory {

    fun create(vararg values: Any?): ParametersHolder = parametersOf(*values)

    fun of(vararg values: Any?): ParametersHolder = create(*values)
}
