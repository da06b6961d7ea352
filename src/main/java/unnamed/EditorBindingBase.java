/*
 * Abstract data-binding class that exposes the editor screen's views as public final fields, plus
 * a CheckInTopicDetailViewModel field. Its constructor stores each view passed in. The static
 * inflate method inflates the layout and wraps the root in an ObservationChecklistBinding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnovik.learning.markdowneditor.MarkdownStylesBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalnovik.learning.R;

/**
 * Base binding holding the editor layout's views and its view model: the binding of fragment_topic_detail.xml
 * (TopicDetailFragment), ObservationChecklistBinding its implementation.
 */
public abstract class EditorBindingBase extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final ConstraintLayout contentLayout;
    public final Group contentGroup;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView counterText;
    public final ConstraintLayout footerLayout;
    public final AppCompatTextView footerText;
    public final AppCompatTextView hintText;
    public final Guideline guidelineLeft;
    public final Guideline guidelineRight;
    public final MarkdownStylesBar markdownBar;
    public final ViewPager2 pager;
    public final ImageView previewImage;
    public final MarkdownStylesBar secondaryMarkdownBar;
    public final TextView statusText;
    public final TabLayout tabLayout;
    public final AppCompatTextView title;
    /**
     * This is a nested binding rather than a view, and it is passed in as the constructor's
     * workNameDaoImpl parameter.
     */
    public final LayoutCircleProgressBinding toolbar;
    /**
     * This field is not final and the constructor does not set it, so it stays null until
     * something assigns it.
     */
    public CheckInTopicDetailViewModel viewModel;

    /**
     * The parameters follow a different order from the fields: title, markdownBar, the two
     * guidelines, toolbar and so on. Several parameters share a type, so two swapped arguments
     * would still compile and bind the wrong views.
     */
    public EditorBindingBase(DataBindingComponent dataBindingComponent, View view, AppCompatTextView appCompatTextView, MarkdownStylesBar markdownStylesBar, Guideline guideline, Guideline guideline2, LayoutCircleProgressBinding workNameDaoImpl, CoordinatorLayout coordinatorLayout, MarkdownStylesBar markdownStylesBar2, ImageView imageView, Group group, TextView textView, TextView textView2, MaterialButton materialButton, ConstraintLayout constraintLayout, TabLayout tabLayout, AppCompatTextView appCompatTextView2, ConstraintLayout constraintLayout2, AppCompatTextView appCompatTextView3, ViewPager2 viewPager2) {
        // Passes 0 as the number of observable fields the base class tracks for this binding.
        super(dataBindingComponent, view, 0);
        this.title = appCompatTextView;
        this.markdownBar = markdownStylesBar;
        this.guidelineLeft = guideline;
        this.guidelineRight = guideline2;
        this.toolbar = workNameDaoImpl;
        this.coordinatorLayout = coordinatorLayout;
        // The second MarkdownStylesBar is told apart from markdownBar only by its position among
        // the arguments.
        this.secondaryMarkdownBar = markdownStylesBar2;
        this.previewImage = imageView;
        this.contentGroup = group;
        // statusText and counterText are both TextView, so their order in the argument list
        // decides which is which.
        this.statusText = textView;
        this.counterText = textView2;
        this.actionButton = materialButton;
        this.contentLayout = constraintLayout;
        this.tabLayout = tabLayout;
        // footerText and hintText are the second and third AppCompatTextView arguments; title is
        // the first.
        this.footerText = appCompatTextView2;
        this.footerLayout = constraintLayout2;
        this.hintText = appCompatTextView3;
        this.pager = viewPager2;
    }

    /** Inflates fragment_topic_detail.xml and binds it (what DataBindingUtil.inflate does through the mapper). */
    public static EditorBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes a null DataBindingComponent. attachToRoot decides whether the inflated view is
        // added to root.
        return new ObservationChecklistBinding(null, inflater.inflate(R.layout.fragment_topic_detail, root, attachToRoot));
    }
}
