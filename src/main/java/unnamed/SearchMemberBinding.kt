/*
 * Wraps one inflated search_member row and resolves its card, photo, name, job title and radio
 * button by id once, at construction, so an adapter can fill the row through properties without
 * searching the view tree again.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import com.zalnovik.learning.R

/** Binding of search_member.xml (a member of SearchTeamMemberAdapter): photo, name, job title, pick. */
class SearchMemberBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * A view missing from the layout makes construction throw, because each property is declared
     * non-null.
     */
    val cardParent: View = rootView.findViewById(R.id.cardParent)
    val card: MaterialCardView = rootView.findViewById(R.id.card)
    val image: ImageView = rootView.findViewById(R.id.image)
    val name: TextView = rootView.findViewById(R.id.name)
    val jobTitle: TextView = rootView.findViewById(R.id.jobTitle)
    val radioBtn: RadioButton = rootView.findViewById(R.id.radioBtn)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * With attachToParent true, LayoutInflater returns parent rather than the new row, so the
         * lookups and getRoot then work on the parent.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SearchMemberBinding =
            SearchMemberBinding(inflater.inflate(R.layout.search_member, parent, attachToParent))
    }
}
