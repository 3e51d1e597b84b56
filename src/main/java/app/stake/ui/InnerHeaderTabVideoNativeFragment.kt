/*
 * Plays a match's video stream in a fragment using ExoPlayer, with a custom controller and an
 * overlay of betting stakes. initializePlayer builds the player and releasePlayer tears it down.
 * On API above 23 this happens in onStart and onStop; on API 23 and below it happens in onResume
 * and onPause. Position, item index, play-when-ready and track selection survive a release through
 * fields and through the saved-instance bundle. PlayerEventListener sends state, track and error
 * callbacks into syncControllerVisibility and error reporting, while bindComponents pushes
 * view-model state into the stakes overlay.
 */
package app.stake.ui

import android.animation.ValueAnimator
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSourceException
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.EventLogger
import com.welteza.app.bet.R
import com.welteza.app.model.CouponItemState
import com.welteza.app.model.IsMainStake
import com.welteza.app.model.Screen
import com.welteza.app.model.StakeModel
import com.welteza.app.model.isMainStake
import com.welteza.app.uiCore.widget.PlayerControllerView
import com.welteza.app.uiCore.widget.VideoStakesView
import app.analytics2.PlaybackErrorEvent
import app.analytics2.QualityChangeEvent
import app.events3.ErrorListener
import app.events3.ToggleListener
import app.events3.Toggleable
import app.match2.VideoSourceType
import app.network.parsing.displayMessage
import app.uicore.BaseFragment
import app.uicore.BaseViewModel
import app.ui.binding.VideoBinding
import callbacks2.CouponListener
import mainnav.PlayerListenerHolder
import mainnav.VideoLoadErrorPolicy
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy

