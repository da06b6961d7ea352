/*
 * Data binding for a comment editor layout with four bound variables: hasComments, generic text,
 * replying and task target text. Each setter marks a dirty bit and requests a rebind.
 * executeBindings turns the dirty bits into visibility and text updates on the comment section,
 * the reply layout and two text views, then flushes the included button layout binding. The dirty
 * flags are read and written under the object's lock, so updates from setters aren't lost.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovik.learning.R$id;
import com.zalnovik.learning.R$layout;
import com.zalnovik.learning.R$string;
import com.zalnovik.learning.ui.RichTextEditor;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class RichTextEditorCommentBinding extends CommentEditorBinding {
    public static final BaseViewHolder.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    // Dirty bits: 1 included binding, 2 hasComments, 4 generic text, 8 replying, 16 task target text, 32 all.
    public long mDirtyFlags;

    static {
        // The array has 22 slots, one more than the highest view index, 21, used below. The button
        // layout included at index 6 sits inside the view at index 5.
        BaseViewHolder.IncludedLayouts includedLayouts2 = new BaseViewHolder.IncludedLayouts(22);
        includedLayouts = includedLayouts2;
        includedLayouts2.setIncludes(5, new String[]{"rich_text_editor_button_layout"}, new int[]{6}, new int[]{R$layout.rich_text_editor_button_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        // Id-bearing views mapped to their fixed indices 7 to 21.
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R$id.emptyComment, 7);
        sparseIntArray.put(R$id.loadingComments, 8);
        sparseIntArray.put(R$id.loadingBottomComments, 9);
        sparseIntArray.put(R$id.replyingToParentLay, 10);
        sparseIntArray.put(R$id.replyingToTextView, 11);
        sparseIntArray.put(R$id.replyingToCloseButton, 12);
        sparseIntArray.put(R$id.horizontalSeparatorCommentSection, 13);
        sparseIntArray.put(R$id.commentParentLay, 14);
        sparseIntArray.put(R$id.userImageCard, 15);
        sparseIntArray.put(R$id.userImage, 16);
        sparseIntArray.put(R$id.rteLinearLay, 17);
        sparseIntArray.put(R$id.commentEditText, 18);
        sparseIntArray.put(R$id.commentTextHint, 19);
        sparseIntArray.put(R$id.sendCommentButton, 20);
        sparseIntArray.put(R$id.sendImage, 21);
    }

    @Override // unnamed.CommentEditorBinding
    public final void setHasComments(Boolean bool) {
        // Each setter stores its value first, then sets its bit under the lock, notifies its
        // property id and requests a rebind. Bit 2 and id 65 belong to hasComments.
        this.mHasComments = bool;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(65);
        requestRebind();
    }

    @Override // unnamed.CommentEditorBinding
    public final void setGenericText(String str) {
        this.mGenericText = str;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override // unnamed.CommentEditorBinding
    public final void setReplying(Boolean bool) {
        this.mReplying = bool;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }

    @Override // unnamed.CommentEditorBinding
    public final void setTaskTargetText(String str) {
        this.mTaskTargetText = str;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.includedBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 32 is part of every mask tested in executeBindings (42, 34, 36 and 48), so
            // setting it alone replaces the other bits and forces a full rebind.
            this.mDirtyFlags = 32L;
        }
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Routes property ids 65, 8, 33 and 7 to their setters and returns false for any other id.
        // A value of the wrong type throws ClassCastException.
        if (65 == i) {
            setHasComments((Boolean) obj);
        } else if (8 == i) {
            setGenericText((String) obj);
        } else if (33 == i) {
            setReplying((Boolean) obj);
        } else {
            if (7 != i) {
                return false;
            }
            setTaskTargetText((String) obj);
        }
        return true;
    }

    public RichTextEditorCommentBinding(DataBindingComponent dataBindingComponent, View view, RichTextEditor commentEditText,
            ConstraintLayout commentParentLay, AppCompatTextView commentTextHint, RecyclerView commentList,
            View separatorView, ProgressBar loadingBottomComments, ProgressBar loadingComments,
            NestedScrollView scrollView, AppCompatTextView noGenericTextView, AppCompatTextView noTaskTargetTextView,
            ConstraintLayout replyingToParentLay, AppCompatImageView replyingToCloseButton,
            ConstraintLayout replyLayout, AppCompatTextView replyingToTextView, RichTextEditorBinding includedBinding,
            CardView userImageCard, ImageView userImage, ImageView sendImage) {
        super(dataBindingComponent, view, commentEditText, commentParentLay, commentTextHint, commentList,
                separatorView, loadingBottomComments, loadingComments, scrollView, noGenericTextView,
                noTaskTargetTextView, replyingToParentLay, replyingToCloseButton, replyLayout, replyingToTextView,
                includedBinding, userImageCard, userImage, sendImage);
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // The flags are copied and cleared in one locked step. A setter running during this
            // pass therefore sets bits for the next pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean bool = this.mHasComments;
        String str = this.mGenericText;
        Boolean bool2 = this.mReplying;
        String str2 = this.mTaskTargetText;
        boolean hasComments;
        int commentVisibility;
        // 42 is 2 | 8 | 32, so hasComments is unboxed when it, replying or everything changed,
        // because both visibilities depend on it.
        if ((j & 42) != 0) {
            hasComments = BaseViewHolder.unboxBoolean(bool);
            if ((j & 34) != 0) {
                j |= hasComments ? 512L : 256L;
            }
            if ((j & 42) != 0) {
                j |= hasComments ? 2048L : 1024L;
            }
            // 8 is View.GONE and 0 is View.VISIBLE, so the comment section hides when there are no
            // comments.
            commentVisibility = (j & 34) != 0 && !hasComments ? 8 : 0;
        } else {
            hasComments = false;
            commentVisibility = 0;
        }
        // Masks 36 and 48 test text bits 4 and 16 plus bit 32. Each string is formatted from its
        // resource with the variable as argument, and stays null when not needed.
        String string = (j & 36) != 0 ? this.genericTextView.getResources().getString(R$string.res_there_are_no_generic, str) : null;
        String string2 = (j & 48) != 0 ? this.taskTargetTextView.getResources().getString(R$string.res_no_task_target, str2) : null;
        // Bit 1024 was set only when hasComments is false, so replying is unboxed only in that
        // case.
        long replyingDirty = j & 1024;
        int i;
        if (replyingDirty != 0) {
            boolean zUnboxBoolean = BaseViewHolder.unboxBoolean(bool2);
            if (replyingDirty != 0) {
                j |= zUnboxBoolean ? 128L : 64L;
            }
            i = zUnboxBoolean ? 8 : 0;
        } else {
            i = 0;
        }
        long replyDirty = j & 42;
        // The reply layout is gone when there are comments, otherwise gone while replying and
        // visible when not. For example, hasComments false with replying false gives 0, visible.
        int replyVisibility = replyDirty != 0 ? hasComments ? 8 : i : 0;
        if ((j & 34) != 0) {
            this.commentSection.setVisibility(commentVisibility);
        }
        if (replyDirty != 0) {
            this.replyLayout.setVisibility(replyVisibility);
        }
        if ((j & 36) != 0) {
            TextViewBindingAdapter.setText(this.genericTextView, string);
        }
        if ((j & 48) != 0) {
            TextViewBindingAdapter.setText(this.taskTargetTextView, string2);
        }
        // The included binding is flushed on every pass, whatever bits were set.
        this.includedBinding.executePendingBindings();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        boolean changed = false;
        // Only local field 0, the included binding, is observed. Its field id 0 sets bit 1, which
        // makes hasPendingBindings report true until the next pass.
        if (localFieldId != 0) {
            return false;
        }
        RichTextEditorBinding richTextEditorBinding = (RichTextEditorBinding) obj;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }
}
