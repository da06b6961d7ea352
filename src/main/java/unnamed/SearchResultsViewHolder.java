/*
 * Binding holder for a search screen. It keeps final references to the close icon, submit button,
 * title, progress views, results RecyclerView, search input and empty-state views. Binding of a
 * team-member search view model is left to subclasses.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import androidx.databinding.DataBindingComponent;

public abstract class SearchResultsViewHolder extends BaseViewHolder {
    public static final int DEFAULT_FLAG = 0;

    /**
     * The only non-final instance field, so it is the one value that can change after
     * construction; nothing here sets it.
     */
    public SearchTeamMemberViewModel viewModel;
    public final ProgressBar progressBar;
    public final RecyclerView resultsList;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final AppCompatImageView closeIcon;
    public final View footerView;
    public final AppCompatEditText searchInput;
    public final AppCompatTextView emptyText;
    public final LinearProgressIndicator progressIndicator;
    public final MaterialButton submitButton;
    public final AppCompatTextView titleText;
    public final View emptyView;

    /**
     * Views are assigned by parameter name, so callers must follow this signature order. The two
     * Guidelines share a type, as do the two plain Views, so swapping either pair still compiles.
     */
    public SearchResultsViewHolder(DataBindingComponent component, View root,
                                   AppCompatImageView closeIcon,
                                   MaterialButton submitButton,
                                   AppCompatTextView titleText,
                                   Guideline startGuideline,
                                   Guideline endGuideline,
                                   ProgressBar progressBar,
                                   LinearProgressIndicator progressIndicator,
                                   RecyclerView resultsList,
                                   AppCompatEditText searchInput,
                                   View emptyView,
                                   AppCompatTextView emptyText,
                                   View footerView) {
        // Passes 1 as the third BaseViewHolder argument, where OptionItemViewHolder passes 0.
        super(component, root, 1);
        this.closeIcon = closeIcon;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.progressBar = progressBar;
        this.progressIndicator = progressIndicator;
        this.resultsList = resultsList;
        this.searchInput = searchInput;
        this.emptyView = emptyView;
        this.emptyText = emptyText;
        this.footerView = footerView;
    }

    /**
     * Subclasses decide how the view model is attached; it arrives as a parameter rather than
     * being read from the field.
     */
    public abstract void bind(SearchTeamMemberViewModel viewModel);
}
