/*
 * Picks a text direction for a character offset. If the text is non-empty and the offset just
 * before or just after lies on the same line, the run direction at the offset is returned;
 * otherwise the paragraph direction is used.
 */
package unnamed;

public final class BoundaryResolver {
    public static final TextDirection resolveBoundary(ClickEvent event, int index) {
        if (event.input.text.length() != 0) {
            int line = event.lineAt(index);
            boolean adjacent = false;
            // Offset 0 has no character before it, so only the following offset can make it
            // adjacent.
            if (index != 0) {
                int prevLine = event.lineAt(index - 1);
                if (line == prevLine) {
                    adjacent = true;
                }
            }
            if (!adjacent) {
                int length = event.input.text.value.length();
                // At the end of the text there is no following offset, so the lookup is skipped.
                if (index != length) {
                    int nextLine = event.lineAt(index + 1);
                    if (line == nextLine) {
                        adjacent = true;
                    }
                }
            }
            if (adjacent) {
                // a neighbouring offset shares the line, so use the run direction at this offset
                return event.runDirectionAt(index);
            }
        }

        return event.paragraphDirectionAt(index);
    }
}
