/*
 * Closes one use of a shared barcode detector, completes a callback and clears two static caches.
 * The reference count decides whether the engine is released and a close event is logged. The
 * cache clearing and the callback completion happen on every run.
 */
package unnamed;

public final class BarcodeCloseTask implements Runnable {
	public final BarcodeDetector detector;
	public final CompletionCallback callback;

	public BarcodeCloseTask(BarcodeDetector barcodeDetector, CompletionCallback completionCallback) {
		this.detector = barcodeDetector;
		this.callback = completionCallback;
	}

	@Override
	public final void run() {
		BarcodeDetector barcodeDetector = this.detector;
		CompletionCallback completionCallback = this.callback;
		// A negative count means more closes than opens, and the precondition throws before
		// anything is released.
		int decrementAndGet = barcodeDetector.refCount.decrementAndGet();
		Preconditions.checkState(decrementAndGet >= 0);
		if (decrementAndGet == 0) {
			// Only the run that brings the count to zero releases the engine; the close event
			// records a thick or thin client type and the scanner options, and it is sent on the
			// shared executor rather than on this thread.
			synchronized (barcodeDetector) {
				barcodeDetector.engine.release();
				BarcodeDetector.everClosed = true;
				BarcodeScannerImpl barcodeScannerImpl = barcodeDetector.scanner;
				DetectorOptions detectorOptions = new DetectorOptions();
				ClientType clientType = barcodeDetector.thickClient ? ClientType.TYPE_THICK : ClientType.TYPE_THIN;
				detectorOptions.clientType = clientType;
				ConfigBuilder configBuilder = new ConfigBuilder();
				configBuilder.options = BarcodeScannerUtils.buildOptions(barcodeDetector.scannerOptions);
				detectorOptions.config = new ConfigWrapper(configBuilder);
				ReportTask reportTask = new ReportTask(detectorOptions, 0);
				ReportEvent reportEvent = ReportEvent.ON_DEVICE_BARCODE_CLOSE;
				String name = barcodeScannerImpl.getName();
				ExecutorHolder.INSTANCE.execute(new LogEventTask(barcodeScannerImpl, reportTask, reportEvent, name));
			}
			barcodeDetector.loaded.set(false);
		}
		ResultCache.entries.clear();
		ResultRegistry.entries.clear();
		completionCallback.setResult(null);
	}
}
