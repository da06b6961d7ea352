/*
 * Names two run modes, NORMAL and TESTING, with no data attached to either.
 */
package unnamed

enum class RunMode { NORMAL, TESTING; }
