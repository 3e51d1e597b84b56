package app.fenrinor

/** The share screen view model's holder of the chosen emotion's state (FenriNorViewModel.gifEmotionHolder); no member is called yet. */
class EmotionStateMapper
