/*
 * Holds final references to every view of one detail screen, grouped as layouts, buttons, icons,
 * switches, radio groups, text inputs, labels, value texts, lists, visibility groups and
 * guidelines. It also holds a GoalFormViewModel that subclasses receive through bindViewModel. The
 * constructor stores each view exactly once and nothing here reads or changes them. Unlike
 * ItemBindingBase and TabPagerBindingBase, which pass 0 to BaseViewHolder, this class passes 11.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovik.learning.ui.ExpandableLayout;
import com.zalnovik.learning.ui.RichTextEditor;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.databinding.DataBindingComponent;

/**
 * Subclasses provide bindViewModel and build this base through the single long constructor below.
 */
public abstract class DetailBindingBase extends BaseViewHolder {
    /**
     * Held as a ToolbarBinding rather than a View, unlike the other references here.
     */
    public final ToolbarBinding toolbar;
    /**
     * Three FrameLayout slots, one each for photo, video and file content. This class adds nothing
     * to them.
     */
    public final FrameLayout photoContainer;
    public final FrameLayout videoContainer;
    public final FrameLayout fileContainer;
    /**
     * Six ConstraintLayout sections of the screen, each kept as a separate reference.
     */
    public final ConstraintLayout detailsLayout;
    public final ConstraintLayout parentLayout;
    public final ConstraintLayout progressLayout;
    public final ConstraintLayout commentsLayout;
    public final ConstraintLayout attachmentsLayout;
    public final ConstraintLayout summaryLayout;
    /**
     * The only ExpandableLayout in the screen, passed in after the section layouts.
     */
    public final ExpandableLayout expandableSection;
    /**
     * Six action buttons. The constructor receives them in the order save, cancel, delete,
     * complete, share, reopen, which differs from this field order.
     */
    public final MaterialButton completeButton;
    public final MaterialButton deleteButton;
    public final MaterialButton reopenButton;
    public final MaterialButton cancelButton;
    public final MaterialButton shareButton;
    public final MaterialButton saveButton;
    /**
     * Toolbar-style icons, received first in the constructor as back, close, more.
     */
    public final AppCompatImageView closeIcon;
    public final AppCompatImageView moreIcon;
    public final AppCompatImageView backIcon;
    /**
     * Single linear progress bar. Nothing here sets its value.
     */
    public final LinearProgressIndicator progressIndicator;
    /**
     * Filled from the constructor parameter named reminderSwitch, so a search for that name will
     * not find this field.
     */
    public final MaterialSwitch remindSwitch;
    public final MaterialSwitch completedSwitch;
    /**
     * Two RadioGroups. The four priority radio buttons further down are separate fields and are
     * not tied to either group here.
     */
    public final RadioGroup typeRadioGroup;
    public final RadioGroup statusRadioGroup;
    /**
     * descriptionInput is filled from the parameter named richTextEditor, which is a
     * TextInputEditText and not the RichTextEditor field of the same name.
     */
    public final TextInputEditText titleInput;
    public final TextInputEditText descriptionInput;
    /**
     * Wrappers for the title and description inputs, passed in right after the inputs themselves.
     */
    public final TextInputLayout titleLayout;
    public final TextInputLayout descriptionLayout;
    /**
     * Icons for the date, parent, progress, rating, attachment, comment and calendar rows. Their
     * constructor order is dueDate, startDate, parent, progress, rating, attachment, comment,
     * calendar.
     */
    public final AppCompatImageView progressIcon;
    public final AppCompatImageView attachmentIcon;
    public final AppCompatImageView commentIcon;
    public final AppCompatImageView calendarIcon;
    public final AppCompatImageView startDateIcon;
    public final AppCompatImageView parentIcon;
    public final AppCompatImageView dueDateIcon;
    public final AppCompatImageView ratingIcon;
    /**
     * Four plain View dividers. dividerFooter is the last constructor parameter, separate from the
     * other three.
     */
    public final View dividerMiddle;
    public final View dividerTop;
    public final View dividerFooter;
    public final View dividerBottom;
    /**
     * Value texts and their labels share one AppCompatTextView type, so only the names tell them
     * apart. A wrong argument order would compile without error.
     */
    public final AppCompatTextView dueDateText;
    public final AppCompatTextView priorityText;
    public final AppCompatTextView reminderText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView typeText;
    public final AppCompatTextView titleLabel;
    public final AppCompatTextView progressText;
    public final AppCompatTextView helperText;
    public final AppCompatTextView priorityLabel;
    public final AppCompatTextView dueDateLabel;
    public final AppCompatTextView progressLabel;
    public final AppCompatTextView parentName;
    public final AppCompatTextView attachmentsLabel;
    /**
     * Filled from the parameter commentsLabel. The field name is singular.
     */
    public final AppCompatTextView commentLabel;
    public final AppCompatTextView startDateLabel;
    public final AppCompatTextView parentLabel;
    public final AppCompatTextView startDateText;
    public final AppCompatTextView assignedToText;
    public final AppCompatTextView createdByText;
    public final AppCompatTextView lastUpdatedText;
    public final AppCompatTextView hashTagText;
    public final AppCompatTextView typeLabel;
    public final AppCompatTextView statusLabel;
    public final AppCompatTextView reminderLabel;
    public final AppCompatTextView countText;
    public final AppCompatTextView hintText;
    public final AppCompatTextView createdDateText;
    public final AppCompatTextView ratingText;
    public final AppCompatTextView ratingLabel;
    public final AppCompatTextView attachmentCount;
    public final AppCompatTextView commentCount;
    public final AppCompatTextView completedText;
    public final AppCompatTextView footerText;
    /**
     * Snake-case names that are used as they stand in both the field and the parameter.
     */
    public final AppCompatTextView error_text;
    public final AppCompatTextView empty_text;
    /**
     * Three lists. No adapter or layout manager is set here.
     */
    public final RecyclerView commentsRecyclerView;
    public final RecyclerView attachmentsRecyclerView;
    public final RecyclerView milestonesRecyclerView;
    /**
     * Stored as four fields, with High passed before OnTrack, Low and AtRisk in the constructor.
     */
    public final AppCompatRadioButton priorityLow;
    public final AppCompatRadioButton priorityOnTrack;
    public final AppCompatRadioButton priorityHigh;
    public final AppCompatRadioButton priorityAtRisk;
    /**
     * Start and end guidelines, passed together after the visibility groups.
     */
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    /**
     * ConstraintLayout Groups. Each one changes the visibility of all its referenced views at
     * once. The constructor receives them from titleGroup through errorGroup.
     */
    public final Group errorGroup;
    public final Group loadingGroup;
    public final Group titleGroup;
    public final Group progressGroup;
    public final Group dueDateGroup;
    public final Group emptyStateGroup;
    public final Group startDateGroup;
    public final Group parentGoalGroup;
    public final Group ratingGroup;
    public final Group attachmentGroup;
    public final Group commentGroup;
    /**
     * Scroll container, passed just before the toolbar binding.
     */
    public final NestedScrollView scrollView;
    /**
     * Filled from the parameter editText, not from the parameter named richTextEditor.
     */
    public final RichTextEditor richTextEditor;
    /**
     * The only non-final field. The constructor leaves it null, and bindViewModel is the abstract
     * hook that receives a value for it.
     */
    public GoalFormViewModel viewModel;

