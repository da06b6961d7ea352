/*
 * Five action kinds a dialog can carry, NONE among them.
 */
package unnamed

enum class DialogActionType {
  NONE,

  SUBMIT,

  NEXT,

  AUTHENTICATE,

  READ_MORE,
}
