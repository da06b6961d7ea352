package unnamed

/**
 * What an external content url holds, as its address and the file's mime type tell: it decides
 * whether the content plays in the video player, opens as a document or as a link.
 */
enum class ContentType {
    Video,
    Audio,
    Document,
    Youtube,
    HTML,
    None
}
