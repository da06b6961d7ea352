/*
 * Two-component animation vector. Reads and writes by index reach only v1 and v2; indexes outside
 * 0 and 1 read as 0 and writes to them are ignored.
 */
package unnamed;

public final class Vector2DAnimation extends AnimationVector {
	public float v1;
	public float v2;
	public final int size = 2;

	public Vector2DAnimation(float v1, float v2) {
		this.v1 = v1;
		this.v2 = v2;
	}

	@Override
	public final float get(int i) {
		// Index 0 gives v1, index 1 gives v2, and any other index gives 0; for example, get(5)
		// returns 0.0f.
		return i != 0 ? i != 1 ? 0.0f : this.v2 : this.v1;
	}

	@Override
	public final int getSize$animation_core_release() {
		return this.size;
	}

	@Override
	public final AnimationVector newZero() {
		// Returns a new vector, so the zero vector is never shared with this one.
		return new Vector2DAnimation(0.0f, 0.0f);
	}

	@Override
	public final void reset$animation_core_release() {
		this.v1 = 0.0f;
		this.v2 = 0.0f;
	}

	@Override
	public final void set$animation_core_release(float value, int i) {
		// Writes to an index other than 0 or 1 are dropped without an error.
		if (i != 0) {
			if (i == 1) {
				this.v2 = value;
				return;
			}
			return;
		}
		this.v1 = value;
	}

	@Override
	public final boolean equals(Object obj) {
		if (!(obj instanceof Vector2DAnimation)) {
			return false;
		}
		Vector2DAnimation animationVector2 = (Vector2DAnimation) obj;
		// Compares v1 and v2 with primitive float comparison.
		if (animationVector2.v1 != this.v1 || animationVector2.v2 != this.v2) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Combines the two hashes as 31 * hash(v1) + hash(v2). For example, v1 = 0 and v2 = 0 give
		// 31 * 0 + 0 = 0.
		return Float.hashCode(this.v2) + ((Float.hashCode(this.v1) * 31) + 0);
	}

	@Override
	public final String toString() {
		return "AnimationVector2D: v1 = " + v1 + "" + v2;
	}
}
