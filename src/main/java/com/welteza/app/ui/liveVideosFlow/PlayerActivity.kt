/*
 * Plays one video stream full screen with ExoPlayer and keeps a timestamped debug log of
 * lifecycle, track and error events. The stream's URL and provider come from the launching intent.
 * onBindingCreated wires the views and either restores the start state from saved state or resets
 * it. The lifecycle callbacks then create the player through initializePlayer and tear it down
 * through releasePlayer, which first copies the position, auto-play flag, item index and track
 * selection back into fields so the next initializePlayer or onSaveInstanceState can reuse them.
 * The HTTP and data source factories are shared through PlayerListenerHolder, and the companion's
 * controlsVisible flag is shared by every instance.
 */
package com.welteza.app.ui.liveVideosFlow

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.DebugTextViewHelper
import com.google.android.exoplayer2.util.ErrorMessageProvider
import com.google.android.exoplayer2.util.EventLogger
import com.welteza.app.bet.R
import com.welteza.app.model.UITheme
import com.welteza.app.model.textWrapper.ResText
import com.welteza.app.model.textWrapper.StringText
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.uiMessage.ToastUIMessage
import com.welteza.app.uiCore.BaseActivity
import com.welteza.app.uiCore.widget.PlayerControllerView
import app.match2.Provider as BkProvider
import app.match2.MatchResult2 as MatchVideoInfo
import app.ui.binding.VideoPlayerBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.applyFullScreen
import app.util.DateFormats.formatDate
import videoplayer.AuthRepositoryImpl
import app.uicore.BaseViewModel
import mainnav.DebugLogTextWatcher
import mainnav.MessageLogger
import mainnav.PlayerListenerHolder
import mainnav.VideoLoadErrorPolicy
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import kotlin.math.max

/**
 * Acts as its own click, controller-visibility and full screen listener, and as a MessageLogger
 * whose log method forwards to logDebug, so helpers such as DebugLogTextWatcher write into the
 * same log.
 */
