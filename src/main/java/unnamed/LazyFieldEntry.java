/*
 * Map entry view over entries whose values are LazyField. getValue returns the resolved message,
 * and setValue swaps in a new message.
 */
package unnamed;

import java.util.Map;

public final class LazyFieldEntry implements Map.Entry {
	public final Map.Entry entry;

	public LazyFieldEntry(Map.Entry entry) {
		this.entry = entry;
	}

	@Override
	public final Object getKey() {
		return this.entry.getKey();
	}

	@Override
	public final Object getValue() {
		LazyField field = (LazyField) this.entry.getValue();
		// A null stored value is returned as null without any parsing.
		if (field != null) {
			return field.getValue();
		}
		return null;
	}

	@Override
	public final Object setValue(Object obj) {
		// Only MessageLite values are accepted; anything else throws IllegalArgumentException.
		if (obj instanceof MessageLite) {
			LazyFieldValue value = (LazyField) this.entry.getValue();
			MessageLite messageLite = (MessageLite) obj;
			MessageLite andSet = value.value;
			// Cached serialized bytes are cleared so they cannot be used in place of the new
			// message.
			value.memoizedBytes = null;
			value.value = messageLite;
			// Returns the previous message, as Map.Entry.setValue requires.
			return andSet;
		}
		throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
	}
}
