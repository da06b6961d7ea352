/*
 * Adds a CommonMark inline rule for text between double @ markers, such as @@name | target@@. The
 * text is split on the pipe into a trimmed name and target, which become a UserInfoItem node
 * placed after the opener.
 */
package unnamed

import org.commonmark.node.Text as NodeList
import org.commonmark.parser.delimiter.DelimiterProcessor as OperatorRule
import org.commonmark.parser.delimiter.DelimiterRun as Token

class PipeDelimiterProcessor : OperatorRule {
    override fun getOpeningCharacter(): Char {
        return '@'
    }

    override fun getClosingCharacter(): Char {
        return '@'
    }

    override fun getMinLength(): Int {
        return 2
    }

    override fun process(openingDelimiter: NodeList, closingDelimiter: NodeList, delimiterUse: Int) {
        val opener = openingDelimiter.next
        // Only the node right after the opener is split; "Ann | page" gives "Ann " and " page",
        // trimmed to name "Ann" and url "page".
        val text = (opener as? NodeList)?.literal?.split("|")

        // Text with no pipe or with two pipes splits into 1 or 3 parts, and no node is built.
        if (text?.size == 2) {
            val name = text[0].trim()
            val url = text[1].trim()

            val ma = UserInfoItem(url, name)

            // Moves every node between the delimiters into the new node
            var tmp = opener
            // next is read before appendChild, because appending unlinks the node from its old
            // siblings.
            while (tmp != closingDelimiter) {
                val nxt = tmp?.next
                ma.appendChild(tmp)
                tmp = nxt
            }

            openingDelimiter.insertAfter(ma)
        }
    }

    /**
     * Two delimiter characters are always used from each side, matching the minimum length of 2.
     */
    override fun getDelimiterUse(openingDelimiter: Token?, closingDelimiter: Token?): Int {
        return 2
    }
}
