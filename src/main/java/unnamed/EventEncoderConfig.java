/*
 * Holds one shared Encoder instance; loading the class registers a Marker entry built from
 * ConfigFactory(1, IntEncoding.DEFAULT) with EncoderRegistry.
 */
package unnamed;

import java.io.IOException;

public final class EventEncoderConfig implements Encoder {
	public static final EventEncoderConfig INSTANCE = new EventEncoderConfig();

	static {
		EncoderRegistry.register(AppendHelper.entry(Marker.class, new ConfigFactory(1, IntEncoding.DEFAULT)));
	}

	@Override
	public final void encode(Object obj, Object obj2) throws IOException {
		EncodedEvent event = (EncodedEvent) obj;
		throw null;
	}
}
