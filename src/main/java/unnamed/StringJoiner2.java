/*
 * Formats a key-value entry as "key: value"; a null part prints as null.
 */
package unnamed;

public final class StringJoiner2 implements ValueFunction {
	/**
	 * Appends the string, then the char; e.g. ("a", ',', "b") gives "ab,".
	 */
	public static String appendSuffix(String str, char c, String str2) {
		return new StringBuilder(str).append(str2).append(c).toString();
	}

	@Override
	public Object apply(Object obj) {
		KeyValueEntry keyValueEntry = (KeyValueEntry) obj;
		String str = keyValueEntry.key;
		String str2 = keyValueEntry.value;
		StringBuilder sb = new StringBuilder();
		sb.append(str).append(": ").append(str2);
		return sb.toString();
	}
}
