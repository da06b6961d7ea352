/*
 * Draws an MFA setup card in a white column. The column holds an optional QR image, a text button
 * that hands the QR data URI to the caller's callback, a divider labelled for manual entry, and a
 * tappable row that shows the secret and copies it to the clipboard. The class is a Function3 over
 * column scope, composer and changed flags, so it can be passed where column content is expected.
 * Each call is forwarded to a composable lambda that draws Content from the model, callback and
 * modifier given to the constructor.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.mfa.MfaModel
import kotlin.Unit

class MfaSetupCard(
    val model: MfaModel,
    val onEnterManually: (String) -> Unit,
    val modifier: Modifier.Companion,
) : Function3<ColumnScope, Composer, Int, Unit> {
    // Called as a Function3 with its composer, as the built lambda classes are (LxpDetailBodyContent)
    private val content = @Composable { _: ColumnScope -> Content() } as ComposableLambda

    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // The scope, composer and changed flags pass straight through, and the wrapped lambda
        // ignores the scope argument.
        content.invoke(scope, composer, changed)
    }

    @Composable
    fun Content() {
        // The padding is 16dp on the sides, 24dp on top and 16dp at the bottom. It comes after the
        // background, so the white fill covers the padded area too.
        Column(
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth()
                .padding(16.dp, 24.dp, 16.dp, 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Without a data URI no image is drawn, yet the button below still shows and sends an
            // empty string.
            model.qrImageDataUri?.let {
                QrCodeImage(it)
            }

            // Keyed on the callback and the model, so the lambda is rebuilt only when one of them
            // changes. The button saves the QR code (the caller's download callback takes the data URI);
            // a null one is passed on as an empty string.
            val enterManuallyClick = remember(onEnterManually, model) {
                { onEnterManually(model.qrImageDataUri ?: "") }
            }
            // The caller's modifier is used both for the button and for its label text, and only
            // the button adds the 16dp top padding.
            TextButton(
                onClick = enterManuallyClick,
                modifier = modifier.padding(top = 16.dp),
                contentPadding = PaddingValues(6.dp),
                // The button's label (MfaSetupButtonContent, in no file)
                content = { Text(stringResource(R.string.res_mfa_download_qr), modifier) }
            )

            Spacer(modifier = Modifier.height(16.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both dividers have weight 1, so they split the width left over by the label
                // equally and keep the label centred.
                HorizontalDivider(modifier = Modifier.weight(1f), color = colorResource(
                    R.color.gray_separator_light))
                Text(
                    text = stringResource(R.string.res_enter_manually),
                    modifier = Modifier.padding(horizontal = 12.dp),
                    color = Color.DarkGray,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 18.sp,
                    maxLines = 1
                )
                HorizontalDivider(modifier = Modifier.weight(1f), color = colorResource(
                    R.color.gray_separator_light))
            }

            Spacer(modifier = Modifier.height(16.dp))

            val clipboard = LocalClipboardManager.current
            // Keyed on the clipboard and the model, so the copy lambda is rebuilt only when one of
            // them changes. A missing secret copies an empty string, which matches the empty text
            // shown.
            val onCopyClick = remember(clipboard, model) {
                { clipboard.setText(AnnotatedString(model.secret ?: "")) }
            }
            // clickable comes after the horizontal padding, so the 16dp side margins inside the
            // grey background do not respond to taps. The text and the icon both do.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFFF5F5F5), RoundedCornerShape(8.dp))
                    .padding(horizontal = 16.dp)
                    .clickable(onClick = onCopyClick),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1 gives the secret the width the icon leaves free, and with no line limit
                // a long secret wraps there.
                Text(
                    text = model.secret ?: "",
                    modifier = Modifier
                        .padding(vertical = 16.dp)
                        .padding(end = 6.dp)
                        .weight(1f),
                    fontWeight = FontWeight.Bold,
                    fontSize = 16.sp,
                    lineHeight = 21.sp,
                    color = Color(0xFF383838),
                )

                // The icon has a content description, so screen readers can announce the copy
                // action.
                Icon(
                    painter = painterResource(R.drawable.ic_copy),
                    contentDescription = stringResource(R.string.res_copy)
                )
            }
        }
    }
}
