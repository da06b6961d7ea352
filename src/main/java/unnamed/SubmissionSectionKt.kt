/*
 * Renders a project submission card in Compose and runs the bottom-sheet flow for adding or
 * changing a submission. If a submission exists, it shows the submission body with grade, remarks
 * and an edit entry; otherwise it shows an empty state with an add button. Both paths open the
 * upload-options sheet only after checkMediaHubAndNotify confirms there is a network connection
 * and the media hub flag is on. Picking an option moves on to a link sheet or a text-input sheet,
 * and their results go back through callbacks. An upload-progress sheet is driven by two optional
 * StateFlows: one for the file view state and one for the WorkManager state.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.work.WorkInfo
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.StateFlow

/**
 * Routes user results through the callbacks. onDismiss gets link or text input from this card's
 * sheets and the file name to open. onSelect gets the file name on submit. onAction is passed on
 * as onStartSubmissionFlow. onEvent(true) is sent on choose-file. onRetry runs when the progress
 * sheet is closed outside an upload, or before a file is replaced.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderSubmissionCard(


	smartCardModel: SmartCardModel,


	onEvent: (Boolean) -> Unit,


	onDismiss: (String?) -> Unit,


	onAction: (String?) -> Unit,


	onSelect: (String) -> Unit,


	snackbarHostState: SnackbarHostState,


	modifier: Modifier = Modifier,


	viewState: StateFlow<FileUploadViewState?>?,


	onRetry: () -> Unit,


	stateFlow: StateFlow<WorkInfo.State?>?,


	onUploadStateChanged: (WorkInfo.State?, FileUploadViewState?) -> Unit,


) {


	// All sheets opened directly by this composable share this sheet state: remarks, options,
	// link, text input and progress. Hiding it from any navigation action therefore animates
	// whichever of them is showing.
	val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)


	val coroutineScope = rememberCoroutineScope()


	// Flag for the upload-options sheet; the remarks, link and text-input sheets have their own
	// flags below.
	val showSheet = remember { mutableStateOf(false) }


	val showInfoSheet = remember { mutableStateOf(false) }


	val showLinkSheet = remember { mutableStateOf(false) }


	val showTextInputSheet = remember { mutableStateOf(false) }


	// A null flow gives a null view state, so the progress sheet further down is not shown.
	val fileSubmissionViewState = viewState?.collectAsState()?.value


	// A null flow leaves loadingState null, which counts as no upload in progress and skips the
	// hide in the effect below.
	val loadingState = stateFlow?.collectAsState()?.value


	// Queued, running or blocked upload work counts as an upload in progress


	val isUploadInProgress = loadingState == WorkInfo.State.RUNNING || loadingState == WorkInfo.State.ENQUEUED || loadingState == WorkInfo.State.BLOCKED


	val context = LocalContext.current


	val remarksInfoMessage = stringResource(R.string.res_remarks_info_message)


	val unsupportedMessage = stringResource(R.string.res_no_support_message)


	val offlineMessage = stringResource(R.string.you_re_currently_offline)


	// Keyed on the work state, so it runs again each time that state changes, including the first
	// composition.
	LaunchedEffect(loadingState) {


		// WorkInfo.State.isFinished is true for SUCCEEDED, FAILED and CANCELLED, so any end of the
		// work closes the open sheet.
		if (loadingState?.isFinished == true) {


			coroutineScope.launch { sheetState.hide() }


		}


		// Reports the new work state together with the view state read in the composition that
		// started this effect.
		onUploadStateChanged(loadingState, fileSubmissionViewState)


	}


	when {


		// This check decides between the submission body and the empty state. The option, link,
		// text and progress sheets below are composed in both cases.
		ProjectTypeHelper.isSubmissionPresent(smartCardModel) -> {


			Column(


				modifier = modifier.fillMaxWidth(),


				horizontalAlignment = Alignment.CenterHorizontally


			) {


				Column(


					modifier = Modifier


						.contentContainer()


						.padding(start = 24.dp, top = 6.dp, end = 24.dp, bottom = 24.dp),


					verticalArrangement = Arrangement.Center


				) {


					// fileName uses the submission text if it is not blank, then the first
					// fileStack entry's name, then the mediaFile name, then "". For example, a
					// blank submission with an empty fileStack falls through to the mediaFile
					// name. isUrl is true only when a submission exists and its text is not blank.
					renderSubmissionBody(


						data = SubmissionDataModel(


							fileName = smartCardModel.projectSubmissionDetails?.let { details ->


								details.submission?.takeIf { it.isNotBlank() } ?: details.fileStack?.firstOrNull()?.filename ?: details.mediaFile?.filename ?: ""


							} ?: "",


							grade = smartCardModel.projectSubmissionDetails?.grade,


							remarks = smartCardModel.projectSubmissionDetails?.comment?.message,


							isEditingEnabled = if (smartCardModel.completionState?.equals("COMPLETED", ignoreCase = true) == true) {


								// For a completed card, editing is allowed only while isPass is
								// not true. A null isPass therefore allows editing.
								smartCardModel.projectSubmissionDetails?.isPass != true


							} else if (!smartCardModel.projectSubmissionDetails?.grade.equals("In Review", ignoreCase = true)) {


								// Reached when the card is not completed and the grade is anything
								// but "In Review", including a null grade. With
								// maxReAttemptsAllowed 3 and submissionsCount 2, editing is on;
								// with a count of 3 it is off. A missing count counts as 0, and a
								// missing max falls back to "not passed".
								smartCardModel.projectDetails?.maxReAttemptsAllowed?.let { maxReAttempts ->


									maxReAttempts.toInt() > (smartCardModel.projectSubmissionDetails?.submissionsCount ?: 0)


								} ?: (smartCardModel.projectSubmissionDetails?.isPass != true)


							} else {


								// A card that is not completed and graded "In Review" in any
								// letter case stays editable.
								true


							},


							isUrl = smartCardModel.projectSubmissionExists == true && !smartCardModel.projectSubmissionDetails?.submission.isNullOrBlank()


						),


						onStartSubmissionFlow = onAction,


						onShowRemarks = { showInfoSheet.value = true },


						onRemarksInfoClick = {


							coroutineScope.launch {


								// showSnackbar suspends until the snackbar is dismissed, so it
								// runs in its own coroutine rather than blocking the click.
								snackbarHostState.showSnackbar(message = remarksInfoMessage)


							}


						},


						onChooseFile = { onEvent(true) },


						onOpenDropbox = onDismiss,


						snackBarHostState = snackbarHostState,


						context = context


					)


				}


				// The remarks sheet shows the comment message, or an empty body when there is
				// none.
				if (showInfoSheet.value) {


					showRemarksSheet(


						title = stringResource(id = R.string.res_remarks),


						description = smartCardModel.projectSubmissionDetails?.comment?.message ?: "",


						onDismissRequest = { showInfoSheet.value = false },


						navigationAction = {


							coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {


								// The flag is cleared only after the hide finishes, so the sheet
								// stays composed until its closing animation has run.
								showInfoSheet.value = false


							}


						},


						sheetState = sheetState


					)


				}


			}


		}


		else -> {


			Column(


				modifier = modifier.fillMaxWidth(),


				horizontalAlignment = Alignment.CenterHorizontally


			) {


				Column(


					modifier = Modifier


						.contentContainer()


						.padding(start = 24.dp, top = 36.dp, end = 24.dp, bottom = 24.dp),


					verticalArrangement = Arrangement.Center


				) {


					// The add button opens the options sheet only when the network and media hub
					// checks pass; otherwise a snackbar explains why.
					renderEmptySubmissionState(


						onButtonClicked = {


							checkMediaHubAndNotify(context, coroutineScope, snackbarHostState, unsupportedMessage, offlineMessage) {


								showSheet.value = true


							}


						}


					)


				}


			}


		}


	}


	// The options sheet passes back whether a link was chosen.
	if (showSheet.value) {


		showUploadOptionsSheet(


			onDismissRequest = { showSheet.value = false },


			navigationAction = {


				coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {


					showSheet.value = false


				}


			},


			onSelect = { isUrl: Boolean ->


				coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {


					showSheet.value = false


					// The next sheet's flag is set only after this sheet has hidden, because both
					// sheets use the same sheet state.
					if (isUrl) {


						showLinkSheet.value = true


					} else {


						showTextInputSheet.value = true


					}


				}


			},


			sheetState = sheetState


		)


	}


	if (showLinkSheet.value) {


		// The link sheet is prefilled with the raw submission text, which may be null. The entered
		// link is sent to onDismiss.
		showTitledSheet(


			title = stringResource(id = R.string.res_add_url),


			description = smartCardModel.projectSubmissionDetails?.submission,


			onDismissRequest = { showLinkSheet.value = false },


			navigationAction = {


				coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {


					showLinkSheet.value = false


				}


			},


			onSelect = { item: String ->


				coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {


					showLinkSheet.value = false


					onDismiss(item)


				}


			},


			sheetState = sheetState


		)


	}


	if (showTextInputSheet.value) {


		// Text entered here is also sent to onDismiss, once the sheet has hidden.
		showInputSheet(


			onDismissRequest = { showTextInputSheet.value = false },


			navigationAction = {


				coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {


					showTextInputSheet.value = false


				}


			},


			onSelect = { item: String ->


				coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {


					showTextInputSheet.value = false


					onDismiss(item)


				}


			},


			sheetState = sheetState


		)


	}


	// The progress sheet appears only when the view state asks for it and carries a file name.
	if (fileSubmissionViewState != null && fileSubmissionViewState.showUploadSheet) {


		val uploadFileName = fileSubmissionViewState.file?.fileName


		if (uploadFileName != null) {


			// isUploading reflects queued, running or blocked work. Submit sends the file name, or
			// "" if the file has become null.
			showUploadProgressSheet(


				title = null,


				fileName = uploadFileName,


				onDismissRequest = {


					if (!isUploadInProgress) {


						// While work is queued, running or blocked, a dismiss request does
						// nothing; otherwise it calls onRetry.
						onRetry()


					}


				},


				navigationAction = {


					coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {


						if (!isUploadInProgress) {


							onRetry()


						}


					}


				},


				onOpenFile = { onDismiss(fileSubmissionViewState.file?.fileName) },


				onReplaceFile = {


					coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {


						// Replacing a file first calls onRetry, then reopens the options sheet
						// once this sheet has hidden.
						onRetry()


						showSheet.value = true


					}


				},


				onSubmit = { onSelect(fileSubmissionViewState.file?.fileName.orEmpty()) },


				sheetState = sheetState,


				isUploading = isUploadInProgress


			)


		}


	}


}


/**
 * A null path does nothing. Otherwise the deletion starts on the IO dispatcher in the given scope,
 * and the function returns without waiting for it.
 */
