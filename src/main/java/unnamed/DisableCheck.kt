package unnamed

/**
 * Cleared when the LXP home finishes the activity on back.
 */
var DISABLECHECK: Boolean = false
