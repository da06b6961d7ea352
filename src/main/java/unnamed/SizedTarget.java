/*
 * Target base with a fixed width and height of Integer.MIN_VALUE; it reports that size at once and
 * keeps the current request. Its lifecycle and load callbacks do nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class SizedTarget<T> implements Target2<T> {
	public final int height;
	public Request2 request;
	public final int width = Integer.MIN_VALUE;

	public SizedTarget() {
		// Checks the fixed dimensions at construction and throws IllegalArgumentException if
		// MainThread rejects them.
		if (!MainThread.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
			throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648");
		}
		this.height = Integer.MIN_VALUE;
	}

	@Override
	public final Request2 getRequest() {
		return this.request;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void removeCallback(SizeReadyCallback sizeReadyCallback) {
	}

	/**
	 * Calls back synchronously with the fixed size, so no callback is kept and removeCallback has
	 * nothing to remove.
	 */
	@Override
	public final void getSize(SizeReadyCallback sizeReadyCallback) {
		sizeReadyCallback.onSizeReady(this.width, this.height);
	}

	@Override
	public final void setRequest(Request2 request2) {
		this.request = request2;
	}

	@Override
	public final void onStop() {
	}

	@Override
	public final void onLoadCleared(Drawable drawable) {
	}

	@Override
	public final void onLoadStarted(Drawable drawable) {
	}

	@Override
	public final void onDestroy() {
	}
}
