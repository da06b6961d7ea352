/*
 * Holds the catalog search screen's views as final fields, each handed in by a subclass
 * constructor rather than looked up here. There is one auto-suggestion list, and two sections,
 * recently opened and recently searched, each with its list, its group and its clear link. The
 * tabs and the pager of the result lists are held here too, along with a progress bar.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;

/**
 * Data binding of fragment_search_modern.xml (the LMS catalog search, SearchModernFragment): the views its
 * implementation, the first commit's SearchListFragmentBinding, finds by their ids and hands on.
 */
public abstract class RecentlyOpenedBinding extends BaseViewHolder {
    public final RecyclerView autoSuggestionRecyclerView;
    /**
     * A ConstraintLayout Group sets the visibility of all the views it references at once, so each
     * section can be shown or hidden as a unit.
     */
    public final Group groupRecentlyOpened;
    public final Group groupRecentlySearched;
    public final LinearLayout linearLaySearchList;
    public final LinearProgressIndicator linearProgressBar;
    public final RecyclerView recyclerViewRecentlyOpened;
    public final RecyclerView recyclerViewRecentlySearched;
    /**
     * The result lists' pager and their tab layout are held side by side for the caller to link
     * together.
     */
    public final ViewPager2 searchListTabViewPager;
    public final TabLayout tabsForSearchList;
    public final TextView textViewClearRecentlyOpened;
    public final TextView textViewClearRecentlySearched;

    /**
     * Stores each view as given; none of the arguments is checked for null.
     */
    protected RecentlyOpenedBinding(DataBindingComponent component, View root, RecyclerView autoSuggestionRecyclerView,
            Group groupRecentlyOpened, Group groupRecentlySearched, LinearLayout linearLaySearchList,
            LinearProgressIndicator linearProgressBar, RecyclerView recyclerViewRecentlyOpened,
            RecyclerView recyclerViewRecentlySearched, ViewPager2 searchListTabViewPager, TabLayout tabsForSearchList,
            TextView textViewClearRecentlyOpened, TextView textViewClearRecentlySearched) {
        super(component, root, 0);
        this.autoSuggestionRecyclerView = autoSuggestionRecyclerView;
        this.groupRecentlyOpened = groupRecentlyOpened;
        this.groupRecentlySearched = groupRecentlySearched;
        this.linearLaySearchList = linearLaySearchList;
        this.linearProgressBar = linearProgressBar;
        this.recyclerViewRecentlyOpened = recyclerViewRecentlyOpened;
        this.recyclerViewRecentlySearched = recyclerViewRecentlySearched;
        this.searchListTabViewPager = searchListTabViewPager;
        this.tabsForSearchList = tabsForSearchList;
        this.textViewClearRecentlyOpened = textViewClearRecentlyOpened;
        this.textViewClearRecentlySearched = textViewClearRecentlySearched;
    }
}
