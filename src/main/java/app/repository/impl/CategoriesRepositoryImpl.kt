/*
 * Loads two remote text resources, category hints and category tags, on the IO dispatcher as soon
 * as the repository is built, and publishes each through its own Resource state flow. Both loads
 * follow the same path: set loading, fetch text, turn a null fetch into
 * InternetConnectionException, map the text with CategoryMapper, then publish success or error.
 * clearProfile starts again only the loads whose flow is in error.
 */
package app.repository.impl

import com.welteza.app.model.CategoryInfo as MobileNavigations
import com.welteza.app.model.CategoryTag as Tag
import com.welteza.app.model.Resource
import com.welteza.app.model.Status
import com.welteza.app.model.exception.InternetConnectionException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.mapper.CategoryMapper
import app.repository.ProfileSessionRepository
import app.config.ApiSettings
import app.util.fetchText
import kotlin.coroutines.CoroutineContext

class CategoriesRepositoryImpl(
  private val remoteSettingsGetter: ApiSettings,
  private val matchAdditionalInfoMapper: CategoryMapper
) : ProfileSessionRepository, CoroutineScope {

  /**
   * SupervisorJob keeps a failed load from cancelling the scope or the other load running beside
   * it.
   */
  override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

  /**
   * Starts in loading, so collectors see loading rather than an empty value until the first fetch
   * finishes.
   */
  private val profileFlowDelegate = MutableStateFlow<Resource<Set<MobileNavigations>?>>(Resource.loading())
  override fun getProfileFlow() = profileFlowDelegate

  private val statusFlowDelegate = MutableStateFlow<Resource<List<Tag?>?>>(Resource.loading())
  override fun getStatusFlow() = statusFlowDelegate

  private fun fetchMobileNavigationsInternal() {
    // loadAppState is not itself launched, so this wrapper is what moves it off the caller's
    // thread.
    launch { loadAppState() }
  }

  // Reads the category hints from the remote settings url, as loadCategoriesTags reads the tags.
  private fun loadAppState() {
    runCatching {
      profileFlowDelegate.value = Resource.loading()
      // A null fetch result becomes an exception, so it reaches onFailure and is published as an
      // error.
      fetchText(remoteSettingsGetter.localeConfig.matchAdditionalInfoSettings.categoryHintsUrl) ?: throw InternetConnectionException()
    }.mapCatching {
      // mapCatching also turns exceptions thrown by the mapper into an error state.
      matchAdditionalInfoMapper.categoryInfos(it)
    }.onSuccess {
      profileFlowDelegate.value = Resource.success(it)
    }.onFailure {
      profileFlowDelegate.value = Resource.error(it)
    }
  }

  // Reads the categories tags from the remote settings url; mapping happens only after a successful read.
  private fun loadCategoriesTags() {
    launch {
      runCatching {
        statusFlowDelegate.value = Resource.loading()
        fetchText(remoteSettingsGetter.localeConfig.matchAdditionalInfoSettings.tagsUrl) ?: throw InternetConnectionException()
      }.mapCatching {
        matchAdditionalInfoMapper.categoryTags(it)
      }.onSuccess {
        statusFlowDelegate.value = Resource.success(it)
      }.onFailure {
        statusFlowDelegate.value = Resource.error(it)
      }
    }
  }

  /**
   * Property initializers run in source order, so both flows and the coroutine context exist
   * before these launches write to them.
   */
  init {
    fetchMobileNavigationsInternal()
    loadCategoriesTags()
  }

  override fun clearProfile() {
    // Resources in loading or success are left alone, so only a failed resource is fetched again.
    if (profileFlowDelegate.value.status == Status.ERROR) {
      fetchMobileNavigationsInternal()
    }
    if (statusFlowDelegate.value.status == Status.ERROR) {
      loadCategoriesTags()
    }
  }
}
