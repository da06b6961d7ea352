/*
 * View binding for a template-detail bottom sheet layout; it keeps the layout's views in public
 * final fields and binds no variables. inflate inflates the layout and hands the result to bind.
 * bind looks up each view by id and constructs Impl, which forwards all the views to the abstract
 * constructor. Every binding callback in Impl is a no-op or returns false, so the fields are the
 * only thing the binding provides.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalnovik.learning.R;

public abstract class TemplateDetailBottomSheetBinding extends ViewDataBinding {
    public final AppCompatTextView actionView;
    public final View dividerView;
    public final AppCompatTextView dueDateView;
    public final Guideline guidelineRight;
    public final AppCompatTextView footerView;
    public final AppCompatImageView icon;
    public final AppCompatTextView labelView;
    public final LinearLayout linearLayoutTopic;
    public final ConstraintLayout rootLayout;
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Arguments must come in the order bind passes them, and several names differ from the fields
     * they fill: startGuideline goes to guidelineLeft, endGuideline to guidelineRight, leftColumn
     * to linearLayoutTopic, rightColumn to linearLayoutGuidance and contentContainer to
     * progressBarContainer.
     */
    public TemplateDetailBottomSheetBinding(DataBindingComponent dataBindingComponent, View view, AppCompatImageView icon, Guideline startGuideline, Guideline endGuideline, LinearLayout leftColumn, LinearLayout rightColumn, FrameLayout contentContainer, RecyclerView primaryList, RecyclerView secondaryList, ConstraintLayout rootLayout, View dividerView, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView dueDateView, AppCompatTextView statusView, AppCompatTextView scoreView, AppCompatTextView countView, AppCompatTextView labelView, AppCompatTextView footerView, AppCompatTextView actionView, AppCompatTextView hintView, View spacerView) {
        // Passes 0 as ViewDataBinding's local field count, since this binding observes no fields.
        super(dataBindingComponent, view, 0);
        this.icon = icon;
        this.guidelineLeft = startGuideline;
        this.guidelineRight = endGuideline;
        this.linearLayoutTopic = leftColumn;
        this.linearLayoutGuidance = rightColumn;
        this.progressBarContainer = contentContainer;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dueDateView = dueDateView;
        this.statusView = statusView;
        this.scoreView = scoreView;
        this.countView = countView;
        this.labelView = labelView;
        this.footerView = footerView;
        this.actionView = actionView;
        this.hintView = hintView;
        this.spacerView = spacerView;
    }

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView statusView;

    public final AppCompatTextView scoreView;

    public final AppCompatTextView countView;

    public final AppCompatTextView hintView;

    public final FrameLayout progressBarContainer;

    public final RecyclerView primaryList;

    public final RecyclerView secondaryList;

    public final Guideline guidelineLeft;

    public final LinearLayout linearLayoutGuidance;

    public final View spacerView;

    /**
     * Inflates fragment_template_detail_bottom_sheet (the check-in template details sheet) and binds it.
     */
    public static TemplateDetailBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater.inflate returns the parent rather than the new
        // root, so the parent is what bind receives as the binding's root view.
        return bind(inflater.inflate(R.layout.fragment_template_detail_bottom_sheet, parent, attachToParent), null);
    }

    /**
     * Binds an inflated fragment_template_detail_bottom_sheet (also used by the app's DataBinderMapperImpl).
     */
    public static TemplateDetailBottomSheetBinding bind(View view, DataBindingComponent component) {
        // Each findViewById result is cast to its parameter type by inference: a view of another
        // type throws ClassCastException, and a missing id yields null, which is passed on as
        // null.
        return new Impl(component, view, view.findViewById(R.id.icon), view.findViewById(R.id.guidelineLeft),
                view.findViewById(R.id.guidelineRight), view.findViewById(R.id.linearLayoutTopic),
                view.findViewById(R.id.linearLayoutGuidance), view.findViewById(R.id.progressBarContainer),
                view.findViewById(R.id.primaryList), view.findViewById(R.id.secondaryList), view.findViewById(R.id.rootLayout),
                view.findViewById(R.id.dividerView), view.findViewById(R.id.titleView), view.findViewById(R.id.subtitleView),
                view.findViewById(R.id.dueDateView), view.findViewById(R.id.statusView), view.findViewById(R.id.scoreView),
                view.findViewById(R.id.countView), view.findViewById(R.id.labelView), view.findViewById(R.id.footerView),
                view.findViewById(R.id.actionView), view.findViewById(R.id.hintView), view.findViewById(R.id.spacerView));
    }

    /**
     * The layout has no variables, so binding only keeps the views.
     */
    static final class Impl extends TemplateDetailBottomSheetBinding {
        /**
         * Only forwards to the abstract constructor; all state lives in the inherited fields.
         */
        Impl(DataBindingComponent dataBindingComponent, View view, AppCompatImageView icon, Guideline startGuideline, Guideline endGuideline, LinearLayout leftColumn, LinearLayout rightColumn, FrameLayout contentContainer, RecyclerView primaryList, RecyclerView secondaryList, ConstraintLayout rootLayout, View dividerView, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView dueDateView, AppCompatTextView statusView, AppCompatTextView scoreView, AppCompatTextView countView, AppCompatTextView labelView, AppCompatTextView footerView, AppCompatTextView actionView, AppCompatTextView hintView, View spacerView) {
            super(dataBindingComponent, view, icon, startGuideline, endGuideline, leftColumn, rightColumn, contentContainer, primaryList, secondaryList, rootLayout, dividerView, titleView, subtitleView, dueDateView, statusView, scoreView, countView, labelView, footerView, actionView, hintView, spacerView);
        }

        /**
         * With no variables, there is no binding work to execute.
         */
        @Override
        protected void executeBindings() {
        }

        @Override
        public boolean hasPendingBindings() {
            // Always false, so callers checking for pending work find none, and executing pending
            // bindings has nothing to do.
            return false;
        }

        /**
         * No dirty state exists, so this requests no rebind.
         */
        @Override
        public void invalidateAll() {
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // No observable fields are registered, so no field change can call for a rebind.
            return false;
        }

        @Override
        public boolean setVariable(int variableId, Object variable) {
            // Returns false for every id, telling the caller that the layout declares no such
            // variable.
            return false;
        }
    }
}
