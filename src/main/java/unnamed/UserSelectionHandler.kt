/*
 * Composes the journey section list from two StateFlows of the view model, navigation for the
 * title and sections for the cards, and recomposes when either changes. Until the card list
 * arrives it shows an error or a spinner. After that it shows a progress line and one clickable
 * row per card, separated by dividers.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

/**
 * The journey section list's body (JourneySectionListContent): the section's title and progress and
 * its cards in order, each with its type and whether it is completed or locked; a card is handed to
 * onClick (the card pager opens on it).
 */
object UserSelectionHandler {
    @Composable
    fun handle(vm: SmartCardJourneyViewModel, paddingValues: PaddingValues, onClick: (SmartCardModel) -> Unit) {
        val navigation by vm.navigation.collectAsState()
        val sections by vm.sections.collectAsState()
        Column(modifier = Modifier.fillMaxSize().padding(paddingValues).verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(navigation.sectionTitle.orEmpty(), style = MaterialTheme.typography.headlineSmall)
            val cards = sections.journeySectionCardList
            // A null card list means nothing is loaded yet: an error text wins over the spinner,
            // and return@Column ends the column after the title.
            if (cards == null) {
                if (sections.error != null) Text(sections.error.toString()) else CircularProgressIndicator()
                return@Column
            }
            // Completed count first, total second: 3 completed out of 8 cards fills the string
            // with 3 and 8.
            Text(
                stringResource(R.string.pathway_progress, cards.count { it.isCompleted() }, cards.size),
                modifier = Modifier.padding(top = 8.dp, bottom = 8.dp)
            )
            // The whole row is the click target and passes that card to onClick.
            cards.forEach { card ->
                Column(modifier = Modifier.fillMaxWidth().clickable { onClick(card) }.padding(vertical = 8.dp)) {
                    Text(card.title, style = MaterialTheme.typography.bodyLarge)
                    // The type and the completed label are joined with " · ", as in "Video ·
                    // Completed"; a null part is dropped along with its separator.
                    Text(
                        listOfNotNull(
                            card.cardTypeDisplay,
                            if (card.isCompleted()) stringResource(R.string.pathway_card_completed) else null
                        ).joinToString(" · "),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // Drawn after every card, the last one included.
                HorizontalDivider()
            }
        }
    }
}