fun deleteSubmissionFileAsync(


	scope: CoroutineScope,


	filePath: String?,


) {


	filePath?.let {


		scope.launch(Dispatchers.IO) {


			withContext(Dispatchers.IO) {


				deleteFileSuspend(filePath)


			}


		}


	}


}


/**
 * The default text and colour are read from resources when the call omits them. The button only
 * forwards the click to onButtonClicked.
 */
@Composable


fun renderEmptySubmissionState(


	title: String = stringResource(id = R.string.res_submission_empty_title),


	message: String = stringResource(id = R.string.res_submission_empty_message),


	messageColor: Color = colorResource(id = R.color.gray_text),


	onButtonClicked: () -> Unit


) {


	Column(


		modifier = Modifier


			.fillMaxWidth(),


		verticalArrangement = Arrangement.Center,


		horizontalAlignment = Alignment.CenterHorizontally


	) {


		// ---------------- Title Text -----------------


		CustomText(


			text = title,


			modifier = Modifier


				.fillMaxWidth()


				.padding(bottom = 6.dp),


			fontSize = 16.sp,


			fontWeight = FontWeight.SemiBold,


			fontStyle = FontStyle.Normal,


			lineHeight = 24.sp,


			textAlign = TextAlign.Center


		)


		// ---------------- Message Text -----------------


		CustomText(


			text = message,


			modifier = Modifier.padding(bottom = 16.dp),


			fontSize = 14.sp,


			fontWeight = FontWeight.Normal,


			color = messageColor,


			lineHeight = 21.sp,


			textAlign = TextAlign.Center


		)


		// ---------------- Add Submission Button -----------------


		DialogButton(


			modifier = Modifier


				.fillMaxWidth()


				.padding(bottom = 40.dp),


			onClick = onButtonClicked,


			text = stringResource(id = R.string.res_add_submission),


			fixedWidth = true


		)


	}


}


