package unnamed

import okio.Path

object PathUtils {

    val lock = Any()

    /**
     * The path is appended without encoding, e.g. "/a/b" gives "file:/a/b". A null path gives
     * "file:" with a null path.
     */
    fun fileUri(path: String?): ParsedUrl {
        val separator = Path.DIRECTORY_SEPARATOR
        val url = buildString {
            append(PathUtils.FILE_SCHEME)
            append(':')
            if (path != null) append(path)
        }
        return ParsedUrl(
            url = url,
            separator = separator,
            scheme = PathUtils.FILE_SCHEME,
            authority = null,
            path = path,
        )
    }

    /**
     * Splits on '/' and drops empty segments, e.g. "/a//b/" gives [a, b]. A null path gives an
     * empty list.
     */
    fun pathSegments(url: ParsedUrl): List<String> {
        val path = url.path ?: return emptyList()
        val result = mutableListOf<String>()
        var segmentBegin = -1
        do {
            // When there is no further '/', the segment runs to the end of the path.
            val segmentEnd = path.indexOf('/', startIndex = segmentBegin + 1).takeIf { it != -1 }
                ?: path.length
            val segment = path.substring(startIndex = segmentBegin + 1, endIndex = segmentEnd)
            if (!segment.isEmpty()) {
                result.add(segment)
            }
            segmentBegin = segmentEnd
        } while (segmentBegin < path.length)
        return result
    }

    // Decodes `%NN` sequences into the shared byte buffer and reads the bytes back as UTF-8.
    // Returns the input unchanged when nothing was decoded.
    fun percentDecode(encoded: String, byteArray: ByteArray): String {
        val length = encoded.length
        // Example: for length 5 this is 3, so indexes 3 and 4 are copied as single bytes.
        val lengthMinusTwo = maxOf(0, length - 2) // chars from here on cannot start a %NN encoding
        var index = 0
        var byteArrayIndex = 0 // number of bytes we are building in byteArray, correlates with index
        // byteArray needs at least length - 2 bytes. Each decode saves two bytes, and with no
        // decode the method returns before writing past lengthMinusTwo.
        while (true) {
            if (index >= lengthMinusTwo) {
                // Equal counters mean every char so far was copied one to one, so nothing was
                // decoded and the tail needs no copy.
                if (index == byteArrayIndex) {
                    return encoded
                }
                if (index >= length) {
                    return byteArray.decodeToString(endIndex = byteArrayIndex)
                }
            } else if (encoded[index] == '%') {
                try {
                    val hexString = encoded.substring(index + 1, index + 3)
                    // Two hex digits give 0..255; toByte maps values above 127 to negative bytes,
                    // which still decode as the same raw byte.
                    val byte = hexString.toInt(16).toByte()
                    byteArray[byteArrayIndex++] = byte
                    index += 3
                    continue
                } catch (ignored: NumberFormatException) {
                    // Not a valid %NN sequence, the '%' is copied as is.
                }
            }

            // Copy the char as a single byte.
            byteArray[byteArrayIndex++] = encoded[index].code.toByte()
            index += 1
        }
    }

    /**
     * Joins the non-empty segments with the separator and keeps a leading separator only if the
     * path had one, e.g. "/a//b/" gives "/a/b". Returns null when there are no segments.
     */
    fun toSlashPath(url: ParsedUrl): String? {
        val segments = pathSegments(url)
        if (segments.isEmpty()) return null

        // Cannot be null here, because a null path gives no segments.
        val path = url.path!!
        val prefix = if (!path.startsWith(url.separator)) {
            ""
        } else {
            url.separator
        }

        return segments.joinToString(
            separator = url.separator,
            prefix = prefix,
        )
    }

    const val FILE_SCHEME = "file"

