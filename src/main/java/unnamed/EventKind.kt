/*
 * Tells apart the two kinds of event, a plain EVENT and an IDENTIFY.
 */
package unnamed

enum class EventKind {
    EVENT,
    IDENTIFY
}
