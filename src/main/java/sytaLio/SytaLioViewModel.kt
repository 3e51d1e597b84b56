/*
 * Turns the drive repository's results stream into list items for the winners table. It picks
 * error, loading or content items from the status of each result.
 */
package sytaLio

import adapter.FlexibleItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.welteza.app.model.Status
import kotlinx.coroutines.flow.flow
import app.repository.DriveController
import app.uicore.BaseViewModel
import app.drive.winners.WinnersItemsSource

class SytaLioViewModel(
    val driveRepository: DriveController,
    val winnersTableContentMapper: WinnersItemsSource
) : BaseViewModel() {

    val loadingLiveData = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = loadingLiveData

    /**
     * Every collected result posts false to loadingLiveData before it is mapped, so any emission,
     * even a LOADING one, stops the refresh spinner. With a 0 ms timeout, asLiveData cancels this
     * collection as soon as the last observer becomes inactive. It runs the flow block again when
     * an observer returns.
     */
    val winnersTable: LiveData<List<FlexibleItem>> = flow {
        driveRepository.results
            .collect { source ->
                loadingLiveData.postValue(false)

                val list = when (source.status) {
                    Status.ERROR -> {
                        winnersTableContentMapper.getErrorItems(source.error)
                    }
                    Status.LOADING -> {
                        winnersTableContentMapper.getLoadingItems()
                    }
                    Status.SUCCESS -> {
                        // requireData is reached only in the SUCCESS branch.
                        val items = source.requireData().winnersTable
                        winnersTableContentMapper.getItems(items)
                    }
                }

                emit(list)
            }
    }
        .asLiveData(coroutineContext, 0L)

}
