/*
 * Markdown heading support: HeadingBlock holds one heading's level and raw text, and HeadingParser
 * recognises both '#'-prefixed headings and setext underlines beneath a paragraph. tryStart
 * returns a BlockStartResult that wraps a new HeadingBlock and consumes the whole line. Afterwards
 * parseInlines hands the stored text to the inline parser, with the heading node as the target.
 */
package unnamed;

public final class HeadingBlock extends BlockParserBase {
    public final HeadingNode attributes = new HeadingNode();
    public final String text;

    public HeadingBlock(int level, String text) {
        this.attributes.level = level;
        this.text = text;
    }

    @Override
    public final BlockContinuation tryContinue(ParserState state) {
        return null;
    }

    @Override
    public final BlockNode getBlock() {
        return this.attributes;
    }

    @Override
    public final void parseInlines(InlineContentParser visitor) {
        visitor.parse(this.text, this.attributes);
    }

    public static final class HeadingParser extends BlockParserFactoryBase {
        @Override
        public final BlockStartResult tryStart(ParserState state, ParserState.Matched matchedBlockParser) {
            // Four or more columns of indentation rule out a heading, for '#' lines and underlines
            // alike, so this factory returns null.
            if (state.indent >= 4) {
                return null;
            }
            CharSequence line = state.line;
            int nextNonSpace = state.nextNonSpace;
            // level counts the run of '#' that starts at the first non-space character; for
            // example, "### a" gives 3. Zero, or more than six, means no '#' heading, and the code
            // moves on to the underline check.
            int level = ParsingUtils.skip('#', nextNonSpace, line.length(), line) - nextNonSpace;
            HeadingBlock heading;
            if (level != 0 && level <= 6) {
                int start = nextNonSpace + level;
                // A line made only of the '#' run, such as "##", gives an empty heading.
                if (start >= line.length()) {
                    heading = new HeadingBlock(level, "");
                } else {
                    char charAt = line.charAt(start);
                    // The '#' run must be followed by a space or tab; "#tag" is not a heading.
                    if (charAt == ' ' || charAt == '\t') {
                        // Skip trailing spaces, then an optional closing run of '#', then the spaces before it
                        int lastNonSpace = line.length() - 1;
                        while (true) {
                            if (lastNonSpace < start) {
                                lastNonSpace = start - 1;
                                break;
                            }
                            char charAt2 = line.charAt(lastNonSpace);
                            if (charAt2 != '\t' && charAt2 != ' ') {
                                break;
                            }
                            lastNonSpace--;
                        }
                        // Trace for "## Title ##" (length 11, start 2): lastNonSpace stops at 10,
                        // lastPound walks back over 10 and 9 to the space at 8, and
                        // newLastNonSpace walks back to 'e' at 7.
                        int lastPound = lastNonSpace;
                        while (true) {
                            if (lastPound < start) {
                                lastPound = start - 1;
                                break;
                            }
                            if (line.charAt(lastPound) != '#') {
                                break;
                            }
                            lastPound--;
                        }
                        int newLastNonSpace = lastPound;
                        while (true) {
                            if (newLastNonSpace < start) {
                                newLastNonSpace = start - 1;
                                break;
                            }
                            char charAt3 = line.charAt(newLastNonSpace);
                            if (charAt3 != '\t' && charAt3 != ' ') {
                                break;
                            }
                            newLastNonSpace--;
                        }
                        // The indices differ only when whitespace precedes the closing run, so "##
                        // Title ##" yields positions 2 to 7, " Title". In "# a#" no space precedes
                        // the final '#', so both indices are 2 and the text keeps the '#'. Every
                        // scan stops at start - 1, so "# ###" yields empty text.
                        if (newLastNonSpace != lastPound) {
                            heading = new HeadingBlock(level, line.subSequence(start, newLastNonSpace + 1).toString());
                        } else {
                            heading = new HeadingBlock(level, line.subSequence(start, lastNonSpace + 1).toString());
                        }
                    } else {
                        heading = null;
                    }
                }
            } else {
                heading = null;
            }
            if (heading != null) {
                BlockHandler[] parsers = {heading};
                BlockStartResult result = new BlockStartResult(parsers);
                // An index equal to the line length marks the whole line as consumed.
                result.index = line.length();
                return result;
            }
            // Not a '#' heading, so try a setext underline: a run of '=' (level 1) or '-' (level
            // 2) followed only by spaces or tabs, for example "===  ".
            char charAt4 = line.charAt(nextNonSpace);
            int setextLevel;
            // A '=' underline that fails its own check falls through to the '-' check
            setext: {
                if (charAt4 != '-') {
                    if (charAt4 != '=') {
                        setextLevel = 0;
                        break setext;
                    }
                    if (ParsingUtils.skipSpaceTab(line, ParsingUtils.skip('=', nextNonSpace + 1, line.length(), line), line.length()) >= line.length()) {
                        setextLevel = 1;
                        break setext;
                    }
                }
                if (ParsingUtils.skipSpaceTab(line, ParsingUtils.skip('-', nextNonSpace + 1, line.length(), line), line.length()) >= line.length()) {
                    setextLevel = 2;
                } else {
                    setextLevel = 0;
                }
            }
            if (setextLevel > 0) {
                BlockHandler block = matchedBlockParser.blockParser;
                StringBuilder content;
                // An underline becomes a heading only when the block it follows is a paragraph
                // that already holds text; otherwise the method returns null.
                if (!(block instanceof ParagraphParser) || (content = ((ParagraphParser) block).content.builder).length() == 0) {
                    content = null;
                }
                if (content != null) {
                    String contentText = content.toString();
                    BlockHandler[] parsers = {new HeadingBlock(setextLevel, contentText)};
                    BlockStartResult result2 = new BlockStartResult(parsers);
                    result2.index = line.length();
                    // replaceActive makes the new heading take the place of the open paragraph,
                    // whose text becomes the heading text; for example, "Intro" followed by "---"
                    // yields a level-2 heading "Intro".
                    result2.replaceActive = true;
                    return result2;
                }
            }
            return null;
        }
    }
}
