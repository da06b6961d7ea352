/*
 * Picks its behavior by kind. Kind 0 runs the payload as a Function0 and returns Unit. Any other
 * kind treats the payload as a MyChecklistFragment and builds a ColorStateList from the first
 * color of its theme pair.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.math.MathKt;

public final class DeferredCallOrColors implements Function0 {
	public final Object payload;
	public final int kind;

	public DeferredCallOrColors(Object payload, int kind) {
		this.kind = kind;
		this.payload = payload;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0:
				((Function0) this.payload).invoke();
				return Unit.INSTANCE;
			default:
				int inactiveColor = ((Number) ((MyChecklistFragment) this.payload).getThemeColorPair().getFirst()).intValue();

				// The faded color keeps the base color's channels but scales its alpha to 38
				// percent; for example an alpha of 255 becomes round(96.9) = 97.
				int disabledColor = ColorUtils.setAlphaComponent(-7829368, MathKt.roundToInt((float) Color.alpha(-7829368) * 0.38F));
				int[] colors = new int[]{inactiveColor, inactiveColor, disabledColor, disabledColor};
				// State sets pair with colors by position, and a negated id means that state must
				// be absent. The first two rows have the second id positive and get the theme
				// color; the last two have it negated and get the faded color.
				int[][] states = new int[][]{{-16842912, 16842910}, {16842912, 16842910}, {-16842912, -16842910}, {16842912, -16842910}};
				return new ColorStateList(states, colors);
		}

	}
}
