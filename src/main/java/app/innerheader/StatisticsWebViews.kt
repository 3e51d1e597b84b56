package app.innerheader

import app.ui.binding.DualWebViewBinding

// The statistics page reads its web view under this name.
internal val DualWebViewBinding.secondWebView get() = root
