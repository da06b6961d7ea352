/*
 * The contract for joining a base string and an additional string into one result.
 */
package unnamed;

public interface StringCombiner {
    public String combine(String base, String additional);
}
