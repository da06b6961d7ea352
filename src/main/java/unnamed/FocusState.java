/*
 * Interface exposing two focus queries, getHasFocus and isFocused, for implementers to answer.
 */
package unnamed;

public interface FocusState {
    boolean getHasFocus();

    boolean isFocused();
}
