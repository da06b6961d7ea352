/*
 * Data binding for a goal comment row that pushes two string variables, user name and reply text,
 * into their labels. Each setter stores its value, sets a dirty bit under the object lock,
 * notifies the property and requests a rebind. executeBindings then takes and clears all dirty
 * bits in one step and updates only the labels whose bits are set. invalidateAll sets bit value 4,
 * which both update masks include, so the next pass refreshes every label.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovik.learning.R$id;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class GoalCommentItemBinding extends GoalCommentItemBindingBase {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        // Gives nine layout view IDs the binding indexes 3 through 11.
        SparseIntArray map = new SparseIntArray();
        viewIdMap = map;
        map.put(R$id.separatedView1, 3);
        viewIdMap.put(R$id.profileImage, 4);
        viewIdMap.put(R$id.userInfoLayout, 5);
        viewIdMap.put(R$id.commentOptions, 6);
        viewIdMap.put(R$id.userComment, 7);
        viewIdMap.put(R$id.replayOptionsParentLay, 8);
        viewIdMap.put(R$id.replyTextView, 9);
        viewIdMap.put(R$id.separatedView2, 10);
        viewIdMap.put(R$id.goalnestedCommentRecyclerView, 11);
    }

    public GoalCommentItemBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView commentOptions, AppCompatTextView firstLabel, RecyclerView commentList, AppCompatImageView profileImage, AppCompatTextView secondLabel, View firstSeparator, View secondSeparator, AppCompatTextView thirdLabel, AppCompatTextView fourthLabel) {
        super(bindingComponent, root, commentOptions, firstLabel, commentList, profileImage, secondLabel, firstSeparator, secondSeparator, thirdLabel, fourthLabel);
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Copying and clearing under the lock means a concurrent setter's bit lands either in this
        // pass or in the next one, never lost.
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String userName = this.userName;
        String replyText = this.replyText;
        // bit 1: user name changed, bit 2: reply text changed
        long userNameChanged = flags & 5L;
        // Mask 6 combines the reply bit 2 with the invalidate-all bit 4. For example, flags 2
        // refresh only the reply label, while flags 4 refresh both labels.
        if ((flags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.replyLabel, replyText);
        }

        // Mask 5 combines the user-name bit 1 with bit 4.
        if (userNameChanged != 0L) {
            TextViewBindingAdapter.setText(this.userNameLabel, userName);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            boolean pending;
            // Any set bit counts as pending, including the bit 4 left by invalidateAll.
            if (this.dirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }

            return pending;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. The single bit 4 already falls inside both update masks.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Always reports no change, so observable field callbacks never mark this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled;
        // IDs 86 and 9 match the IDs the setters pass to notifyPropertyChanged. Values are cast to
        // String, and any other ID returns false.
        if (86 == variableId) {
            this.setUserName((String)value);
            handled = true;
        } else if (9 == variableId) {
            this.setReplyText((String)value);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void setReplyText(String replyText) {
        // The value is stored before the dirty bit is set, so a rebind triggered by that bit reads
        // the new text.
        this.replyText = replyText;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(9);
        this.requestRebind();
    }

    @Override
    public final void setUserName(String userName) {
        this.userName = userName;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(86);
        this.requestRebind();
    }
}
