package unnamed

/**
 * The UI helpers an activity shows its dialogs through.
 */
class UiHelper(val dialogHelper: DialogLauncher)