class PlayerActivity : BaseActivity<VideoPlayerBinding>(), View.OnClickListener, StyledPlayerView.ControllerVisibilityListener,
    StyledPlayerView.FullscreenButtonClickListener, MessageLogger {


    // fields

    private val viewModel4: AuthRepositoryImpl by viewModel()

    private val matchVideoInfo: MatchVideoInfo.Success get() = run {
        // Throws if the extra is missing or is not a MatchVideoInfo.Success. It is read from the
        // current intent on each use in initializePlayer.
        intent!!.getSerializableExtra("matchVideoInfo") as MatchVideoInfo.Success
    }

    /**
     * Set once in onBindingCreated and dereferenced with !! in initializePlayer, so the player can
     * only be built after the binding exists.
     */
    private var dataSourceFactory: DefaultDataSource.Factory? = null

    private var controllerView: PlayerControllerView? = null
    /**
     * Non-null from onBindingCreated on: either restored from saved state or built with defaults,
     * then refreshed from the live player on release and on save.
     */
    private var trackSelectionParameters: TrackSelectionParameters? = null
    private var player: ExoPlayer? = null
    private var mediaItem: MediaItem? = null

    /**
     * startPosition, startAutoPlay and startItemIndex form the resume point for the next
     * initializePlayer. A startItemIndex of C.INDEX_UNSET means no saved position, so the media
     * starts from its default position.
     */
    private var startPosition = 0L
    private var startAutoPlay = false
    private var startItemIndex = 0

    /**
     * Reset to Tracks.EMPTY for each new player, so the first real track list is always checked
     * for unsupported audio or video.
     */
    private var lastTracks: Tracks? = null

    /**
     * Feeds debugTextView from the player. It is started in initializePlayer and stopped and
     * dropped in releasePlayer.
     */
    private var debugInfoUpdater: DebugTextViewHelper? = null


    // override methods

    override fun createBinding(inflater: LayoutInflater): VideoPlayerBinding = VideoPlayerBinding.inflate(inflater)

    override fun getThemeResId(uiTheme: UITheme): Int = R.style.PlayerTheme

    override val menuItems: List<BaseViewModel> get() = listOf(viewModel4)

    override fun createNavController() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyFullScreen(this, true)
    }

    override fun onBindingCreated(binding: VideoPlayerBinding, savedInstanceState: Bundle?) {
        // The data source factories are cached in PlayerListenerHolder and reused by
        // later player screens. The cookie handler is installed only when the HTTP factory is
        // first created.
        var dataSourceFactory = PlayerListenerHolder.playerEventListener
        // When the holder already has a factory, even one made by an earlier screen, this branch
        // is skipped and the cached factory is used as is.
        if (dataSourceFactory == null) {
            val context = applicationContext
            var httpDataSourceFactory = PlayerListenerHolder.drmSessionListener
            if (httpDataSourceFactory == null) {
                // Cookies set by a server are sent back only to that server.
                val cookieManager = CookieManager()
                cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
                CookieHandler.setDefault(cookieManager)
                httpDataSourceFactory = DefaultHttpDataSource.Factory()
                PlayerListenerHolder.drmSessionListener = httpDataSourceFactory
            }
            // DefaultDataSource.Factory routes http(s) URIs to the HTTP factory and also reads
            // local schemes such as file, asset and content.
            dataSourceFactory = DefaultDataSource.Factory(context, httpDataSourceFactory)
            PlayerListenerHolder.playerEventListener = dataSourceFactory
        }
        this.dataSourceFactory = dataSourceFactory

        binding.shareImageView.setOnClickListener(this)
        binding.deleteImageView.setOnClickListener(this)

        binding.playerView.setControllerVisibilityListener(this)
        binding.playerView.setFullscreenButtonClickListener(this)
        binding.playerView.setErrorMessageProvider(PlayerErrorMessageProvider())
        binding.playerView.requestFocus()

        controllerView = binding.playerView.findViewById(R.id.exo_controller)
        controllerView?.setTitle(intent.getStringExtra("title"))

        binding.debugTextView.addTextChangedListener(DebugLogTextWatcher(this))

        // The !! on getBundle relies on onSaveInstanceState always writing the track selection
        // key.
        if (savedInstanceState != null) {
            val trackSelectionParameters =
                TrackSelectionParameters.fromBundle(savedInstanceState.getBundle(keyAction.TRACK_SELECTION_PARAMETERS)!!)
            this@PlayerActivity.trackSelectionParameters = trackSelectionParameters
            startAutoPlay = savedInstanceState.getBoolean(keyAction.AUTO_PLAY)
            startPosition = savedInstanceState.getLong(keyAction.POSITION)
            startItemIndex = savedInstanceState.getInt(keyAction.ITEM_INDEX)
        } else {
            // On a fresh start playback begins automatically, and the unset index and time tell
            // initializePlayer to reset to the default position.
            trackSelectionParameters = TrackSelectionParameters.Builder(this).build()
            logDebug("Activity.clearStartPosition() call")
            startAutoPlay = true
            startItemIndex = C.INDEX_UNSET
            startPosition = C.TIME_UNSET
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        logDebug("Activity.onNewIntent() call, intent: $intent")

        // releasePlayer stores the old stream's position and clears mediaItem. The lines below
        // then discard that position, so the stream from the new intent set at the end starts from
        // its default position.
        releasePlayer()
        logDebug("Activity.clearStartPosition() call")
        startAutoPlay = true
        startItemIndex = C.INDEX_UNSET
        startPosition = C.TIME_UNSET

        setIntent(intent)
    }

    public override fun onStart() {
        super.onStart()

        // On API levels above 23 the player lives from onStart to onStop, so it stays alive while
        // the activity is visible but paused. On 23 and below it lives from onResume to onPause.
        if (Build.VERSION.SDK_INT > 23) {
            logDebug("Activity.onStart() call")
            initializePlayer()
            binding?.playerView?.onResume()
        }
    }

    public override fun onResume() {
        super.onResume()

        // The null check also covers newer API levels after onNewIntent released the player while
        // the activity stayed started; onResume then builds a new one.
        if (Build.VERSION.SDK_INT <= 23 || player == null) {
            logDebug("Activity.onResume() call")
            initializePlayer()
            binding?.playerView?.onResume()
        }
    }

    public override fun onPause() {
        super.onPause()

        if (Build.VERSION.SDK_INT <= 23) {
            logDebug("Activity.onPause() call")
            binding?.playerView?.onPause()
            releasePlayer()
        }
    }

    public override fun onStop() {
        super.onStop()

        if (Build.VERSION.SDK_INT > 23) {
            logDebug("Activity.onStop() call")
            binding?.playerView?.onPause()
            releasePlayer()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Refreshing first makes the fields match the live player. If onStop already released the
        // player, both calls do nothing and the values stored by releasePlayer are written
        // instead.
        updateTrackSelectorParameters()
        updateStartPosition()
        outState.putBundle(keyAction.TRACK_SELECTION_PARAMETERS, trackSelectionParameters!!.toBundle())
        outState.putLong(keyAction.POSITION, startPosition)
        outState.putInt(keyAction.ITEM_INDEX, startItemIndex)
        outState.putBoolean(keyAction.AUTO_PLAY, startAutoPlay)

        logDebug("Activity.onSaveInstanceState() call, outState: $outState")
    }

    override fun onBackPressed() {
        val view = controllerView
        // In full screen mode the back button leaves full screen instead of closing the screen.
        if (view != null && view.isFullScreen) {
            // Clicking the button lets its own click handling leave full screen rather than
            // changing state here.
            view.fullScreenButton.performClick()
            return
        }
        super.onBackPressed()
    }

    // Activity input
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        logDebug("Activity.dispatchKeyEvent() call, event: $event")
        // Before the binding exists, keys go straight to the default activity handling.
        val binding = binding ?: return super.dispatchKeyEvent(event)
        // See whether the player view wants to handle media or DPAD keys events.
        return binding.playerView.dispatchKeyEvent(event) || super.dispatchKeyEvent(event)
    }

    // StyledPlayerView.ControllerVisibilityListener implementation
    override fun onVisibilityChanged(visibility: Int) {
        controllerView?.syncControlsVisibility()
    }

    // Internal methods
    private fun initializePlayer() {
        logDebug("initializePlayer() call")

        val binding = binding ?: return

        var player = player
        // An existing player is kept as is. Only the media item and prepare steps below run again
        // for it.
        if (player == null) {
            lastTracks = Tracks.EMPTY

            val builder = ExoPlayer.Builder(this)
            val drmSessionManagerProvider = DefaultDrmSessionManagerProvider().also {
                var httpDataSourceFactory = PlayerListenerHolder.drmSessionListener
                if (httpDataSourceFactory == null) {
                    // Cookies set by a server are sent back only to that server.
                    val cookieManager = CookieManager()
                    cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
                    CookieHandler.setDefault(cookieManager)
                    httpDataSourceFactory = DefaultHttpDataSource.Factory()
                    PlayerListenerHolder.drmSessionListener = httpDataSourceFactory
                }
                it.setDrmHttpDataSourceFactory(httpDataSourceFactory)
            }
            // The !! depends on onBindingCreated having set dataSourceFactory.
            val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory!!)
                .also {
                    it.setLoadErrorHandlingPolicy(VideoLoadErrorPolicy(this))
                    it.setDrmSessionManagerProvider(drmSessionManagerProvider)
                }

            val newPlayer = builder
                .setMediaSourceFactory(mediaSourceFactory)
                .setRenderersFactory(DefaultRenderersFactory(applicationContext))
                .build()
                .apply {
                    setTrackSelectionParameters(this@PlayerActivity.trackSelectionParameters!!)
                    addListener(PlayerEventListener())
                    addAnalyticsListener(EventLogger())
                    // Passing true makes the player request audio focus and react to losing it.
                    setAudioAttributes(AudioAttributes.DEFAULT, true)
                    // Decides whether the stream plays as soon as it is ready: true on a fresh
                    // start, otherwise the flag saved from the previous player.
                    playWhenReady = startAutoPlay
                }
            binding.playerView.setPlayer(newPlayer)

            val debugTextView = binding.debugTextView
            val debugInfoUpdater = DebugTextViewHelper(newPlayer, debugTextView)

            this@PlayerActivity.debugInfoUpdater = debugInfoUpdater
            debugInfoUpdater.start()

            this@PlayerActivity.player = newPlayer
            player = newPlayer
        }

        // The cached item is reused until releasePlayer clears it; otherwise it is built from the
        // current intent, which onNewIntent may have replaced.
        val mediaItem = mediaItem ?: run {
            val uri = Uri.parse(matchVideoInfo.url)
            val title = intent.getStringExtra("title")

            createMediaItem(uri, title, matchVideoInfo.provider)
        }.also { this@PlayerActivity.mediaItem = it }

        // Example: after a restore with startItemIndex 0 and startPosition 42000, the player seeks
        // to 42000 ms and setMediaItem keeps that position. With C.INDEX_UNSET no seek happens and
        // setMediaItem resets to the default position.
        val haveStartPosition = startItemIndex != C.INDEX_UNSET
        if (haveStartPosition) {
            player.seekTo(startItemIndex, startPosition)
        }

        player.setMediaItem(mediaItem, !haveStartPosition)
        player.prepare()

        updateControllerVisibility()
    }

    private fun createMediaItem(uri: Uri, title: String?, provider: BkProvider): MediaItem {
        logDebug("Activity.createMediaItem() call, url: $uri, title: $title, provider: $provider")

        val headers = hashMapOf<String, String>()

        // Only a provider whose providerId is 0 gets the fixed Referer header; every other
        // provider sends an empty header map.
        if (provider.providerId == 0) {
            headers["Referer"] = "https://bookmaker.example"
        }

        val mediaItem = MediaItem.Builder().apply {
            // These headers go only with DRM license requests, not with the media requests made
            // through dataSourceFactory.
            setDrmLicenseRequestHeaders(headers)
            setUri(uri)
        }
            .build()

        return mediaItem
    }

    private fun releasePlayer() {
        logDebug("Activity.releasePlayer() call")

        // The guard makes a repeated call, such as from onNewIntent after onStop already released
        // the player, a no-op that leaves the saved start state untouched.
        if (player != null) {
            // State has to be read before release() because the released player can no longer
            // report it.
            updateTrackSelectorParameters()
            updateStartPosition()
            debugInfoUpdater?.stop()
            debugInfoUpdater = null
            player?.release()
            player = null
            binding?.playerView?.player = null
            // Clearing the item forces the next initializePlayer to rebuild it from the current
            // intent.
            mediaItem = null
        }
    }

    private fun updateTrackSelectorParameters() {
        updateControllerVisibility()
        player?.run {
            // Inside run, trackSelectionParameters resolves to the player's property, so the
            // activity field receives the player's current parameters. The bundle is built only
            // for the log line.
            val bundle = trackSelectionParameters.toBundle()
            logDebug("Activity.updateTrackSelectorParameters() call, trackSelectionParameters: $bundle")

            this@PlayerActivity.trackSelectionParameters = trackSelectionParameters
        }
    }

    private fun updateStartPosition() {
        updateControllerVisibility()
        player?.run {
            // Negative positions are clamped, so a reading below zero is stored as 0.
            startPosition = max(0L, currentPosition)
            startAutoPlay = playWhenReady
            startItemIndex = currentMediaItemIndex
            logDebug("Activity.updateStartPosition() call, startPosition: $startPosition, startAutoPlay: $startAutoPlay, startItemIndex: $startItemIndex")
        }
    }

    /**
     * controlsVisible lives in the companion, so once a call clears it, it stays false for later
     * players and activity instances in the same process.
     */
    private fun updateControllerVisibility() {
        controllerView?.let { view ->
            if (controlsVisible) {
                // A result of 2 from updateResolutionOptions(true) (a low track was picked
                // automatically) clears the flag, so later calls keep the automatic pick off.
                val visibility = view.updateResolutionOptions(true)

                if (visibility == 2) {
                    controlsVisible = false
                }
            } else {
                view.updateResolutionOptions(false)
            }
        }
    }

    override fun onClick(view: View) {
        val binding = binding ?: return
        // The clicked view is compared against the binding's two log buttons; any other view is
        // ignored.
        when (view) {
            binding.shareImageView -> {
                viewModel4.shareDebugLog()
            }
            binding.deleteImageView -> {
                // The log file is emptied first, and a toast confirmation is then posted through
                // the view model.
                viewModel4.logFile.clear()
                viewModel4.postMessage(
                    ToastUIMessage("File was deleted")
                )
            }
        }
    }

    override fun onFullscreenButtonClick(isFullscreen: Boolean) {
        controllerView?.setFullScreen(isFullscreen)
    }

    // Private classes.
    private inner class PlayerEventListener : Player.Listener {
        /**
         * Builds one bracketed line per track group, for example "[selected: true, type: VIDEO,
         * supported: true, adaptive supported: true, formats: [...]]".
         */
        override fun onTracksChanged(tracks: Tracks) {
            val trackStringBuilder = StringBuilder()
            for (groupIndex in 0 until tracks.groups.size) {
                val trackGroupInfo = tracks.groups[groupIndex]
                trackStringBuilder.append("[")

                val selected = trackGroupInfo.isSelected
                trackStringBuilder.append("selected: " + selected + ", ")

                val type = when (trackGroupInfo.mediaTrackGroup.type) {
                    C.TRACK_TYPE_NONE -> "NONE"
                    C.TRACK_TYPE_DEFAULT -> "DEFAULT"
                    C.TRACK_TYPE_AUDIO -> "AUDIO"
                    C.TRACK_TYPE_VIDEO -> "VIDEO"
                    C.TRACK_TYPE_TEXT -> "TEXT"
                    C.TRACK_TYPE_IMAGE -> "IMAGE"
                    C.TRACK_TYPE_METADATA -> "METADATA"
                    C.TRACK_TYPE_CAMERA_MOTION -> "CAMERA_MOTION"
                    else -> "UNKNOWN"
                }
                trackStringBuilder.append("type: $type, ")

                val supported = trackGroupInfo.isSupported
                trackStringBuilder.append("supported: " + supported + ", ")

                val supportedAdaptive = trackGroupInfo.isAdaptiveSupported
                trackStringBuilder.append("adaptive supported: " + supportedAdaptive + ", ")

                val trackGroup = trackGroupInfo.mediaTrackGroup
                val length = trackGroup.length
                // Zero formats gives "formats: empty", one gives "format: X", and three give
                // "formats: [a, b, c]", with ", " only between entries.
                if (length != 0) {
                    if (length != 1) {
                        val formatBuilder = StringBuilder()
                        formatBuilder.append("[")
                        for (i in 0 until length) {
                            formatBuilder.append(trackGroup.getFormat(i))
                            if (i != length - 1) {
                                formatBuilder.append(", ")
                            }
                        }
                        formatBuilder.append("]")
                        trackStringBuilder.append("formats: $formatBuilder")
                    } else {
                        trackStringBuilder.append("format: ${trackGroup.getFormat(0)}")
                    }
                } else {
                    trackStringBuilder.append("formats: empty")
                }

                trackStringBuilder.append("]")

                // Groups are joined by newlines, with no newline after the last one.
                if (groupIndex != tracks.groups.lastIndex) {
                    trackStringBuilder.append("\n")
                }
            }

            if (tracks.groups.isEmpty()) {
                logDebug("PlayerEventListener.onTracksChanged() call, tracks: empty")
            } else {
                logDebug("PlayerEventListener.onTracksChanged() call, tracks:\n$trackStringBuilder")
            }

            // Every change is logged, but the toasts and controller refresh below run only when
            // the tracks differ from the last ones seen.
            if (tracks == lastTracks) return

            // Passing true counts tracks that exceed device capabilities as supported, so the
            // toast appears only when the stream has video and no video track is supported at all.
            if (tracks.containsType(C.TRACK_TYPE_VIDEO) && !tracks.isTypeSupported(C.TRACK_TYPE_VIDEO, true)) {
                showToast(this@PlayerActivity, ResText(R.string.error_unsupported_video))
            }

            if (tracks.containsType(C.TRACK_TYPE_AUDIO) && !tracks.isTypeSupported(C.TRACK_TYPE_AUDIO, true)) {
                showToast(this@PlayerActivity, ResText(R.string.error_unsupported_audio))
            }

            lastTracks = tracks
            updateControllerVisibility()
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            updateControllerVisibility()
        }

        override fun onPlayerError(error: PlaybackException) {
            val stackTrace = Log.getStackTraceString(error)

            logDebug("PlayerEventListener.onPlayerError() call, stackTrace: $stackTrace")

            // For this error code the same player jumps to the default position, which is the live
            // edge for a live stream, and prepares again instead of showing an error.
            if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
                player?.run {
                    seekToDefaultPosition()
                    prepare()
                }

                showToast(this@PlayerActivity, StringText("BEHIND_LIVE_WINDOW exception, auto re-prepare"))
            } else {
                updateControllerVisibility()
            }
        }
    }

    private inner class PlayerErrorMessageProvider : ErrorMessageProvider<PlaybackException> {

        /**
         * The generic message is kept unless decoder setup failed. A null codecInfo means no
         * decoder was chosen: the message then says whether querying decoders failed, a secure
         * decoder was needed, or none exists for the MIME type. Otherwise the named decoder failed
         * to start.
         */
        override fun getErrorMessage(e: PlaybackException): Pair<Int, String> {
            var errorString = getString(R.string.error_generic)

            val cause = e.cause
            if (cause is MediaCodecRenderer.DecoderInitializationException) {
                // Special case for decoder initialization failures.
                val codecInfo = cause.codecInfo
                val errorToUse = if (codecInfo == null) {
                    if (cause.cause is MediaCodecUtil.DecoderQueryException) {
                        getString(R.string.error_querying_decoders)
                    } else if (cause.secureDecoderRequired) {
                        getString(R.string.error_no_secure_decoder, cause.mimeType)
                    } else {
                        getString(R.string.error_no_decoder, cause.mimeType)
                    }
                } else {
                    getString(R.string.error_instantiating_decoder, codecInfo.name)
                }

                errorString = errorToUse
            }

            // stackTrace
            val stackTrace = Log.getStackTraceString(e)
            logDebug("PlayerErrorMessageProvider.getErrorMessage() call, error: $errorString\nstackTrace: $stackTrace")

            // The integer half of the pair is always 0 here; only the string differs.
            return Pair.create(0, errorString)
        }
    }

    override fun log(message: String) = logDebug(message)

    /**
     * Blank messages are dropped. Otherwise the message goes to the logger as is and to logFile
     * framed as a newline, the formatted current time, a newline, the message, a newline and
     * "---".
     */
    fun logDebug(message: String) {
        if (message.isNotBlank()) {
            viewModel4.logger().log(message)
            val entry = "\n" + formatDate(System.currentTimeMillis(), viewModel4.dateFormat) + "\n" + message + "\n---"
            viewModel4.logFile.log(entry)
        }
    }

    /**
     * Keys shared by onSaveInstanceState and the restore branch in onBindingCreated.
     */
    companion object {
        // Saved instance state keys.
        private object keyAction {
            const val TRACK_SELECTION_PARAMETERS = "track_selection_parameters"
            const val AUTO_PLAY = "auto_play"
            const val POSITION = "position"
            const val ITEM_INDEX = "item_index"
        }

        /**
         * Starts true for the process and is cleared only by updateControllerVisibility.
         */
        var controlsVisible = true

        private fun showToast(activity: PlayerActivity, wrapper: TextWrapper) {
            // The wrapper's text is shown as a long toast through the application context.
            Toast.makeText(activity.applicationContext, wrapper.unwrap(), Toast.LENGTH_LONG).show()
        }
    }
}
