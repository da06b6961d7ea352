package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Binding holder for a like button, a dislike button and a RecyclerView list.
 */
public abstract class ButtonRecyclerViewHolder extends ViewBindingBase {
    public final MaterialButton likeButton;
    public final MaterialButton dislikeButton;
    public final RecyclerView list;

    public ButtonRecyclerViewHolder(BindingComponent bindingComponent, View view, MaterialButton likeButton, MaterialButton dislikeButton, RecyclerView recyclerView) {
        // Each view field is final and set once from the constructor arguments.
        super(bindingComponent, view, 0);
        this.likeButton = likeButton;
        this.dislikeButton = dislikeButton;
        this.list = recyclerView;
    }
}
