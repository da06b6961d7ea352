/*
 * Abstract data-binding class for a card item. It keeps a MaterialCardView, a title
 * AppCompatTextView and a subtitle AppCompatTextView as public final fields, and the constructor
 * sets each one once.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBindingBase extends ViewDataBinding {
    public static final int UNSET_STATE = 0;

    public final MaterialCardView cardView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;


    public CardItemBindingBase(DataBindingComponent component, View root, AppCompatTextView titleView,
                                  MaterialCardView cardView, AppCompatTextView subtitleView) {
        // Passes 0 as ViewDataBinding's local field count, so this binding tracks no observable
        // local fields.
        super(component, root, 0);
        this.titleView = titleView;
        this.cardView = cardView;
        this.subtitleView = subtitleView;
    }

}