    /**
     * The parameter order does not follow the field order, and several parameter names differ from
     * the fields they fill. Callers must follow this exact signature. A new view needs a field, a
     * parameter and an assignment, matched by position.
     */
    public DetailBindingBase(DataBindingComponent component, View root, AppCompatImageView backIcon, AppCompatImageView closeIcon, AppCompatImageView moreIcon, MaterialButton saveButton, MaterialButton cancelButton, MaterialButton deleteButton, MaterialButton completeButton, MaterialButton shareButton, MaterialButton reopenButton, ConstraintLayout summaryLayout, ConstraintLayout detailsLayout, ConstraintLayout progressLayout, ConstraintLayout commentsLayout, ConstraintLayout attachmentsLayout, ExpandableLayout expandableSection, Group titleGroup, Group dueDateGroup, Group startDateGroup, Group parentGoalGroup, Group progressGroup, Group ratingGroup, Group attachmentGroup, Group commentGroup, Group emptyStateGroup, Group loadingGroup, Group errorGroup, Guideline startGuideline, Guideline endGuideline, AppCompatImageView dueDateIcon, AppCompatImageView startDateIcon, AppCompatImageView parentIcon, AppCompatImageView progressIcon, AppCompatImageView ratingIcon, AppCompatImageView attachmentIcon, AppCompatImageView commentIcon, AppCompatImageView calendarIcon, ConstraintLayout parentLayout, FrameLayout photoContainer, FrameLayout videoContainer, FrameLayout fileContainer, LinearProgressIndicator progressIndicator, AppCompatRadioButton priorityHigh, AppCompatRadioButton priorityOnTrack, AppCompatRadioButton priorityLow, AppCompatRadioButton priorityAtRisk, RadioGroup statusRadioGroup, RadioGroup typeRadioGroup, RecyclerView commentsRecyclerView, RecyclerView attachmentsRecyclerView, RecyclerView milestonesRecyclerView, NestedScrollView scrollView, ToolbarBinding toolbar, View dividerTop, View dividerMiddle, View dividerBottom, MaterialSwitch reminderSwitch, MaterialSwitch completedSwitch, TextInputEditText titleInput, TextInputEditText richTextEditor, TextInputLayout titleLayout, TextInputLayout descriptionLayout, AppCompatTextView titleLabel, AppCompatTextView dueDateLabel, AppCompatTextView startDateLabel, AppCompatTextView parentLabel, AppCompatTextView progressLabel, AppCompatTextView ratingLabel, AppCompatTextView attachmentsLabel, AppCompatTextView commentsLabel, AppCompatTextView statusLabel, AppCompatTextView typeLabel, AppCompatTextView priorityLabel, AppCompatTextView reminderLabel, AppCompatTextView error_text, AppCompatTextView empty_text, RichTextEditor editText, AppCompatTextView hintText, AppCompatTextView countText, AppCompatTextView helperText, AppCompatTextView dueDateText, AppCompatTextView startDateText, AppCompatTextView parentName, AppCompatTextView progressText, AppCompatTextView ratingText, AppCompatTextView attachmentCount, AppCompatTextView commentCount, AppCompatTextView statusText, AppCompatTextView typeText, AppCompatTextView priorityText, AppCompatTextView reminderText, AppCompatTextView completedText, AppCompatTextView assignedToText, AppCompatTextView createdByText, AppCompatTextView createdDateText, AppCompatTextView lastUpdatedText, AppCompatTextView hashTagText, AppCompatTextView footerText, View dividerFooter) {
        // Passes 11 as the third BaseViewHolder argument, compared with 0 in the other binding
        // bases of this package.
        super(component, root, 11);
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.moreIcon = moreIcon;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
        this.completeButton = completeButton;
        this.shareButton = shareButton;
        this.reopenButton = reopenButton;
        this.summaryLayout = summaryLayout;
        this.detailsLayout = detailsLayout;
        this.progressLayout = progressLayout;
        this.commentsLayout = commentsLayout;
        this.attachmentsLayout = attachmentsLayout;
        this.expandableSection = expandableSection;
        this.titleGroup = titleGroup;
        this.dueDateGroup = dueDateGroup;
        this.startDateGroup = startDateGroup;
        this.parentGoalGroup = parentGoalGroup;
        this.progressGroup = progressGroup;
        this.ratingGroup = ratingGroup;
        this.attachmentGroup = attachmentGroup;
        this.commentGroup = commentGroup;
        this.emptyStateGroup = emptyStateGroup;
        this.loadingGroup = loadingGroup;
        this.errorGroup = errorGroup;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.dueDateIcon = dueDateIcon;
        this.startDateIcon = startDateIcon;
        this.parentIcon = parentIcon;
        this.progressIcon = progressIcon;
        this.ratingIcon = ratingIcon;
        this.attachmentIcon = attachmentIcon;
        this.commentIcon = commentIcon;
        this.calendarIcon = calendarIcon;
        this.parentLayout = parentLayout;
        this.photoContainer = photoContainer;
        this.videoContainer = videoContainer;
        this.fileContainer = fileContainer;
        this.progressIndicator = progressIndicator;
        this.priorityHigh = priorityHigh;
        this.priorityOnTrack = priorityOnTrack;
        this.priorityLow = priorityLow;
        this.priorityAtRisk = priorityAtRisk;
        this.statusRadioGroup = statusRadioGroup;
        this.typeRadioGroup = typeRadioGroup;
        this.commentsRecyclerView = commentsRecyclerView;
        this.attachmentsRecyclerView = attachmentsRecyclerView;
        this.milestonesRecyclerView = milestonesRecyclerView;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.remindSwitch = reminderSwitch;
        this.completedSwitch = completedSwitch;
        this.titleInput = titleInput;
        this.descriptionInput = richTextEditor;
        this.titleLayout = titleLayout;
        this.descriptionLayout = descriptionLayout;
        this.titleLabel = titleLabel;
        this.dueDateLabel = dueDateLabel;
        this.startDateLabel = startDateLabel;
        this.parentLabel = parentLabel;
        this.progressLabel = progressLabel;
        this.ratingLabel = ratingLabel;
        this.attachmentsLabel = attachmentsLabel;
        this.commentLabel = commentsLabel;
        this.statusLabel = statusLabel;
        this.typeLabel = typeLabel;
        this.priorityLabel = priorityLabel;
        this.reminderLabel = reminderLabel;
        this.error_text = error_text;
        this.empty_text = empty_text;
        this.richTextEditor = editText;
        this.hintText = hintText;
        this.countText = countText;
        this.helperText = helperText;
        this.dueDateText = dueDateText;
        this.startDateText = startDateText;
        this.parentName = parentName;
        this.progressText = progressText;
        this.ratingText = ratingText;
        this.attachmentCount = attachmentCount;
        this.commentCount = commentCount;
        this.statusText = statusText;
        this.typeText = typeText;
        this.priorityText = priorityText;
        this.reminderText = reminderText;
        this.completedText = completedText;
        this.assignedToText = assignedToText;
        this.createdByText = createdByText;
        this.createdDateText = createdDateText;
        this.lastUpdatedText = lastUpdatedText;
        this.hashTagText = hashTagText;
        this.footerText = footerText;
        this.dividerFooter = dividerFooter;
    }

    /**
     * Subclasses implement this to receive the view model. The abstract declaration fixes no rule
     * for null.
     */
    public abstract void bindViewModel(GoalFormViewModel value);


}
