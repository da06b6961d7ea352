package unnamed;

/**
 * Holder for two slot states and an array of slot items.
 */
public final class SlotPair {
    public SlotState primary;
    public SlotState secondary;
    public SlotItem[] slots;
}
