/*
 * Holds three filter flags, a mode and a navigation-options builder; the builder's pop-up target,
 * its four animations and mode all start at -1 rather than the int default of 0.
 */
package unnamed;

public final class FilterState {
    public boolean hasFlag;
    public boolean hasRange;
    public boolean hasValue;
    public final NavigationOptions.Builder filter;
    public int mode;

    public FilterState() {
        NavigationOptions.Builder builder = new NavigationOptions.Builder();
        builder.popUpToId = -1;
        builder.enterAnim = -1;
        builder.exitAnim = -1;
        builder.popEnterAnim = -1;
        builder.popExitAnim = -1;
        filter = builder;
        mode = -1;
    }
}