    fun parse(string: String): ParsedUrl {
        // If we have a Windows path convert backslashes to forward slashes.
        val separator = Path.DIRECTORY_SEPARATOR
        val filteredUrlString = if (separator != "/") string.replace(separator, "/") else string

        // A single pass looks for the delimiter characters, then the parts are cut out directly.
        // The scheme is handled as a special case (it uses `:` in its path syntax).
        var schemeEnd = -1
        var pathBegin = -1
        var queryBegin = -1
        var fragmentBegin = -1
        var authorityBegin = -1
        var isFilePath = true

        var index = 0
        while (index < filteredUrlString.length) {
            val ch: Char = filteredUrlString[index]
            when (ch) {
                ':' -> {
                    // isFilePath turns false at the first '/' or scheme, so only a ':' before
                    // either can end a scheme.
                    if (isFilePath) {
                        // A ':' after '?' or '#' belongs to the query or fragment, not to a
                        // scheme.
                        val ignoresSchemeColon =
                            queryBegin != -1 || fragmentBegin != -1
                        if (!ignoresSchemeColon) {
                            if (
                                index + 2 < string.length &&
                                string[index + 1] == '/' &&
                                string[index + 2] == '/'
                            ) {
                                authorityBegin = index + 3
                                isFilePath = false
                                schemeEnd = index
                                // Together with the index++ at the end of the loop, scanning
                                // resumes at authorityBegin.
                                index += 2 // skip over those already consumed slashes
                            } else if (filteredUrlString == string) {
                                // We don't have authority, just path begins here.
                                pathBegin = index + 1
                                isFilePath = false
                                schemeEnd = index
                                authorityBegin = pathBegin
                                index = pathBegin
                            }
                        }
                    }
                }

                '/' -> {
                    if (queryBegin == -1 && fragmentBegin == -1) {
                        // First /, if there is a scheme and no authority this is a path.
                        if (pathBegin == -1) {
                            isFilePath = false
                            // Without an authority the path starts at 0, e.g. "a/b" is all path.
                            pathBegin = if (authorityBegin != -1) index else 0
                        }
                    }
                }

                '?' -> {
                    if (queryBegin == -1 && fragmentBegin == -1) {
                        queryBegin = index + 1
                    }
                }

                '#' -> {
                    if (fragmentBegin == -1) {
                        fragmentBegin = index + 1
                    }
                }
            }
            index++
        }

        // The end is the index of '#', or the length if there is none. For "a?b#c", fragmentEnd is
        // 3 and queryEnd is 1.
        val fragmentEnd = minOf(
            fragmentBegin.takeIf { it != -1 }?.minus(1) ?: Integer.MAX_VALUE,
            filteredUrlString.length
        )

        val queryEnd = minOf(
            queryBegin.takeIf { it != -1 }?.minus(1) ?: Integer.MAX_VALUE,
            fragmentEnd
        )

        // Extract each segment
        val authority: String? = if (authorityBegin == -1) {
            null
        } else {
            filteredUrlString.substring(authorityBegin, minOf(pathBegin.takeIf { it != -1 }
                ?: Integer.MAX_VALUE, queryEnd))
        }

        val path: String? = if (pathBegin == -1) null else filteredUrlString.substring(pathBegin, queryEnd)
        val query: String? = if (queryBegin == -1) null else filteredUrlString.substring(
            queryBegin,
            fragmentEnd
        )
        val fragment: String? =
            if (fragmentBegin == -1) null else filteredUrlString.substring(fragmentBegin, filteredUrlString.length)

        // A scheme exists only when a ':' was accepted as the end of a scheme.
        val scheme: String? = if (authorityBegin == -1) null else filteredUrlString.substring(0, schemeEnd)

        // One temp buffer shared by all decodes, sized for the longest part.
        val tempDecodeByteArray = ByteArray(
            maxOf(
                0,
                maxOf(
                    scheme?.length ?: 0,
                    authority?.length ?: 0,
                    path?.length ?: 0,
                    query?.length ?: 0,
                    fragment?.length ?: 0,
                ) - 2,
            )
        )

        val decodedScheme = scheme?.let { percentDecode(it, tempDecodeByteArray) }
        val decodedAuthority = authority?.let { percentDecode(it, tempDecodeByteArray) }
        val decodedPath = path?.let { percentDecode(it, tempDecodeByteArray) }
        // Query and fragment are decoded as well, but the results are not kept.
        query?.let { percentDecode(it, tempDecodeByteArray) }
        fragment?.let { percentDecode(it, tempDecodeByteArray) }

        return ParsedUrl(
            url = filteredUrlString,
            separator = separator,
            scheme = decodedScheme,
            authority = decodedAuthority,
            path = decodedPath,
        )
    }
}
