/*
 * Builds the Compose screens for entering a multi-factor code: an entry screen with setup details,
 * a QR code and a code field, and a verify screen with only the code field. MfaContent reads the
 * field text and the error from LoginViewModel state. It maps the format-error token to a
 * localized message and picks one screen by isEntry. Typing goes back through onInputChanged, and
 * submitting clears focus before calling submit with the current text. MfaCodeInputField and
 * QrCodeImage are shared pieces, and QrCodeImage falls back to a bundled drawable when the base64
 * image cannot be decoded.
 */
package unnamed

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.mfa.MfaModel

/**
 * Stateless: the text, the error and every action come from the caller, so this screen only draws
 * what MfaContent passes in, and isTablet defaults to a boolean resource read during composition.
 */
@Composable
fun MfaEntryScreen(
    mfaModel: MfaModel,
    inputField: String,
    modifier: Modifier = Modifier,
    errorState: String?,
    onInputFieldChange: (String) -> Unit,
    onSubmit: () -> Unit,
    onDownloadQRClick: (String) -> Unit,
    isTablet: Boolean = booleanResource(R.bool.isTablet)
) {
    // Background comes before verticalScroll so the white fills the visible area, and padding
    // comes after it so the 24 and 46 dp insets belong to the scrolled content and move with it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
            .verticalScroll(rememberScrollState())
            .padding(
                start = 24.dp,
                top = 46.dp,
                end = 24.dp,
                bottom = 24.dp
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(id = R.string.res_mfa_title),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            color = Color.Black,
            textAlign = TextAlign.Center,
            lineHeight = 36.sp
        )
        Spacer(Modifier.height(6.dp))
        Text(
            text = stringResource(id = R.string.res_mfa_description),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            color = Color(
                0xFF404040
            ),
            textAlign = TextAlign.Center,
            lineHeight = 21.sp
        )
        Spacer(Modifier.height(24.dp))
        // Setup Card
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .border(BorderStroke(1.dp, Color(0xFFE6E6E6)), RoundedCornerShape(16.dp))
        ) {
            // Only the entry screen shows the setup card, so onDownloadQRClick is used nowhere
            // else in this file's screens.
            MfaSetupCard(
                mfaModel = mfaModel,
                onDownloadQRClick = onDownloadQRClick
            )
        }

        Spacer(Modifier.height(24.dp))
        //    Code Input Field
        MfaCodeInputField(
            inputField = inputField,
            onInputFieldChange = onInputFieldChange,
            errorState = errorState
        )

        // The button below spans half the width when isTablet is true and the full width
        // otherwise, and keeps at least 48 dp of height. It gets inputField.isNotBlank() as its
        // third argument, which is false for "" or "   ".
        Spacer(Modifier.height(16.dp))

        //    Submit Button
        ButtonComposables.ActionButton(
            onSubmit,
            Modifier.fillMaxWidth(if (isTablet) .5f else 1f)
                .background(Color.White)
                .defaultMinSize(minHeight = 48.dp),
            inputField.isNotBlank(),
            true
        ) {
            Text(stringResource(id = R.string.res_mfa_submit))
        }
        Spacer(Modifier.height(24.dp))
    }
}

//    For Verification of the MFA Code
@Composable
fun MfaVerifyScreen(
    mfaModel: MfaModel,
    inputField: String,
    errorState: String,
    modifier: Modifier = Modifier,
    onInputFieldChange: (String) -> Unit,
    onSubmit: () -> Unit,
    isTablet: Boolean = booleanResource(R.bool.isTablet)
) {
    // Same layout as the entry screen without the setup card, and with a 48 dp gap instead of 24
    // dp before the code field; errorState is a non-null String here, unlike the entry screen.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
            .verticalScroll(rememberScrollState())
            .padding(
                start = 24.dp,
                top = 46.dp,
                end = 24.dp,
                bottom = 24.dp
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.res_mfa_title),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            color = Color.Black,
            textAlign = TextAlign.Center,
            lineHeight = 36.sp
        )
        Spacer(Modifier.height(6.dp))
        Text(
            text = stringResource(id = R.string.res_mfa_verfiy_description),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            color = Color(
                0xFF404040
            ),
            textAlign = TextAlign.Center,
            lineHeight = 21.sp
        )
        Spacer(Modifier.height(48.dp))
        //    Code Input Field
        MfaCodeInputField(
            inputField = inputField,
            onInputFieldChange = onInputFieldChange,
            errorState = errorState
        )

        // The width and enable rules match the entry screen: half width on tablets, and the third
        // argument is false while the field is blank.
        Spacer(Modifier.height(16.dp))

        //    Submit Button
        ButtonComposables.ActionButton(
            onSubmit,
            Modifier.fillMaxWidth(if (isTablet) .5f else 1f)
                .background(Color.White)
                .defaultMinSize(minHeight = 48.dp),
            inputField.isNotBlank(),
            true
        ) {
            Text(stringResource(id = R.string.res_mfa_submit))
        }

        Spacer(Modifier.height(24.dp))

    }
}