/**
 * Shows the remarks in a padded grey panel that scrolls vertically when the text is longer than
 * the space available.
 */
@Composable


fun renderRemarks(remarks: String) {


	Column(


		modifier = Modifier


			.fillMaxWidth()


			.verticalScroll(rememberScrollState())


			.background(colorResource(id = R.color.gray_background), RectangleShape)


			.padding(24.dp)


	) {


		CustomText(


			text = remarks,


			fontSize = 14.sp,


			fontWeight = FontWeight.Normal,


			color = Color.DarkGray,


			lineHeight = 21.sp


		)


	}


}


/**
 * Keeps its own sheet flags and its own sheet state, separate from those of renderSubmissionCard.
 * The link result goes to onStartSubmissionFlow and the text result to onOpenDropbox. Editing
 * opens the options sheet only after the network and media hub checks pass.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable


fun renderSubmissionBody(


	data: SubmissionDataModel,


	onStartSubmissionFlow: (String) -> Unit,


	onShowRemarks: () -> Unit,


	onRemarksInfoClick: () -> Unit,


	onChooseFile: () -> Unit,


	onOpenDropbox: (String) -> Unit,


	snackBarHostState: SnackbarHostState,


	context: Context


) {


	val showSheet = remember { mutableStateOf(false) }


	val showLinkSheet = remember { mutableStateOf(false) }


	val showTextInputSheet = remember { mutableStateOf(false) }


	val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)


	val coroutineScope = rememberCoroutineScope()


	val unsupportedMessage = stringResource(R.string.res_no_support_message)


	// The offline snackbar here uses R.string.res_offline_title, not the
	// R.string.you_re_currently_offline used by the card's add button.
	val youAreCurrentlyOffline = stringResource(id = R.string.res_offline_title)


	Card(


		modifier = Modifier.fillMaxWidth(),


		shape = RoundedCornerShape(16),


		colors = CardDefaults.cardColors(containerColor = Color.White)


	) {


		SubmissionCardContent(


			data = data,


			onChooseFile = onChooseFile,


			onEditSubmission = {


				checkMediaHubAndNotify(context, coroutineScope, snackBarHostState, unsupportedMessage, youAreCurrentlyOffline) {


					showSheet.value = true


				}


			},


			onRemarksInfoClick = onRemarksInfoClick,


			onShowRemarks = onShowRemarks


		)


	}


	if (showSheet.value) {


		showUploadOptionsSheet(


			onDismissRequest = { showSheet.value = false },


			navigationAction = {


				coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {


					showSheet.value = false


				}


			},


			onSelect = { isUrl: Boolean ->


				coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {


					showSheet.value = false


					if (isUrl) {


						showLinkSheet.value = true


					} else {


						showTextInputSheet.value = true


					}


				}


			},


			sheetState = sheetState


		)


	}


	if (showLinkSheet.value) {


		showTitledSheet(


			title = stringResource(id = R.string.res_add_url),


			description = if (data.isUrl) data.fileName else null,


			onDismissRequest = { showLinkSheet.value = false },


			navigationAction = {


				coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {


					showLinkSheet.value = false


				}


			},


			onSelect = { item: String ->


				coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {


					showLinkSheet.value = false


					onStartSubmissionFlow(item)


				}


			},


			sheetState = sheetState


		)


	}


	if (showTextInputSheet.value) {


		showInputSheet(


			onDismissRequest = { showTextInputSheet.value = false },


			navigationAction = {


				coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {


					showTextInputSheet.value = false


				}


			},


			onSelect = { item: String ->


				coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {


					showTextInputSheet.value = false


					onOpenDropbox(item)


				}


			},


			sheetState = sheetState


		)


	}


}


/**
 * Puts a header with a navigation action above the remarks panel, inside a white bottom sheet.
 * Hiding is left to the caller through navigationAction and onDismissRequest.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable


fun showRemarksSheet(


	title: String,


	description: String,


	onDismissRequest: () -> Unit,


	navigationAction: () -> Unit,


	sheetState: SheetState


) {


	CustomBottomSheetDialog(


		onDismissRequest = onDismissRequest,


		sheetState = sheetState,


		containerColor = Color.White


	) {


		Column {


			BottomSheetHeader(


				navigationAction = navigationAction,


				title = title


			)


			renderRemarks(description)


		}


	}


}


/**
 * Network is checked before the media hub flag, so an offline device sees the offline message
 * whatever the flag says. A null config counts as disabled. The action runs at once on the
 * caller's thread, while each snackbar is launched in the given scope.
 */
fun checkMediaHubAndNotify(


	context: Context,


	scope: CoroutineScope,


	snackBarHostState: SnackbarHostState,


	unsupportedMessage: String,


	offlineMessage: String,


	action: () -> Unit


) {


	if (context.isNetworkAvailable()) {


		if (ConfigHelper.config?.isMediaHubEnabled == true) {


			action()


		} else {


			scope.launch {


				snackBarHostState.showSnackbar(


					message = unsupportedMessage,


					duration = SnackbarDuration.Short


				)


			}


		}


	} else {


		scope.launch {


			snackBarHostState.showSnackbar(


				message = offlineMessage,


				duration = SnackbarDuration.Short


			)


		}


	}


}
