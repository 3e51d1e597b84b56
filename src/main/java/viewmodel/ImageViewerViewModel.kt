package viewmodel

import app.uicore.BaseViewModel

/**
 * The image viewer shows an image from its intent extras; its view model only gives the activity
 * the common navigation and message handling.
 */
class ImageViewerViewModel : BaseViewModel()
