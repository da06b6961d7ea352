/*
 * Declares the dialogs a screen can raise, each hosted by a Context, Activity or
 * BaseSessionActivity passed in. Button and result handling arrives as Kotlin function values.
 * Button clicks use plain Function0 callbacks, while wider functions hand back a DialogActionType
 * together with entered text, a binding or the AlertDialog itself. The create methods give the
 * AlertDialog back to the caller, and every other method returns nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.zalnovik.learning.BaseSessionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;

public interface DialogLauncher {
    void showBadge(Context ctx, int messageRes, Integer arg1, boolean flag);
    void showMessage(Context ctx, int messageRes);
    /**
     * Takes the message as a String, whereas createDialog takes int ids for title and message and
     * adds a boolean flag.
     */
    AlertDialog createConfirmDialog(Context ctx, String message, int positiveRes, int negativeRes, Function0<Unit> positiveClick, Function0<Unit> negativeClick);
    void showStatus(Context ctx, int title, int message, int progressRes, Function0<Unit> action, boolean flag);
    void showProgress(Context ctx, int title, int message, int progressRes, boolean flag);
    AlertDialog createAlertDialog(Context ctx, String title, String message, int positiveRes, int negativeRes, Function0<Unit> positiveClick, Function0<Unit> negativeClick, boolean flag);
    AlertDialog createDialog(Context ctx, int title, int message, int positiveRes, int negativeRes, Function0<Unit> positiveClick, Function0<Unit> negativeClick, boolean flag);
    void showNotice(Context ctx, String message);
    void showTitled(Activity activity, String message, Integer arg);
    /**
     * saveListener receives two String values and cancelListener receives none; both return Unit.
     */
    void showEditor(Context ctx, String title, String text, Function2<? super String, ? super String, Unit> saveListener, Function0<Unit> cancelListener);
    void showOption(Context ctx, int messageRes, ObservationCommentSubmitter commentSubmitter);
    void showReminder(Context ctx, String message, String title, int messageRes);
    void showChoice(Context ctx, int title, int message, int positiveRes, int iconRes, Function0<Unit> action, Function0<Unit> extra);
    void showInput(Context ctx, String input, String hint, int maxChars, ColorUtils colorUtils, int minChars, Function1<? super String, Unit> validator);
    AlertDialog createSessionDialog(BaseSessionActivity activity, int title, int positiveRes, int negativeRes, Function0<Unit> onPositive, Function0<Unit> onNegative);
    void showSubmitPrompt(Context ctx, String input, String hint, boolean successClose, boolean errorClose, boolean inputType, String title, int timeout, Function2<? super DialogActionType, ? super String, Unit> callback);
    /**
     * The handler receives six values: the action type, three Strings, the ESignDialogBinding and
     * the AlertDialog. The callback of showSelection gets an InputRowHolder in place of the
     * binding and one String fewer.
     */
    void showList(Context ctx, String message, boolean multiple, int messageRes, Function6<? super DialogActionType, ? super String, ? super String, ? super String, ? super ESignDialogBinding, ? super AlertDialog, Unit> handler);
    void showSelection(Context ctx, String message, boolean multiple, int messageRes, Function5<? super DialogActionType, ? super String, ? super String, ? super InputRowHolder, ? super AlertDialog, Unit> callback);
}
