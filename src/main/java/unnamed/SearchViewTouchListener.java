/*
 * Touch handler that calls the search view's f method whenever its g check holds. It returns false
 * so the touch is not consumed and the touched view still handles it normally.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewTouchListener implements View.OnTouchListener
{
    public final SearchView searchView;
    
    public SearchViewTouchListener(final SearchView searchView) {
        this.searchView = searchView;
    }
    
    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        final int p = SearchView.P;
        final SearchView searchView = this.searchView;
        if (searchView.g()) {
            searchView.f();
        }
        return false;
    }
}
