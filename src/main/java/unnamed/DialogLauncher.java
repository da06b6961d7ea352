package unnamed;

import android.app.Activity;
import android.content.Context;

import com.zalnovik.learning.BaseSessionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface DialogLauncher {
    void showBadge(Context ctx, int messageRes, Integer arg1, boolean flag);
    void showMessage(Context ctx, int messageRes);
    androidx.appcompat.app.d createConfirmDialog(Context ctx, String message, int positiveRes, int negativeRes, Function0 positiveClick, Function0 negativeClick);
    void showStatus(Context ctx, int title, int message, int progressRes, Function0<Unit> action, boolean flag);
    void showProgress(Context ctx, int title, int message, int progressRes, boolean flag);
    androidx.appcompat.app.d createAlertDialog(Context ctx, String title, String message, int positiveRes, int negativeRes, Function0<Unit> positiveClick, Function0<Unit> negativeClick, boolean flag);
    androidx.appcompat.app.d createChoiceDialog(Context ctx, int title, int message, int positiveRes, int negativeRes, Function0<Unit> positiveClick, Function0<Unit> negativeClick, boolean flag);
    void showNotice(Context ctx, String message);
    void showTitled(Activity activity, String message, Integer arg);
    void showEditor(Context ctx, String title, String text, Function2<? super String, ? super String, Unit> saveListener, Function0<Unit> cancelListener);
    void showOption(Context ctx, int messageRes, ObservationCommentSubmitter commentSubmitter);
    void showReminder(Context ctx, String message, String title, int messageRes);
    void showChoice(Context ctx, int title, int message, int positiveRes, int iconRes, Function0 action, Function0 extra);
    void showInput(Context ctx, String input, String hint, int maxChars, ColorUtils colorUtils, int minChars, Function1<? super String, Unit> validator);
    androidx.appcompat.app.d createSessionDialog(BaseSessionActivity activity, int title, int positiveRes, int negativeRes, SwitchAction onPositive, NegativeActionCallback onNegative);
    void showSubmitPrompt(Context ctx, String input, String hint, boolean successClose, boolean errorClose, boolean inputType, String title, int timeout, ESignResultCallback callback);
    void showList(Context ctx, String message, boolean multiple, int messageRes, ESignAuthenticationHandler2 handler);
    void showSelection(Context ctx, String message, boolean multiple, int messageRes, ESignAuthenticationHandler callback);
}
