/*
 * Appends the result of recyclerView.C() to the given builder and returns the builder's whole
 * contents as a string.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewDumper {
    public static String appendDump(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(recyclerView.C());
        return builder.toString();
    }
}
