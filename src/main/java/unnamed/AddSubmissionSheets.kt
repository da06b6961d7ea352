/*
 * Builds the bottom sheets for adding a submission: a two-choice menu (URL or file), a
 * three-choice menu of upload sources, a sheet that shows one chosen file, and a URL entry form
 * inside a titled sheet. The two menus turn their choices into GenericBottomSheetListCompose
 * items, each with a string actionId, and pass them to ItemComposables.showItemListDialog, which
 * hands the tapped item back through onItemClick. showFileSheet and showTitledSheet wrap a
 * ModalBottomSheet around BottomSheetContent, with fileItem or showAddUrlSheet as the body. The
 * caller owns each SheetState and the isUploading flag; the only local state is the URL text and
 * error flag kept inside showAddUrlSheet.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.material3.Button

import android.util.Patterns
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R

// Label followed by a raised "*" marking a required field
@Composable
fun requiredLabel(
    text: String,
    color: Color = Color.Red
) {
    // Top alignment pins the asterisk to the top edge of the row instead of centring it against
    // the label.
    Row(
        verticalAlignment = Alignment.Top
    ) {
        // The label is always drawn in gray_text; the color parameter only affects the asterisk.
        Text(
            text = text,
            color = colorResource(R.color.gray_text)
        )

        // A baseline shift of 0.5f is the same value as BaselineShift.Superscript, so the star
        // sits raised like a superscript next to the label.
        Text(
            text = "*",
            color = color,
            fontSize = 14.sp,
            style = LocalTextStyle.current.copy(baselineShift = BaselineShift(0.5f))
        )
    }
}

/**
 * Shows one selected file as a card with its name, a delete button or an upload spinner, and a
 * full-width submit button below it; every action is delegated to the caller's callbacks.
 */
@Composable
fun fileItem(
    fileName: String,
    optionIcon: Painter,
    onAddSubmissionsClick: () -> Unit,
    onDeleteFileClick: () -> Unit,
    onFileClick: () -> Unit,
    isUploading: Boolean
) {
    // The outer gray background shows through the card's 24dp outer padding, so the white card
    // appears inset on gray above the white button strip.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.gray_background), RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Modifier order matters here: the 24dp padding is applied outside the card, then the clip
        // rounds the corners, so the white RectangleShape background comes out rounded, and the
        // 16dp padding is applied inside it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(Color.White, RectangleShape)
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the name area all the width left after the trailing icon, so the
            // delete button or spinner keeps its 24dp size, and a tap anywhere in this area calls
            // onFileClick.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .clickable { onFileClick() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(painter = optionIcon, contentDescription = null, tint = Color.Black)
                Spacer(Modifier.width(4.dp))
                // The weight together with maxLines = 1 keeps a long file name on one line inside
                // the remaining width instead of pushing the trailing icon out of the row.
                Text(
                    text = fileName,
                    modifier = Modifier.weight(1f),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    color = Color.Black,
                    maxLines = 1,
                    lineHeight = 18.sp
                )
            }
            // While isUploading is true, the spinner replaces the delete button, so the file
            // cannot be deleted mid-upload; the same flag disables the submit button below.
            if (isUploading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = MaterialTheme.colorScheme.primary
                )
            } else {
                IconButton(
                    onClick = onDeleteFileClick,
                    modifier = Modifier.size(24.dp),
                    interactionSource = remember { MutableInteractionSource() }
                ) {
                    Icon(imageVector = Icons.Default.Delete, contentDescription = null)
                }
            }
        }

        // A white full-width strip that holds the submit button, with 24dp side and 12dp vertical
        // padding, matching the button area of the URL form.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RectangleShape)
                .padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 12.dp),
            contentAlignment = Alignment.Center
        ) {
            // The button is disabled during an upload, so onAddSubmissionsClick cannot fire again
            // until the caller clears isUploading.
            Button(
                modifier = Modifier.fillMaxWidth(),
                onClick = onAddSubmissionsClick,
                enabled = !isUploading
            ) {
                Text(text = stringResource(R.string.res_add_submission))
            }
        }
    }
}

// Add Submission Menu (Add URL / Upload File)
@Composable
fun addSubmissionMenu(
    onDismissRequest: () -> Unit,
    navigationAction: () -> Unit,
    onItemClick: (GenericBottomSheetListCompose) -> Unit,
    sheetState: SheetState
) {
    // The list is rebuilt on every recomposition, and its order is the display order. The actionId
    // strings let the receiver of onItemClick tell the URL choice from the file choice.
    val items = ArrayList<GenericBottomSheetListCompose>()
    items.add(
        GenericBottomSheetListCompose(
            title = stringResource(R.string.res_add_url),
            actionId = "KEY_ADD_URL"
        )
    )
    items.add(
        GenericBottomSheetListCompose(
            title = stringResource(R.string.res_upload_file),
            actionId = "KEY_UPLOAD_FILE"
        )
    )
    // navigationAction is passed on as the back action of the sheet header, separate from
    // onDismissRequest, which handles dismissing the sheet.
    ItemComposables.showItemListDialog(
        onDismissRequest = onDismissRequest,
        onBackClick = navigationAction,
        title = stringResource(R.string.res_add_submission),
        items = items,
        onItemClick = onItemClick,
        sheetState = sheetState
    )
}

