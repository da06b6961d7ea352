/*
 * Shows a progress bar while it fetches a smart card by the cardId navigation argument, stores the
 * card and marks its rate limiter when one comes back, then passes the fragment and the card (or
 * null) to FragmentLifecycleCollector. The view model is built lazily from the injected factory,
 * so injection in onAttach must happen before viewModel is first read. inflateSmartCardFragments
 * moves on to the detail graph and forwards this fragment's own arguments.
 */
package com.zalnovik.learning.lxp.unified

import timber.log.Timber

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.BundleBuilder
import unnamed.CardDetailViewModel
import unnamed.FragmentBinding
import unnamed.FragmentLifecycleCollector
import unnamed.UnifiedDetailIntermediateFragmentArgs
import androidx.lifecycle.ViewModelProvider
class UnifiedDetailIntermediateFragment : Fragment() {
    lateinit var binding: FragmentBinding
    @JvmField
    @Inject
    var viewModelFactory: ViewModelProvider.Factory? = null
    val navArgs: UnifiedDetailIntermediateFragmentArgs by navArgs()
    val logTag = "UnifiedDetailIntermediateFragment"
    /**
     * Reading this before injection, or after injection left the factory null, throws at the
     * non-null assertion.
     */
    val viewModel: CardDetailViewModel by lazy {
        ViewModelProvider(this, viewModelFactory!!).get(CardDetailViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        // Field injection through the application component, when it is available
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.binding.binding.progressBar.setVisibility(View.VISIBLE)
        val viewModelFactory = this.viewModelFactory
        // With no factory, nothing is fetched and no navigation happens, so the progress bar stays
        // shown.
        if (viewModelFactory != null) {
            // This scope follows the view's lifecycle, so destroying the view cancels the fetch
            // along with the navigation after it.
            viewLifecycleOwner.lifecycleScope.launch {
                // Storing finishes before navigation starts, because both steps run in order in
                // this coroutine. If no card comes back, nothing is stored but navigation still
                // happens with the same cardId. FragmentLifecycleCollector picks the detail screen
                // from the card's type.
                val smartCard = viewModel.getSmartCard(navArgs.cardId)
                if (smartCard != null) {
                    saveSmartCardAndMarkRateLimit(smartCard)
                }
                FragmentLifecycleCollector.onTitleCollected(this@UnifiedDetailIntermediateFragment, smartCard)
            }
        }
    }

    fun inflateSmartCardFragments(cardId: String) {
        Timber.v("$logTag, inflateSmartCardFragments -> (inflateFragments) called")
        // The destination gets the given cardId plus sourceGraphId and navigationSource from this
        // fragment's arguments, and isFromIntermediatePage is always true; null means no extra
        // NavOptions.
        NavHostFragment.findNavController(this).navigate(
            R.id.action_unifiedDetailIntermediateFragment_to_navLxpDetail,
            BundleBuilder.createBundle(
                "cardId" to cardId,
                "sourceGraphId" to navArgs.sourceGraphId,
                "isFromIntermediatePage" to true,
                "navigationSource" to navArgs.navigationSource
            ),
            null
        )
    }

    suspend fun saveSmartCardAndMarkRateLimit(smartCardModel: SmartCardModel) {
        // The card is stored first, then the rate limiter is marked by its smartCardKey, and the
        // caller waits for both steps to finish.
        viewModel.putSmartCardInStorage(smartCardModel)
        viewModel.markSmartCardRateLimiter(smartCardModel.smartCardKey)
    }
}
