/*
 * Abstract data-binding holder that keeps a like button, a dislike button and a RecyclerView as
 * final fields, each set once by its constructor.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonRecyclerViewHolder extends ViewDataBinding {
    public final MaterialButton likeButton;
    public final MaterialButton dislikeButton;
    public final RecyclerView list;

    public ButtonRecyclerViewHolder(DataBindingComponent bindingComponent, View view, MaterialButton likeButton, MaterialButton dislikeButton, RecyclerView recyclerView) {
        super(bindingComponent, view, 0);
        this.likeButton = likeButton;
        this.dislikeButton = dislikeButton;
        // The RecyclerView argument is stored under the name list.
        this.list = recyclerView;
    }
}
