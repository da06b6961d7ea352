/*
 * Character predicates: subclasses implement matches(char), and ObjectAdapterMatcher bridges
 * Predicate3's generic apply(Object) to it. NoneSingletonMatcher rejects every character, while
 * SingleCharMatcher accepts one fixed character and prints itself as a unicode escape.
 */
package unnamed;

public abstract class CharMatcher implements Predicate3<Character> {

    public static final class NoneSingletonMatcher extends NoneMatcher {
        public static final NoneSingletonMatcher INSTANCE = new NoneSingletonMatcher();

        @Override // unnamed.CharMatcher
        public final boolean matches(char c) {
            return false;
        }
    }

    public static final class SingleCharMatcher extends ObjectAdapterMatcher {
        public final char character;

        public SingleCharMatcher(char c) {
            this.character = c;
        }

        @Override // unnamed.CharMatcher
        public final boolean matches(char c) {
            return c == this.character;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("CharMatcher.is('");
            // Writes the character as a \\uXXXX escape, last hex digit first.
            char[] charArray = {'\\', 'u', '\0', '\0', '\0', '\0'};
            char c = this.character;
            for (int i = 0; i < 4; i++) {
                // c & 0xf takes the lowest hex digit before each shift. For example 'A' (0x41)
                // fills slots 5 down to 2 with 1, 4, 0, 0, which reads as u0041 after the
                // backslash.
                charArray[5 - i] = "0123456789ABCDEF".charAt(c & 0xf);
                c >>= 4;
            }
            return sb.append(String.copyValueOf(charArray)).append("')").toString();
        }
    }

    public static abstract class NoneMatcher extends ObjectAdapterMatcher {
        @Override
        public final String toString() {
            return "CharMatcher.none()";
        }
    }

    public static abstract class ObjectAdapterMatcher extends CharMatcher {
        @Override // unnamed.Predicate3
        @Deprecated
        public final boolean apply(Object obj) {
            // A non-Character argument throws ClassCastException, and null throws
            // NullPointerException when it is unboxed for matches.
            return matches((Character) obj);
        }
    }

    public abstract boolean matches(char c);
}
