/*
 * Bundles an emotion's GIF model with its selection flag, load status and animation flag.
 */
package app.fenrinor

import app.model2.GifModel
import app.model2.LoadStatus

class EmotionState(
    val emotion: GifModel?,
    val selected: Boolean,
    val gifEmotion: LoadStatus,
    val animated: Boolean
)
