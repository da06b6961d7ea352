/*
 * Each get asks the registry for the transport under a fixed name, with a proto encoding and a new
 * SocialActionHelpers as the third argument.
 */
package unnamed;

public final class TransportFactoryProvider implements Provider2 {
    public final TransportRegistry transport;

    public TransportFactoryProvider(TransportRegistry transportRegistry) {
        this.transport = transportRegistry;
    }

    @Override
    public final Object get() {
        String str = "proto";
        return this.transport.getTransport("FIREBASE_ML_SDK", new ProtoEncoding(str), new SocialActionHelpers());
    }
}
