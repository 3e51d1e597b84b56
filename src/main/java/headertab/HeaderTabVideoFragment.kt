/*
 * Hosts the video area of a match header. The fragment reads a sport id, a MatchVideoIdCheck and a
 * match name from its arguments and passes the last two to the view model. It tints its root with
 * the sport's timeline color. Whenever the view model's state emits, it swaps a child fragment
 * into R.id.video_root. As the player's error listener, it logs every error through bottomModel
 * and then picks one of three paths. A stuck HLS playlist starts a WannaShowVideoError existence
 * check, and a 403 response calls updateVideoState, as completion also does. Any other error goes
 * to handleError.
 */
package headertab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.events3.ErrorListener
import app.ui.binding.FrameBinding
import app.uicore.BaseFragment
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.welteza.app.bet.R
import com.welteza.app.model.MatchVideoIdCheck
import com.welteza.app.model.Screen
import com.welteza.app.model.findSportUIModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HeaderTabVideoFragment: BaseFragment<FrameBinding>(), ErrorListener {

    private val sportId by lazy { requireArguments().getInt("sportId") }
    /**
     * A missing matchName becomes an empty string, but a missing check argument makes the cast
     * throw when the view model is first created.
     */
    private val viewModel by viewModel<HeaderTabVideoViewModel> {
        parametersOf(
            requireArguments().getSerializable("check") as MatchVideoIdCheck,
            requireArguments().getString("matchName") ?: ""
        )
    }

    override fun getScreen(): Screen? = null
    override fun getRootComponent() = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FrameBinding(
            (inflater.inflate(R.layout.fragment_header_tab_video, container, false)
                ?: throw NullPointerException("rootView")) as FrameLayout
        )

    override fun onBindingCreated(binding: FrameBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        sportId.findSportUIModel().sportColor.theme.timelineColor.let {
            binding.root.setBackgroundColor(it)
        }
    }

    /**
     * Each error is logged first, then sent down exactly one of the three branches.
     */
    override fun onError(throwable: Throwable) {
        viewModel.bottomModel.log(throwable, VIDEO_DEBUG_TAG)
        if (throwable is HlsPlaylistTracker.PlaylistStuckException) {
            viewModel.bottomModel.log("maybe match finished cause source error. Try to update match type", VIDEO_DEBUG_TAG)
            // The existence check suspends, so it runs in a coroutine started on the view model
            // rather than in this callback.
            viewModel.launch {
                WannaShowVideoError(viewModel, throwable).checkVideoExistenceAndShowError()
            }
        } else if ((throwable as Exception).let {
                // the stream source answered with 403 Forbidden
                it is HttpDataSource.InvalidResponseCodeException && it.responseCode == 403
            }) {
            // A 403 answer from the stream source is treated as recoverable: the video state is
            // refreshed instead of an error being shown.
            viewModel.bottomModel.log("403, reload", VIDEO_DEBUG_TAG)
            viewModel.updateVideoState()
        } else {
            viewModel.bottomModel.log("other error, show it", VIDEO_DEBUG_TAG)
            viewModel.handleError(throwable)
        }
    }

    /**
     * Finished playback refreshes the video state the same way a 403 response does.
     */
    override fun onComplete() {
        viewModel.updateVideoState()
    }

    override fun bindComponents() {
        super.bindComponents()
        // The replace runs only while the child manager is alive and has not saved its state,
        // since commitNow is not allowed after state is saved.
        viewModel.state.observe(viewLifecycleOwner) { item ->
            item?.let {
                // The item's tag keeps duplicates out. If state emits an item tagged X while a
                // fragment tagged X already exists, no transaction is made.
                val itemTag = it.getTag()
                childFragmentManager.takeIf {
                    !it.isDestroyed && !it.isStateSaved && it.findFragmentByTag(itemTag) == null
                }?.beginTransaction()
                    ?.replace(R.id.video_root, it.getFragment(), itemTag)
                    ?.commitNow()
            }
        }
    }

    companion object {
        private const val VIDEO_DEBUG_TAG = "VIDEO_DEBUG_TAG"
    }
}
