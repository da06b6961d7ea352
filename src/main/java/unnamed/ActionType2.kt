package unnamed

/**
 * Adding a constant in the middle shifts the ordinals of those after it.
 */
enum class ActionType2 {
  NONE,

  SUBMIT,

  NEXT,

  AUTHENTICATE,

  READ_MORE,
}
