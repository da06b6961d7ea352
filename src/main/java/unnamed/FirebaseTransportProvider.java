/*
 * Gets a transport from the injected factory on each call, using a fixed transport name, JSON
 * ProtoEncoding and the shared EventTransformer.
 */
package unnamed;

public final class FirebaseTransportProvider implements Provider2 {
	public final TransportFactory transportFactory;

	public FirebaseTransportProvider(TransportFactory transportFactory2) {
		this.transportFactory = transportFactory2;
	}

	@Override
	public final Object get() {
		return this.transportFactory.getTransport("FIREBASE_ML_SDK", new ProtoEncoding("json"), EventTransformer.INSTANCE);
	}
}
