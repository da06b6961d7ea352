/*
 * Parcelable contract for one flex layout child: its size, min and max bounds, margins, order,
 * grow, shrink and basis factors, alignment and wrap-before flag.
 */
package unnamed;

import android.os.Parcelable;

public interface FlexItem extends Parcelable {
    int getWidth();

    int getHeight();

    void setMinWidth(int minWidth);

    float getFlexGrow();

    float getFlexShrink();

    int getAlignSelf();

    int getMinWidth();

    boolean isWrapBefore();

    int getMinHeight();

    int getMaxWidth();

    int getMaxHeight();

    int getMarginLeft();

    int getOrder();

    int getMarginTop();

    float getFlexBasisPercent();

    int getMarginRight();

    void setMinHeight(int minHeight);

    int getMarginBottom();
}