// File sheet
@Composable
fun showFileSheet(
    title: String = stringResource(R.string.res_upload_file),
    fileName: String,
    onDismissRequest: () -> Unit,
    navigationAction: () -> Unit,
    onAddSubmissionsClick: () -> Unit,
    onDeleteFileClick: () -> Unit,
    onFileClick: () -> Unit,
    sheetState: SheetState,
    isUploading: Boolean
) {
    // The caller supplies the sheet state and the dismissal handling; the header's back button
    // calls navigationAction. The file row always uses the document icon, whatever the file's
    // type, and every file callback passes straight through to fileItem.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        containerColor = colorResource(R.color.white),
        content = {
            BottomSheetContent(
                onBackClick = navigationAction,
                title = title,
                itemContent = {
                    fileItem(
                        fileName = fileName,
                        optionIcon = painterResource(R.drawable.ic_option_document),
                        onAddSubmissionsClick = onAddSubmissionsClick,
                        onDeleteFileClick = onDeleteFileClick,
                        onFileClick = onFileClick,
                        isUploading = isUploading
                    )
                }
            )
        }
    )
}

// Add URL sheet
@Composable
fun showAddUrlSheet(
    urlValue: String?,
    placeholder: String = stringResource(R.string.res_add_url_hint),
    onAddSubmissionsClick: (String) -> Unit
) {
    // The error flag starts false, so no error is shown until the first failed submit.
    var isError by remember { mutableStateOf(false) }
    // remember has no key, so urlValue seeds the field only on the first composition, with null
    // becoming an empty string; later changes to urlValue do not replace what the user has typed
    // while this stays composed.
    var urlInput by remember { mutableStateOf(urlValue.orEmpty()) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.gray_background), RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp)
        ) {
            requiredLabel(stringResource(R.string.url))
            Spacer(Modifier.height(12.dp))
            // Typing updates only urlInput and does not reset isError, so a red border and message
            // stay visible until the next submit validates again.
            TextField(
                value = urlInput,
                onValueChange = { urlInput = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .border(
                        width = 1.dp,
                        color = if (isError) colorResource(R.color.red_incorrect)
                        else colorResource(R.color.disabled_button_color),
                        shape = RoundedCornerShape(16.dp)
                    ),
                placeholder = {
                    Text(
                        placeholder
                    )
                },
                isError = isError,
                singleLine = true,
                shape = RoundedCornerShape(16.dp),
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = colorResource(R.color.white),
                    unfocusedContainerColor = colorResource(R.color.white),
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    errorIndicatorColor = Color.Transparent
                )
            )

            // The error row appears only after a submit whose input failed validation.
            if (isError) {
                Row(
                    modifier = Modifier.padding(top = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_error_goals),
                        contentDescription = stringResource(R.string.res_add_url_error_message),
                        modifier = Modifier.size(24.dp),
                        tint = colorResource(R.color.red_incorrect)
                    )
                    Spacer(Modifier.width(4.dp))
                    Text(
                        text = stringResource(R.string.res_add_url_error_message),
                        color = colorResource(R.color.red_incorrect),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W400,
                        lineHeight = 18.sp
                    )
                }
            }
        }

        // A thin separator between the form area and the white button strip.
        Divider(thickness = 1.dp, color = colorResource(R.color.gray_separator_light))

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RectangleShape)
                .padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 12.dp),
            contentAlignment = Alignment.Center
        ) {
            Button(
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    isError = !Patterns.WEB_URL.matcher(urlInput.trim()).matches()
                    if (!isError) onAddSubmissionsClick(urlInput)
                },
                enabled = true
            ) {
                Text(text = stringResource(R.string.res_add_submission))
            }
        }
    }
}

// Upload Options Sheet (Camera / Gallery / File)
@Composable
fun showUploadOptionsSheet(
    onDismissRequest: () -> Unit,
    navigationAction: () -> Unit,
    onItemClick: (GenericBottomSheetListCompose) -> Unit,
    sheetState: SheetState
) {
    // Three source choices, each with a leading icon. The camera, gallery and file actionIds are
    // what the receiver of onItemClick gets back to pick the source.
    val items = ArrayList<GenericBottomSheetListCompose>()
    items.add(
        GenericBottomSheetListCompose(
            title = stringResource(R.string.res_camera),
            leadingIcon = R.drawable.ic_option_camera,
            actionId = "KEY_CAMERA"
        )
    )
    items.add(
        GenericBottomSheetListCompose(
            title = stringResource(R.string.res_gallery),
            leadingIcon = R.drawable.ic_option_gallery,
            actionId = "KEY_GALLERY"
        )
    )
    items.add(
        GenericBottomSheetListCompose(
            title = stringResource(R.string.res_file),
            leadingIcon = R.drawable.ic_option_document,
            actionId = "KEY_FILE"
        )
    )
    // The same dialog helper as the add-submission menu, titled with the upload-file string; back
    // and dismiss are wired the same way.
    ItemComposables.showItemListDialog(
        onDismissRequest = onDismissRequest,
        onBackClick = navigationAction,
        title = stringResource(R.string.res_upload_file),
        items = items,
        onItemClick = onItemClick,
        sheetState = sheetState
    )
}

// Title-based Sheet
@Composable
fun showTitledSheet(
    title: String,
    description: String?,
    onDismissRequest: () -> Unit,
    navigationAction: () -> Unit,
    onAddSubmissionsClick: (String) -> Unit,
    sheetState: SheetState
) {
    // Shows the URL form in a modal sheet under the given title. The description becomes the
    // form's starting text, and a valid submitted URL is passed to onAddSubmissionsClick.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        containerColor = colorResource(R.color.white),
        content = {
            BottomSheetContent(
                onBackClick = navigationAction,
                title = title,
                itemContent = {
                    showAddUrlSheet(
                        urlValue = description,
                        onAddSubmissionsClick = onAddSubmissionsClick
                    )
                }
            )
        }
    )
}
