/*
 * Lazy initializer that gets the CardDetailViewModel scoped to the fragment from the fragment's
 * factory, and gives it the card model from the fragment's argument before returning it.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.lxp.detail.LXPDetailFragment

class DetailViewModelInitializer(val fragment: LXPDetailFragment) : Function0<CardDetailViewModel> {
    override fun invoke(): CardDetailViewModel {
        val cardDetailViewModel = ViewModelProvider(fragment, fragment.viewModelFactory)[CardDetailViewModel::class]
        cardDetailViewModel.setCardModel(fragment.cardModelArg.value.cardModel)
        return cardDetailViewModel
    }

}