class InnerHeaderTabVideoNativeFragment : BaseFragment<VideoBinding>(),
    StyledPlayerView.ControllerVisibilityListener,
    StyledPlayerView.FullscreenButtonClickListener,
    PlayerControllerView.ChangedVisibilityListener, CouponListener, Toggleable {

    companion object {
        /**
         * Starts true, so the first syncControllerVisibility call in the process asks the
         * controller for its initial resolution options.
         */
        var playbackStarted = true
    }

    /**
     * Non-null only between initializePlayer and releasePlayer; lifecycle methods use a null value
     * to tell whether a player still has to be built.
     */
    private var player: ExoPlayer? = null
    /**
     * Cleared on release, so each new player gets a freshly built MediaItem.
     */
    private var mediaItem: MediaItem? = null
    private var playbackPosition = 0L
    private var playWhenReady = false
    private var currentItemIndex = 0
    /**
     * Last track set seen by onTracksChanged, used to skip repeated callbacks carrying equal
     * tracks.
     */
    private var lastTracks: Tracks? = null
    /**
     * Set in onBindingCreated; initializePlayer dereferences it with !!, so the binding must be
     * created before the player is built.
     */
    private var dataSourceFactory: DataSource.Factory? = null
    private var controllerView: PlayerControllerView? = null
    /**
     * Created at the end of onBindingCreated and cleared in onDestroyView; observers that fire
     * after that do nothing because they go through ?.run.
     */
    private var overlayController: OverlayController? = null

    /**
     * Throws if the fragment has no arguments or lacks this key, so it must only be read after
     * arguments are attached.
     */
    private val bundleArgs by lazy {
        requireArguments().getSerializable("inner_header_tab_video_native_bundle") as VideoNativeBundle
    }

    private val streamUri by lazy { Uri.parse(bundleArgs.matchVideoInfo.url) }

    private val videoTitle by lazy { bundleArgs.title }

    private var trackSelectionParameters: TrackSelectionParameters? = null
    private val sourceType by lazy { bundleArgs.matchVideoInfo.provider }

    /**
     * Returns true only when the controller is expanded; in that case it collapses the controller
     * by clicking its expand button and consumes the back press. Otherwise it returns false so the
     * caller applies the default back handling.
     */
    override fun handleBackPressed(): Boolean {
        val playerControllerView = controllerView ?: return false
        if (playerControllerView.isExpanded) {
            playerControllerView.expandButton.performClick()
            return true
        }
        return false
    }

    override fun onStake(stake: StakeModel) {
        videoViewModel.proceedStakeModel(stake)
    }

    override fun onCouponItem(couponItemState: CouponItemState) {
        handleStakeResult(videoViewModel.proceedCouponItem(couponItemState))
    }

    override fun onClear() {
        videoViewModel.clearCoupon()
    }

    /**
     * Forwards key events to the player view and reports whether the view consumed them; returns
     * false when no binding exists.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        var isPressed = false
        binding?.let { videoBinding ->
            if (videoBinding.player.dispatchKeyEvent(event)) {
                isPressed = true
            }
        }
        return isPressed
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VideoBinding {
        return VideoBinding.bind(
            inflater.inflate(
                R.layout.fragment_inner_header_tab_video_native,
                container,
                false
            )
        )
    }

    /**
     * Maps the boolean straight onto the overlay position: true means TOP and false means BOTTOM.
     */
    override fun onTitleVisibilityChanged(isTop: Boolean) {
        if (isTop) {
            overlayController?.setPosition(OverlayController.Position.TOP)
        } else {
            overlayController?.setPosition(OverlayController.Position.BOTTOM)
        }
    }

    override fun getRootComponent(): BaseViewModel = videoViewModel

    override val videoType: VideoSourceType
        get() = VideoSourceType.NATIVE

    /**
     * Writes the flag unchanged into videoRequestedFlow; nothing else is done here.
     */
    override fun onResolutionListVisibilityChanged(muted: Boolean) {
        videoViewModel.videoRequestedFlow.value = muted
    }

    override fun getScreen(): Screen? = null

    /**
     * Reports a quality change with the time elapsed since the view model's startTime. A null
     * bitrate is reported as "auto", and any other value as its decimal string, for example
     * 1500000 becomes "1500000".
     */
    override fun onResolutionSelected(bitrate: Int?, byUser: Boolean) {
        val viewModel = videoViewModel
        val elapsed = System.currentTimeMillis() - viewModel.startTime
        val reason = if (byUser) QualityChangeEvent.Reason.BY_USER else QualityChangeEvent.Reason.BY_SYSTEM
        val bundle = viewModel.bundle
        val matchVideoInfo = bundle.matchVideoInfo
        viewModel.appReport.report(
            QualityChangeEvent(
                elapsed,
                reason,
                bundle.sportId,
                matchVideoInfo.matchId,
                matchVideoInfo.provider.providerId,
                bitrate?.toString() ?: "auto"
            )
        )
    }

    /**
     * Drops the overlay after the view is gone so later view-state emissions cannot touch stale
     * views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        overlayController = null
    }

    /**
     * The same fullscreen flag goes to the controller, three view-model flows and the stakes
     * repository. The grandparent ToggleListener, if there is one, receives this fragment on
     * entering fullscreen and null on leaving it.
     */
    override fun onFullscreenButtonClick(isFullScreen: Boolean) {
        controllerView?.setFullScreen(isFullScreen)
        videoViewModel.videoAvailableFlow.value = isFullScreen
        videoViewModel.isVisibleFlow.value = isFullScreen
        videoViewModel.stakeScreen.setLoading(isFullScreen)
        videoViewModel.videoStakesRepository.setLansaVoEnabled(isFullScreen)
        (parentFragment?.parentFragment as? ToggleListener)?.run {
            if (isFullScreen) {
                onToggle(this@InnerHeaderTabVideoNativeFragment)
            } else {
                onToggle(null)
            }
        }
    }

    /**
     * On API 23 and below the player is released here, paired with initialization in onResume.
     */
    override fun onPause() {
        super.onPause()
        if (Build.VERSION.SDK_INT <= 23) {
            binding?.player?.onPause()
            releasePlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        // On newer APIs onStart has normally built the player already, so this branch runs there
        // only if player is still null.
        if (Build.VERSION.SDK_INT <= 23 || player == null) {
            initializePlayer()
            binding?.player?.onResume()
        }
    }

    /**
     * Captures the live track selection and playback state before writing them. If the player was
     * already released, the fields keep the values that releasePlayer saved. The keys must match
     * the ones read back in onBindingCreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        syncControllerVisibility()
        player?.let { trackSelectionParameters = it.trackSelectionParameters }
        savePlaybackState()
        trackSelectionParameters?.let {
            outState.putBundle("track_selection_parameters", it.toBundle())
        }
        outState.putLong("position", playbackPosition)
        outState.putInt("item_index", currentItemIndex)
        outState.putBoolean("auto_play", playWhenReady)
    }

    override fun onStart() {
        super.onStart()
        // On API above 23 the player lives from onStart to onStop, so it keeps playing while the
        // fragment is visible but paused, for example in multi-window mode.
        if (Build.VERSION.SDK_INT > 23) {
            initializePlayer()
            binding?.player?.let { playerView ->
                playerView.onResume()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT > 23) {
            binding?.player?.onPause()
            releasePlayer()
        }
    }

    override fun onVisibilityChanged(visibility: Int) {
        controllerView?.syncControlsVisibility()
    }

    /**
     * Registers two observers tied to the view lifecycle: one for the stakes overlay and one that
     * collapses the controller on any non-null event.
     */
    override fun bindComponents() {
        super.bindComponents()
        videoViewModel.viewStateLiveData?.observe(viewLifecycleOwner) {
            it ?: return@observe
            overlayController?.run {
                // The computed value is only VISIBLE or GONE, so the fade-out branch below runs
                // exactly when the stakes are being hidden.
                val visible = if (it.videoStakesIsVisible) View.VISIBLE else View.GONE
                val stakesView = videoStakesView
                // Animates or toggles only when the view's current visibility differs from the
                // target, so repeated states with the same visibility cause no work.
                if (stakesView != null && stakesView.visibility != visible) {
                    if (it.needVideoStakesAnimateVisibility) {
                        if (visible in listOf(View.INVISIBLE, View.GONE)) {
                            // Fades alpha from 1 to 0 over 250 ms; the end listener receives the
                            // target visibility to apply once the fade finishes.
                            ValueAnimator.ofFloat(1f, 0f).apply {
                                duration = 250
                                addUpdateListener(
                                    ViewAlphaAnimatorListener(stakesView, 0)
                                )
                                addListener(VideoStakesAlphaStartListener(stakesView))
                                addListener(
                                    VideoStakesEndListener(
                                        stakesView,
                                        stakesView,
                                        visible
                                    )
                                )
                                start()
                            }
                        } else {
                            // Fades in from 0 to 1 over 250 ms; the start listener receives the
                            // target visibility so the view becomes visible before the fade runs.
                            ValueAnimator.ofFloat(0f, 1f).apply {
                                duration = 250
                                addUpdateListener(
                                    PlayerControllerAlphaListener(stakesView, 0)
                                )
                                addListener(
                                    VideoStakesStartListener(
                                        stakesView,
                                        stakesView,
                                        visible
                                    )
                                )
                                start()
                            }
                        }
                    } else {
                        stakesView.visibility = visible
                    }
                }
                val stakeModels = it.stakeModels
                // For each main-stake kind the first matching model is taken; a missing kind
                // yields null, for example when a market has no draw.
                val firstStake = stakeModels.firstOrNull { model -> model.stake.isMainStake == IsMainStake.FIRST }
                val secondStake = stakeModels.firstOrNull { model -> model.stake.isMainStake == IsMainStake.SECOND }
                val drawStake = stakeModels.firstOrNull { model -> model.stake.isMainStake == IsMainStake.DRAW }
                // The fragment itself is passed as the listener, so taps on stakes come back
                // through onStake, onCouponItem and onClear.
                val model = VideoStakesView.VideoStakesModel(
                    this@InnerHeaderTabVideoNativeFragment,
                    it.stakeChanges,
                    it.hasDraw,
                    firstStake,
                    secondStake,
                    drawStake,
                    it.isFractionalCoefficients
                )
                stakesView!!.model = model
                stakesView.stakeItems.bindModel(model)
            }
        }
        // Any non-null event collapses an expanded controller; the event's content is not
        // inspected.
        videoViewModel.eventLiveData?.observe(viewLifecycleOwner) {
            it ?: return@observe
            controllerView?.run {
                if (isExpanded) {
                    expandButton.performClick()
                }
            }
        }
    }

    override fun onBindingCreated(binding: VideoBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        val context = requireContext()
        // Both factories are cached in PlayerListenerHolder, so every fragment instance shares one
        // data source factory. The first time the HTTP factory is created, a process-wide
        // CookieManager accepting only cookies from the original server is installed.
        dataSourceFactory = PlayerListenerHolder.playerEventListener ?: run {
            DefaultDataSource.Factory(context.applicationContext, PlayerListenerHolder.drmSessionListener ?: run {
                CookieHandler.setDefault(CookieManager().apply {
                    setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
                })
                DefaultHttpDataSource.Factory().also { PlayerListenerHolder.drmSessionListener = it }
            })
                .also { PlayerListenerHolder.playerEventListener = it }
        }
        binding.player.apply {
            setControllerVisibilityListener(this@InnerHeaderTabVideoNativeFragment)
            setFullscreenButtonClickListener(this@InnerHeaderTabVideoNativeFragment)
            // Requests focus so that key events reach the player view.
            requestFocus()
        }
        // The controller is looked up inside the player view by the exo_controller id, so the
        // layout must use PlayerControllerView under that id.
        val playerControllerView = binding.player.findViewById<PlayerControllerView>(R.id.exo_controller)
        controllerView = playerControllerView
        controllerView?.setTitle(videoTitle)
        controllerView?.setChangedVisibilityListener(this)

        if (savedInstanceState != null) {
            val trackSelectionParametersBundle =
                savedInstanceState.getBundle("track_selection_parameters")
            // A missing track-selection bundle falls back to default parameters, so restored state
            // never leaves trackSelectionParameters null for initializePlayer.
            trackSelectionParameters = if (trackSelectionParametersBundle != null) {
                TrackSelectionParameters.fromBundle(trackSelectionParametersBundle)
            } else {
                TrackSelectionParameters.Builder(context).build()
            }
            playWhenReady = savedInstanceState.getBoolean("auto_play")
            playbackPosition = savedInstanceState.getLong("position")
            currentItemIndex = savedInstanceState.getInt("item_index")
        } else {
            trackSelectionParameters = TrackSelectionParameters.Builder(context).build()
            // A fresh start autoplays; index -1 equals C.INDEX_UNSET, so initializePlayer skips
            // seeking and lets setMediaItem reset to the default position.
            playWhenReady = true
            currentItemIndex = -1
            playbackPosition = -9223372036854775807L
        }
        // Built last, after the controller and the restored state are in place.
        overlayController = OverlayController(binding, logger, this)
    }

    /**
     * The view model is created with the fragment's arguments bundle as its parameter.
     */
    private val videoViewModel: VideoNativeViewModel by viewModel { parametersOf(bundleArgs) }

    /**
     * Does nothing without a binding. It reuses an existing player, so calling it again only sets
     * and prepares the media item again.
     */
    private fun initializePlayer() {
        val videoBinding = binding ?: return
        val currentPlayer = player ?: run {
            // Resetting to EMPTY makes the new player's first real track set count as a change in
            // onTracksChanged.
            lastTracks = Tracks.EMPTY

            val config = ExoPlayer.Builder(requireContext())
            // DRM license requests use the same cached HTTP factory as media loading, creating it
            // and installing the cookie handler when it does not exist yet.
            val drmSessionManagerProvider = DefaultDrmSessionManagerProvider().apply {
                setDrmHttpDataSourceFactory(
                    PlayerListenerHolder.drmSessionListener ?: run {
                        CookieHandler.setDefault(CookieManager().apply {
                            setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
                        })
                        DefaultHttpDataSource.Factory().also { PlayerListenerHolder.drmSessionListener = it }
                    }
                )
            }
            config.setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory!!).apply {
                setLoadErrorHandlingPolicy(VideoLoadErrorPolicy(VideoDebugLogger(this@InnerHeaderTabVideoNativeFragment)))
                setDrmSessionManagerProvider(drmSessionManagerProvider)
            })
            config.setRenderersFactory(
                DefaultRenderersFactory(
                    requireContext().applicationContext
                )
            )
            config.build().apply {
                // trackSelectionParameters is always set in onBindingCreated or by a release, so
                // it is non-null here.
                setTrackSelectionParameters(this@InnerHeaderTabVideoNativeFragment.trackSelectionParameters!!)
                addListener(PlayerEventListener())
                addAnalyticsListener(EventLogger())
                // Passing true makes the player manage audio focus itself.
                setAudioAttributes(AudioAttributes.DEFAULT, true)
                setPlayWhenReady(this@InnerHeaderTabVideoNativeFragment.playWhenReady)
                videoBinding.player.player = this
                player = this
            }
        }
        val currentMediaItem = mediaItem ?: run {
            val headersMap = HashMap<String, String>()
            // Provider id 0 gets a Referer header on DRM license requests; every other provider
            // sends an empty header map.
            if (sourceType.providerId == 0) {
                headersMap["Referer"] = "https://videoportal.example"
            }
            MediaItem.Builder()
                .setDrmLicenseRequestHeaders(headersMap)
                .setUri(streamUri)
                .build()
                .also { mediaItem = it }
        }
        // After a save the index is 0 or more. For example, index 0 at 12000 ms gives seekTo(0,
        // 12000), and setMediaItem with resetPosition false keeps that seek.
        val haveStartPosition = currentItemIndex != C.INDEX_UNSET
        if (haveStartPosition) {
            currentPlayer.seekTo(currentItemIndex, playbackPosition)
        }
        currentPlayer.setMediaItem(currentMediaItem, !haveStartPosition)
        currentPlayer.prepare()
        syncControllerVisibility()
    }

    /**
     * Saves track selection and playback state before release so the next initializePlayer can
     * resume from them. Clearing mediaItem forces a rebuild next time.
     */
    private fun releasePlayer() {
        val currentPlayer = player ?: return
        syncControllerVisibility()
        player?.let { trackSelectionParameters = it.trackSelectionParameters }
        savePlaybackState()
        currentPlayer.release()
        player = null
        binding?.player?.setPlayer(null)
        mediaItem = null
    }

    private fun syncControllerVisibility() {
        val playerControllerView = controllerView ?: return
        // playbackStarted lives in the companion, so it is shared by every instance. Once
        // updateResolutionOptions(true) picks a low track (2), later calls in any instance pass false until
        // something sets it back to true.
        if (playbackStarted) {
            val state = playerControllerView.updateResolutionOptions(true)
            // Only a result of 1 keeps the flag true; every other return value turns it off.
            playbackStarted = when (state) {
                1 -> true
                else -> false
            }
        } else {
            playerControllerView.updateResolutionOptions(false)
        }
    }

    private fun savePlaybackState() {
        syncControllerVisibility()
        player?.let {
            // Negative content positions are clamped to 0 so that a later seekTo never receives a
            // negative start.
            playbackPosition = it.contentPosition.coerceAtLeast(0L)
            playWhenReady = it.playWhenReady
            currentItemIndex = it.currentMediaItemIndex
        }
    }

    private inner class PlayerEventListener : Player.Listener {
        /**
         * Re-syncs the controller's resolution options on every playback state change.
         */
        override fun onPlaybackStateChanged(state: Int) {
            syncControllerVisibility()
        }

        override fun onPlayerError(error: PlaybackException) {
            val throwable = when {
                // Falling behind a live window is recovered in place by jumping to the live edge
                // and preparing again; nothing is reported and the parent is not notified.
                error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW -> {
                    player?.seekToDefaultPosition()
                    player?.prepare()
                    return
                }
                else -> error.cause
            }.let {
                // Listed loading failures are unwrapped from the cause; any other cause, or a null
                // one, falls back to the PlaybackException itself.
                when (it) {
                    is HlsPlaylistTracker.PlaylistStuckException -> it as Exception
                    is HttpDataSource.InvalidResponseCodeException -> it as Exception
                    is HttpDataSource.InvalidContentTypeException -> it as Exception
                    is HttpDataSource.HttpDataSourceException -> it as Exception
                    is DataSourceException -> it as Exception
                    else -> error
                }
            }
            // The parent ErrorListener receives the unwrapped throwable, and the grandparent
            // ToggleListener is told to leave any toggled state.
            syncControllerVisibility()
            (parentFragment as? ErrorListener)?.onError(throwable)
            (parentFragment?.parentFragment as? ToggleListener)?.run {
                onToggle(null)
            }
            val viewModel = videoViewModel
            // Forbidden (403) responses are not reported
            val isForbidden = throwable is HttpDataSource.InvalidResponseCodeException &&
                throwable.responseCode == 403
            if (!isForbidden) {
                val elapsed = System.currentTimeMillis() - viewModel.startTime
                // Only content-type, response-code and cleartext failures count as HTTP. Stuck
                // playlists and other data source errors are reported as OTHER.
                val type = if (throwable is HttpDataSource.InvalidContentTypeException ||
                    throwable is HttpDataSource.InvalidResponseCodeException ||
                    throwable is HttpDataSource.CleartextNotPermittedException
                ) {
                    PlaybackErrorEvent.Type.HTTP
                } else {
                    PlaybackErrorEvent.Type.OTHER
                }
                val bundle = viewModel.bundle
                val matchVideoInfo = bundle.matchVideoInfo
                // The message has the form "<display message> (<class simple name>)", for example
                // ending in "(InvalidResponseCodeException)".
                val message = throwable.displayMessage() + " (" + throwable.javaClass.simpleName + ")"
                viewModel.appReport.report(
                    PlaybackErrorEvent(
                        elapsed,
                        type,
                        bundle.sportId,
                        matchVideoInfo.matchId,
                        message,
                        matchVideoInfo.provider.providerId
                    )
                )
            }
        }

        override fun onTracksChanged(tracks: Tracks) {
            // Equal track sets are ignored, so the controller is only re-synced when the tracks
            // really change.
            if (tracks == lastTracks) {
                return
            }
            lastTracks = tracks
            syncControllerVisibility()
        }
    }
}
