/*
 * Completes a pending connection: under the connector's lock it clears the connecting flag and, if
 * the host is not connected yet, installs the new remote service on the host and starts it.
 */
package unnamed;

public final class ConnectRunnable implements Runnable {
	public final RemoteService connecting;
	public final ServiceConnector service;

	public ConnectRunnable(ServiceConnector serviceConnector, RemoteService remoteService) {
		this.connecting = remoteService;
		this.service = serviceConnector;
	}

	@Override
	public final void run() {
		ServiceConnector serviceConnector = this.service;
		// Locking on the connector makes the flag reset and the host update one step for any
		// thread that locks the same object.
		synchronized (serviceConnector) {
			serviceConnector.isConnecting = false;
			// If the host is already connected, only the flag is reset and the new service is not
			// installed.
			if (!serviceConnector.host.isConnected()) {
				serviceConnector.host.getLogger().connectionLog.info("Connected to remote service");
				AppMeasurementHost appMeasurementHost = serviceConnector.host;
				RemoteService remoteService = this.connecting;
				// Order matters: the old connection is cleared before the new service is assigned,
				// then it is initialized and started.
				appMeasurementHost.clearConnection();
				appMeasurementHost.remoteService = remoteService;
				appMeasurementHost.initializeRemote();
				appMeasurementHost.startRemote();
			}
		}
	}
}
