/*
 * Names the two HTTP request methods as enum constants.
 */
package unnamed

enum class HttpMethod {
    Get, Post
}
