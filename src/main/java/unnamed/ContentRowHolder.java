/*
 * Abstract data-binding holder for a content row. It keeps the icon, the title and detail text
 * views, top and bottom dividers and two guidelines, plus a subtitle variable, and subclasses
 * supply setTitle to push a title into the layout.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

public abstract class ContentRowHolder extends BaseViewHolder {
    public final Guideline bottomGuideline;
    public final AppCompatImageView icon;
    public final AppCompatTextView detailView;
    public final View divider;
    public final View dividerTop;
    /**
     * Subtitle variable; there is no setter for it here, and it starts null.
     */
    public String mSubTitle;
    public final AppCompatTextView titleView;
    public final Guideline topGuideline;

    public ContentRowHolder(DataBindingComponent component, View view, AppCompatImageView icon, Guideline topGuideline, Guideline bottomGuideline, View divider, AppCompatTextView titleView, AppCompatTextView detailView, View dividerTop) {
        super(component, view, 0);
        this.icon = icon;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.divider = divider;
        this.titleView = titleView;
        this.detailView = detailView;
        this.dividerTop = dividerTop;
    }

    /**
     * Declared abstract, so each concrete subclass decides how the title reaches titleView.
     */
    public abstract void setTitle(String title);
}
