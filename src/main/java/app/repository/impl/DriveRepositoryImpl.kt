/*
 * Keeps two observable states, the drive data and the user's ticket count, and reloads them from
 * the drive API in coroutines owned by this object. Loads start when the user flow emits and the
 * drive menu item is available, and also from isSelected, clearResults and reload depending on the
 * current status. Each state has one job slot, so a new load cancels the previous one and only the
 * latest load writes its state. selectedDrawing is shared between loads and selectDrive so that a
 * reload maps data with the last chosen drawing. Search, availability checks and ticket pages are
 * direct suspend calls to the API.
 */
package app.repository.impl

import app.api.ApiScope
import app.mapper.DriveMapper
import app.repository.DriveController
import app.repository.UserRepository2
import app.storage.RemoteSettingsHolder
import com.welteza.app.model.Drive
import com.welteza.app.model.FirstCall
import com.welteza.app.model.Resource
import com.welteza.app.model.Status
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import model.DriveDrawing
import model.MyTicket
import model.MyTicketsWithPagination

internal class DriveRepositoryImpl(
    private val apiScope: ApiScope,
    private val driveMapper: DriveMapper,
    private val userRepository: UserRepository2,
    private val userMenuSettings: RemoteSettingsHolder
) : DriveController,
    CoroutineScope {
    /**
     * SupervisorJob keeps one failed load from cancelling the scope and the other load running in
     * it.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Default + SupervisorJob()
    private val loadThrottle = FirstCall()
    private val driveState: MutableStateFlow<Resource<Drive>> =
        MutableStateFlow(Resource.loading())
    override val results = driveState
    private var driveJob: Job? = null
    private val ticketsCountState: MutableStateFlow<Resource<Int>> =
        MutableStateFlow(Resource.loading())
    override val state = ticketsCountState
    private var ticketsCountJob: Job? = null
    /**
     * Passed into mapDrive on every load, then overwritten with the drawing that the mapped result
     * marks as selected.
     */
    private var selectedDrawing = DriveDrawing(0, 0)

    init {
        // Reload everything on each user update, but only while the drive menu item is available
        userRepository.getUserFlow()
            .onEach {
                // The item must both pass its availability condition and have the key "drive".
                // Otherwise the user update starts no load.
                if (userMenuSettings.remoteSettingsGetter.userConfig.menuItems.filter { menuItem ->
                        menuItem.availabilityCondition.check()
                    }.find {
                        it.key == "drive"
                    } != null) {
                    loadDrive(true)
                    loadTicketsCount(true)
                }
            }.launchIn(this)
    }

    // Retries failed loads, silently refreshes loaded ones and tells whether any data is loaded
    override fun isSelected(): Boolean {
            // LOADING yields false and starts nothing, so an in-flight load is never restarted
            // here.
            val d = when (driveState.value.status) {
                Status.LOADING -> false
                Status.SUCCESS -> {
                    loadDrive(false)
                    true
                }

                Status.ERROR -> {
                    loadDrive(true)
                    false
                }
            }

            val t = when (ticketsCountState.value.status) {
                Status.LOADING -> false
                Status.SUCCESS -> {
                    loadTicketsCount(false)
                    true
                }

                Status.ERROR -> {
                    loadTicketsCount(true)
                    false
                }
            }

            // Example: drive SUCCESS and tickets ERROR start a silent drive refresh and a ticket
            // reload that shows loading, and return true.
            return d || t
        }

    override fun selectDrive(selectedDrawing: DriveDrawing) {
        // Does nothing while no drive is loaded or when the drawing is not in the winners table.
        val drive = drive ?: return
        val selectedWinners = drive.winnersTable.drawingWithWinners.find {
            it.drawing == selectedDrawing
        } ?: return
        this.selectedDrawing = selectedWinners.drawing
        val selectedDrawingWithWinners = drive.winnersTable.copy(
            selectedDrawingWithWinners = selectedWinners
        )
        // Writes a new success value so that collectors of results receive the new selection.
        driveState.value = Resource.success(
            drive.copy(winnersTable = selectedDrawingWithWinners)
        )
    }

    override val drive: Drive? get() {
        val d = driveState.value
        return when (d.status) {
            // Because a silent refresh leaves the status at SUCCESS, the previous drive stays
            // readable here until the new one arrives.
            Status.LOADING, Status.ERROR -> {
                return null
            }

            Status.SUCCESS -> {
                d.requireData()
            }
        }
    }

    /**
     * Returns the API boolean unchanged. Only when it is true does it wait 300 ms, refetch the
     * user and set isDriveActivated locally if it was not set.
     */
    override suspend fun checkAvailable(): Boolean = apiScope.apiCall().provide().driveApi.getDriveInfo().also {
        if (it) {
            delay(300)
            val user = userRepository.fetchData()
            if (user != null && !user.info.isDriveActivated) {
                userRepository.updateUser(user.copy(info = user.info.copy(isDriveActivated = true)))
            }
        }
    }

    /**
     * A blank query returns an empty list without calling the API.
     */
    override suspend fun search(query: String): List<MyTicket> = if (query.isBlank()) {
        emptyList()
    } else {
        apiScope.apiCall().provide().driveApi.getDriveItem(query)
    }

    override fun clearResults() {
        // Retries only errored loads. Loading or successful states are left as they are.
        if (driveState.value.status == Status.ERROR) {
            loadDrive(true)
        }
        if (ticketsCountState.value.status == Status.ERROR) {
            loadTicketsCount(true)
        }
    }

    override suspend fun getItemAt(offset: Int): MyTicketsWithPagination =
        apiScope.apiCall().provide().driveApi.getMyTickets(offset)

    private fun loadDrive(showLoading: Boolean) {
        // Cancelling the previous job means its catch block sees a CancellationException. Without
        // a cause it writes nothing, so the newer job owns the state.
        driveJob?.cancel()
        driveJob = null
        driveJob = launch {
            try {
                if (showLoading) {
                    driveState.value = Resource.loading()
                }
                // Runs after the optional loading state, so a waiting call already shows loading.
                loadThrottle.tryDelay()
                val data = apiScope.apiCall().provide().driveApi.getDrive().let {
                    driveMapper.mapDrive(it, selectedDrawing)
                }
                selectedDrawing = data.winnersTable.selectedDrawingWithWinners.drawing
                driveState.value = Resource.success(data)
            } catch (throwable: Throwable) {
                when (throwable) {
                    is CancellationException -> throwable.cause?.let {
                        driveState.value = Resource.error(it)
                    }

                    else -> driveState.value = Resource.error(throwable)
                }
            }
        }
    }

    private fun loadTicketsCount(showLoading: Boolean) {
        ticketsCountJob?.cancel()
        ticketsCountJob = null
        // An unauthorized user makes no request, and the count stays LOADING. isSelected therefore
        // counts it as not loaded.
        if (!userRepository.isAuthorized()) {
            ticketsCountState.value = Resource.loading()
            return
        }
        ticketsCountJob = launch {
            try {
                if (showLoading) {
                    ticketsCountState.value = Resource.loading()
                }
                val count = apiScope.apiCall().provide().driveApi.getMyTicketsCount()
                ticketsCountState.value = Resource.success(count)
            } catch (throwable: Throwable) {
                when (throwable) {
                    is CancellationException -> throwable.cause?.let {
                        ticketsCountState.value = Resource.error(it)
                    }

                    else -> ticketsCountState.value = Resource.error(throwable)
                }
            }
        }
    }

    override fun reload() {
        // An in-flight load is left running. Other states reload with a visible loading state.
        when (driveState.value.status) {
            Status.LOADING -> {

            }

            Status.SUCCESS, Status.ERROR -> loadDrive(true)
        }
        when (ticketsCountState.value.status) {
            Status.LOADING -> {

            }

            Status.SUCCESS, Status.ERROR -> loadTicketsCount(true)
        }
    }
}
