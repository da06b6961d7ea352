/*
 * Four named redirect states; the constants carry no properties or behaviour.
 */
package unnamed

internal enum class RedirectStatus {
    None,
    Cancelled,
    Redirected,
    RedirectCancelled,
}