/**
 * TopAppBar needs the Material3 experimental opt-in; the bar has an empty title, a "<" text button
 * for back and a "?" text button for help, and the wrapping Surface gives it a 5 dp shadow.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun MfaTopBar(
    onBack: () -> Unit,
    onHelpClick: () -> Unit
) {
    Surface(shadowElevation = 5.dp) {
        TopAppBar(
            title = {},
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = {
                TextButton(onClick = onBack) { Text("<") }
            },
            actions = {
                TextButton(onClick = onHelpClick) { Text("?") }
            }
        )
    }
}

@Composable
fun MfaContent(
    isEntry: Boolean,
    paddingValues: PaddingValues,
    mfaModel: MfaModel,
    loginMFAViewModel: LoginViewModel,
    onDownloadQRClick: (String) -> Unit
) {
    // The field text is collected from the view model's errorMessage stream with collectAsState,
    // so each new value recomposes this function with that text.
    val inputField by loginMFAViewModel.errorMessage.collectAsState()
    // The current value of searchQueryState is read by delegation and treated as the raw error
    // text.
    val mfaCodeInputError by loginMFAViewModel.searchQueryState
    // Only the exact value "INPUT_FORMAT_ERROR" is replaced by the localized OTP error; any other
    // value, including null or blank, passes through, and MfaCodeInputField shows nothing for null
    // or blank.
    val errorState =
        if (mfaCodeInputError == "INPUT_FORMAT_ERROR")
            stringResource(R.string.res_mfa_otp_error)
        else
            mfaCodeInputError
    // The focus manager is captured here so that both submit handlers can clear focus from the
    // text field.
    val focusManager = LocalFocusManager.current

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        if (isEntry) {
            // isEntry true selects the entry screen, the only one given the QR download callback.
            // Both screens get the same handlers: submit first clears focus, then passes the
            // inputField value collected in this composition.
            MfaEntryScreen(
                mfaModel = mfaModel,
                inputField = inputField,
                errorState = errorState,
                onInputFieldChange = {
                    loginMFAViewModel.onInputChanged(it)
                },
                onSubmit = {
                    focusManager.clearFocus()
                    loginMFAViewModel.submit(inputField)
                },
                onDownloadQRClick = onDownloadQRClick
            )
        } else {
            MfaVerifyScreen(
                mfaModel = mfaModel,
                inputField = inputField,
                errorState = errorState,
                onInputFieldChange = {
                    loginMFAViewModel.onInputChanged(it)
                },
                onSubmit = {
                    focusManager.clearFocus()
                    loginMFAViewModel.submit(inputField)
                }
            )
        }
    }
}

@Composable
fun MfaCodeInputField(
    inputField: String,
    onInputFieldChange: (String) -> Unit,
    errorState: String?,
    label: String = stringResource(R.string.res_auth_code)
) {
    // Visibility is remembered at this call site, so it survives recomposition but starts masked
    // again when the field leaves and re-enters the composition.
    val passwordVisible: MutableState<Boolean> = remember { mutableStateOf(false) }
    // The transformation is remembered so one instance is reused on every recomposition rather
    // than created anew.
    val passwordTransformation = remember { PasswordVisualTransformation() }
    val focusManager = LocalFocusManager.current

    // A password keyboard with a Done action that only clears focus; sending the code happens
    // through the screen's button, not the keyboard.
    TextField(
        value = inputField,
        onValueChange = onInputFieldChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        trailingIcon = {
            IconButton(onClick = { passwordVisible.value = !passwordVisible.value }) {
                Icon(imageVector = Icons.Filled.Lock, contentDescription = null)
            }
        },
        isError = !errorState.isNullOrBlank(),
        supportingText = {
            if (!errorState.isNullOrBlank()) {
                // Supporting text and the error look appear together, for example errorState
                // "Wrong code" shows both, while null or "  " shows neither.
                Text(errorState)
            }
        },
        // The code stays masked until the user toggles its visibility
        visualTransformation = if (passwordVisible.value) VisualTransformation.None else passwordTransformation,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        colors = TextFieldDefaults.colors(
            focusedIndicatorColor = MaterialTheme.colorScheme.primary,
            unfocusedIndicatorColor = Color.Gray
        )
    )
}

@Composable
fun QrCodeImage(
    base64String: String,
    modifier: Modifier = Modifier
) {
    // Strips a data URI prefix, so "data:image/png;base64,ABCD" becomes "ABCD". A string without
    // "base64," is kept whole, because substringAfter returns the input when the delimiter is
    // missing.
    val asd = base64String.substringAfter("base64,")
    // Try to decode the base64 string into a Bitmap, fallback to null on error
    val imageBitmap: ImageBitmap? = try {
        // Android's Base64.decode throws IllegalArgumentException on bad padding or characters,
        // and that exception ends in the catch below.
        val decodedBytes = Base64.decode(asd, Base64.DEFAULT)
        // decodeByteArray returns null for bytes that are not an image. Passing that
        // platform-typed null as the receiver of asImageBitmap fails Kotlin's null check, so this
        // case also lands in the catch.
        val bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
        bitmap.asImageBitmap()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    // If decoding fails, load a fallback drawable resource
    val painter = imageBitmap ?: ImageBitmap.imageResource(R.drawable.ic_scan_qr_code)

    // The image box is fixed at 141 by 142 dp whatever the decoded bitmap's pixel size, and the
    // fallback drawable is drawn in the same box.
    Image(
        bitmap = painter,
        contentDescription = "QR Code",
        modifier = modifier.width(141.dp).height(142.dp)
    )
}

/**
 * What the authenticator app needs: the first commit's card content (MfaSetupCard): the QR code with its save
 * button and the setup key to copy.
 */
@Composable
fun MfaSetupCard(
    mfaModel: MfaModel,
    onDownloadQRClick: (String) -> Unit
) {
    Column { MfaSetupCard(mfaModel, onDownloadQRClick, Modifier)(this, currentComposer, 0) }
}
