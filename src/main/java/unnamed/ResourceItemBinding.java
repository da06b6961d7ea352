/*
 * Abstract data binding for a resource item layout. The constructor stores the views it receives,
 * and subclasses bind a TrainingDetailViewModel through bindData. The view fields are final and
 * fixed at construction, while the view model field can be changed.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import androidx.databinding.DataBindingComponent;

public abstract class ResourceItemBinding extends BaseViewHolder {

	/**
	 * Public and mutable, unlike the view references; this class never assigns it.
	 */
	public TrainingDetailViewModel mVm;

	public final ConstraintLayout rootLayout;

	public final TextView titleText;

	public final Guideline startGuideline;

	public final Guideline endGuideline;

	/**
	 * Holds the content view passed in with the WorkNameDaoImpl type.
	 */
	public final WorkNameDaoImpl itemContent;

	public final TextView subtitleText;

	public final MaterialButton actionButton;

	public final AppCompatTextView primaryLabel;

	public final AppCompatTextView secondaryLabel;

	public ResourceItemBinding(DataBindingComponent dataBindingComponent, View root, ConstraintLayout rootLayout, TextView titleText, Guideline startGuideline, Guideline endGuideline, WorkNameDaoImpl itemContent, TextView subtitleText, MaterialButton actionButton, AppCompatTextView primaryLabel, AppCompatTextView secondaryLabel) {
		// The binding component and root view go to the base class before the view references are
		// stored.
		super(dataBindingComponent, root, 1);

		this.rootLayout = rootLayout;
		this.titleText = titleText;
		this.startGuideline = startGuideline;
		this.endGuideline = endGuideline;
		this.itemContent = itemContent;
		this.subtitleText = subtitleText;
		this.actionButton = actionButton;
		this.primaryLabel = primaryLabel;
		this.secondaryLabel = secondaryLabel;
	}

	/**
	 * Subclasses implement this to apply the given view model to the stored views.
	 */
	public abstract void bindData(TrainingDetailViewModel vm);

}
