/*
 * Exposes a BarcodeData record through the BarcodeInfo interface, reading its fields directly and
 * deriving a bounding box from its corner points.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;

public final class BarcodeAdapter implements BarcodeInfo {
	public final BarcodeData barcode;

	public BarcodeAdapter(BarcodeData barcodeData) {
		this.barcode = barcodeData;
	}

	@Override
	public final int getFormat() {
		return this.barcode.format;
	}

	/**
	 * Returns the smallest axis-aligned rectangle holding every corner, or null when the corner
	 * array is null; e.g. corners (10,20), (50,20), (50,80), (10,80) give Rect(10, 20, 50, 80).
	 */
	@Override
	public final Rect getBoundingBox() {
		Point[] corners = getCornerPoints();
		if (corners != null) {
			int maxX = Integer.MIN_VALUE;
			int maxY = maxX;
			int minX = Integer.MAX_VALUE;
			int minY = Integer.MAX_VALUE;
			for (Point point : corners) {
				minX = Math.min(minX, point.x);
				maxX = Math.max(maxX, point.x);
				minY = Math.min(minY, point.y);
				maxY = Math.max(maxY, point.y);
			}
			return new Rect(minX, minY, maxX, maxY);
		}
		return null;
	}

	@Override
	public final int getValueType() {
		return this.barcode.valueType;
	}

	@Override
	public final String getRawValue() {
		return this.barcode.rawValue;
	}

	@Override
	public final Point[] getCornerPoints() {
		return this.barcode.cornerPoints;
	}
}
