/*
 * Edit command that clears any composing region in a buffer and then sets the given range as the
 * new one; equality and hashing use start and end.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class ComposingRegionCommand implements TextEditCommand {
    public final int start;
    public final int end;

    public ComposingRegionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void onEvent(TextEditBuffer editingBuffer) {
        // Clearing first means an empty range leaves the buffer with no composing region at all.
        if (editingBuffer.compositionStart != -1) {
            editingBuffer.compositionStart = -1;
            editingBuffer.compositionEnd = -1;
        }

        // Both ends are clamped to 0..text length: with length 5, start -3 and end 10 become 0 and
        // 5.
        int cStart = RangesKt.coerceIn(start, 0, editingBuffer.text.length());
        int cEnd = RangesKt.coerceIn(end, 0, editingBuffer.text.length());
        if (cStart == cEnd) {
            return;
        }
        // A reversed range is accepted and swapped, so (4, 1) sets the composition from 1 to 4.
        if (cStart < cEnd) {
            editingBuffer.setComposition(cStart, cEnd);
        } else {
            editingBuffer.setComposition(cEnd, cStart);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ComposingRegionCommand)) {
            return false;
        }
        final ComposingRegionCommand commitTextCommand = (ComposingRegionCommand) other;
        if (start != commitTextCommand.start) {
            return false;
        }
        if (end != commitTextCommand.end) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int result = start;
        // Example: start 2 and end 5 hash to 31 * 2 + 5 = 67.
        result = 31 * result + end;

        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SetComposingRegionCommand(start=");
        sb.append(start);
        sb.append(", end=");
        return BuilderHelper.appendWithSuffix(sb, end, ')');
    }
}
