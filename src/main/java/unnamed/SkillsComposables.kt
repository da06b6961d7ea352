/*
 * Builds a skills screen with Jetpack Compose: a Scaffold with a top bar, an optional profile
 * header and a lazy list of skill items. All of these are driven by the UI state that is collected
 * from the view model. skillsCard is a separate expandable card: collapsed, it shows a count chip;
 * expanded, it lists each skill name with dividers between the rows. Data flows one way, from
 * viewModel.uiState into the composables. The card's expansion flag is local state kept with
 * remember.
 */
package unnamed

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import coil.compose.rememberAsyncImagePainter
import coil.transform.CircleCropTransformation
import com.zalnovik.learning.R
import com.zalnovik.learning.models.skills.SkillGQL
import com.zalnovik.learning.models.skills.UserDetailsGQL

object SkillsComposables {

    /**
     * The expansion flag survives recomposition through remember and is reset when the card leaves
     * the composition; animateContentSize on the inner column animates the height change on each
     * toggle.
     */
    @Composable
    fun skillsCard(title: String, skills: List<SkillGQL>, skillTitle: String) {
        val isExpanded = remember {
            mutableStateOf(false)
        }
        Card(
            Modifier
                .fillMaxWidth(1f)
                .padding(start = 24.dp, end = 24.dp, bottom = 12.dp),
            shape = RoundedCornerShape(16.dp)
        ) {
            //Card Container
            Column(
                Modifier
                    .background(Color.White, RectangleShape)
                    .animateContentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                //Title Row
                Row(
                    Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        title,
                        modifier = Modifier.weight(1.0f),
                        fontWeight = FontWeight.SemiBold
                    )
                    // The arrow icon shows the current state and is the only clickable element
                    // that toggles the card.
                    Image(
                        painterResource(
                            if (!isExpanded.value) {
                                R.drawable.ic_down_arrow
                            } else {
                                R.drawable.ic_arrow_up
                            }
                        ), contentDescription = null,
                        modifier =
                        Modifier
                            .size(24.dp)
                            .clickable {
                                isExpanded.value = !isExpanded.value
                            })
                }
                // The collapsed chip uses the res_skill string only for more than one skill,
                // otherwise skillTitle: 3 skills give "3 " plus the res_skill text, while 1 or 0
                // skills give the count plus skillTitle.
                if (!isExpanded.value) {
                    val totalItems = skills.size
                    Text(
                        text = "$totalItems ${if (skills.size > 1) stringResource(id = R.string.res_skill) else skillTitle}",
                        modifier = Modifier
                            .padding(start = 16.dp, top = 8.dp, bottom = 16.dp)
                            .background(
                                colorResource(R.color.gray_separator_light),
                                RoundedCornerShape(32.dp)
                            )
                            .padding(start = 8.dp, end = 8.dp),
                        fontSize = 13.sp,
                        lineHeight = 24.sp
                    )
                }
                //Skill Items Row
                if (isExpanded.value) {
                    //Divider
                    HorizontalDivider(
                        modifier = Modifier.padding(top = 16.dp),
                        thickness = 1.dp,
                        color = Color(4293322470)
                    )
                    // Dividers go only between rows: with 3 skills, i runs from 0 to 2, and
                    // dividers follow indices 0 and 1, with none after the last row.
                    for ((i, skillItem) in skills.withIndex()) {
                        Text(
                            text = skillItem.name,
                            fontSize = 14.sp,
                            lineHeight = 21.sp,
                            modifier = Modifier.padding(16.dp),
                        )
                        //Divider
                        if (i != skills.size - 1) HorizontalDivider(
                            modifier = Modifier.padding(
                                start = 16.dp,
                                end = 16.dp
                            ),
                            thickness = 1.dp,
                            color = Color(4293322470)
                        )
                    }
                }
            }
        }
    }

    /**
     * The caller's modifier applies only to the Scaffold; SkillsContent receives a plain Modifier
     * plus the Scaffold's paddingValues, which keep its content clear of the top bar.
     */
    @Composable
    fun SkillsScreen(
        modifier: Modifier,
        viewModel: ItemActions,
        sharedViewModel: SkillsDashboardViewModel,
        navigation: SkillRepository
    ) {
        Scaffold(
            modifier = modifier,
            topBar = { SkillsTopBar(navigation) },
            content = { paddingValues ->
                SkillsContent(Modifier, viewModel, sharedViewModel, paddingValues)
            },
        )
    }

    @Composable
    fun SkillsContent(
        modifier: Modifier,
        viewModel: ItemActions,
        sharedViewModel: SkillsDashboardViewModel,
        paddingValues: PaddingValues
    ) {
        // collectAsState subscribes to the state flow, so each newly emitted UI state recomposes
        // this content.
        val uiState = viewModel.uiState.collectAsState().value
        Column(
            Modifier
                .padding(paddingValues)
                .fillMaxWidth(1f)
                .background(colorResource(R.color.gray_background), RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header appears only once userDetails is non-null, and ratedSkillsCount is shown
            // as its proficiency count.
            uiState.userDetails?.let { userProfileHeader(it, viewModel, uiState.ratedSkillsCount) }
            LazyColumn(
                modifier = Modifier.padding(top = 29.dp)
            ) {
                // List items come from skillsItems, which gets the same uiState and both view
                // models.
                skillsItems(uiState, viewModel, sharedViewModel)
            }
        }
    }

    @Composable
    private fun userProfileHeader(
        userDetails: UserDetailsGQL,
        viewModel: ItemActions,
        proficiencyCount: Int
    ) {
        Row(
            Modifier
                .fillMaxWidth(1f)
                .background(Color.White, RectangleShape)
                .padding(horizontal = 24.dp, vertical = 18.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Without a photo there is no request and no image, so the name column starts at the
            // row's padding plus its own 12dp start padding.
            val imageBuild = userDetails.photo?.let {
                viewModel.appImageLoader.buildImageRequest(LocalContext.current, it.toPhotoUrl(viewModel.session.portal))
            }
            // The request gets a placeholder, an error image and a circular crop before build, and
            // rememberAsyncImagePainter loads the result into a 40dp image.
            imageBuild?.run {
                placeholder(R.drawable.ic_profile_placeholder)
                error(R.drawable.ic_profile_placeholder)
                transformations(CircleCropTransformation())
                Image(rememberAsyncImagePainter(build()), null, Modifier.size(40.dp))
            }
            Column(
                Modifier
                    .padding(start = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    "${userDetails.firstName} ${userDetails.lastName}",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 20.sp
                )
                // The string resource is used as a format pattern that receives proficiencyCount.
                Text(
                    text = stringResource(R.string.proficiency_widget_description)
                        .format(proficiencyCount),
                    fontSize = 14.sp,
                    color = Color(4283782485),
                    lineHeight = 20.sp
                )
            }
        }
    }
}
