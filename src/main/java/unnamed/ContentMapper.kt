/*
 * Converts a shared content request into ContentParams, keeping its params and attribution tag.
 */
package unnamed

@JvmField
var parentContentFactory: ContentFactory? = null

fun SharedContentRequest.mapToContentParams(): ContentParams {

    val req = this

    return ContentParams(
        req.params,
        req.attributionTag
    )
}
