/*
 * Runs as a coroutine body that uses state and dependencies of the given CategoriesRepositoryImpl.
 * It fetches the categories URL as text and maps it, setting resourceState to loading first, then
 * to success or error.
 */
package app.repository.impl

import app.util.fetchText
import com.welteza.app.model.Resource
import com.welteza.app.model.exception.InternetConnectionException
import kotlinx.coroutines.CoroutineScope

// Loads the categories info and publishes its loading, success or error state.
internal class LoadCategoriesInfoCoroutine(
    private val viewModel: CategoriesRepositoryImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            // Any exception from this block ends in the error state instead of propagating,
            // including the InternetConnectionException thrown when fetchText returns null.
            runCatching {
                resourceState.setValue(Resource.loading())

                appComponent.run {
                    config.urls.categoriesUrl
                        .fetchText()
                        ?: throw InternetConnectionException()
                }
            }.onSuccess {
                resourceState.setValue(Resource.success(categoriesMapper.map(it)))
            }.exceptionOrNull()?.let {
                resourceState.setValue(Resource.error(it))
            }
        }
    }
}
