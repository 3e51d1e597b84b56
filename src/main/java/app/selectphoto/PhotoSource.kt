package app.selectphoto

/**
 * Where a photo is taken from, chosen in SelectPhotoDialog; requestCode tags the picked result.
 * Data classes, because ListSimpleItem compares its payload with ==.
 */
sealed class PhotoSource(open val requestCode: Int) {
    data class FromCamera(override val requestCode: Int) : PhotoSource(requestCode)

    data class FromDevice(override val requestCode: Int) : PhotoSource(requestCode)
}
