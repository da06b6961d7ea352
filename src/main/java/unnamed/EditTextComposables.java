/*
 * EditTextField draws a full-width rectangular card surface whose content lambda receives the
 * texts, hints, border color, callbacks and flags. getTabletWidth picks 270 or 220 from the
 * isTablet boolean resource. EditTextField packs a state for each parameter into changed0 and
 * changed1Local, and skips all work when those states allow it. Otherwise it fills in the
 * defaulted parameters. It then stores a restart action holding the values it settled on.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.zalnovik.learning.R$bool;
import com.zalnovik.learning.R$color;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class EditTextComposables {

    public static final void EditTextField(androidx.compose.ui.d.a modifier, long defaultInputHeight, String inputText, String hintText, String hint2, int borderColor, Function0 callback, Function0 callback2, boolean isEditMode, boolean isLargeText, boolean isTablet, MutableSession session, int changed, int changed1, int defaults) {
        Function0 callbackLocal;
        SessionImpl composer = session.getChild(-1359043650);

        // OR-ing in 0x36 sets bits 1, 2, 4 and 5. The slots for modifier and defaultInputHeight
        // therefore always carry the low bit that the skip test needs, so they never block
        // skipping.
        int changed0 = changed | 0x36;
        if ((changed & 0x180) == 0) {
            // Each later parameter owns a pair of bits. A zero pair in changed is filled from the
            // composer check: true sets the upper bit (0x100) and rules out skipping, while false
            // sets the lower bit (0x80), which the skip test requires.
            changed0 |= composer.contains(inputText) ? 0x100 : 0x80;
        }

        if ((changed & 0xc00) == 0) {
            changed0 |= composer.contains(hintText) ? 0x800 : 0x400;
        }

        // A set defaults bit fills the whole pair (here 0x6000). That pair includes the lower bit,
        // so an omitted argument never blocks skipping.
        if ((defaults & 0x10) != 0) {
            changed0 |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            changed0 |= composer.contains(hint2) ? 0x4000 : 0x2000;
        }

        if ((changed & 0x30000) == 0) {
            changed0 |= (defaults & 0x20) != 0 ? 0x10000 : composer.setFlags(borderColor) ? 0x20000 : 0x10000;
        }

        if ((changed & 0x180000) == 0) {
            changed0 |= composer.containsItem(callback) ? 0x100000 : 0x80000;
        }

        if ((defaults & 0x80) != 0) {
            changed0 |= 0xc00000;
            callbackLocal = callback2;
        } else if ((changed & 0xc00000) == 0) {
            callbackLocal = callback2;
            changed0 |= composer.containsItem(callbackLocal) ? 0x800000 : 0x400000;
        } else {
            callbackLocal = callback2;
        }

        if ((defaults & 0x100) != 0) {
            changed0 |= 0x6000000;
        } else {
            if ((changed & 0x6000000) == 0) {
                changed0 |= composer.setEnabled(isEditMode) ? 0x4000000 : 0x2000000;
            }
        }

        if ((defaults & 0x200) != 0) {
            changed0 |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            changed0 |= composer.setEnabled(isLargeText) ? 0x20000000 : 0x10000000;
        }

        int changed1Local = changed1;

        if ((changed1 & 6) == 0) {
            // changed1Local uses bits 1 and 2 for isTablet. A defaulted argument or a false
            // setEnabled result gives 2, and a true result gives 4.
            changed1Local |= (defaults & 0x400) != 0 ? 2 : composer.setEnabled(isTablet) ? 4 : 2;
        }

        androidx.compose.ui.d.a modifierLocal;
        String hint2Local;
        // 306783378 is 0x12492492, so the mask test needs bit 0 clear and bits 1, 4, 7 and so on
        // up to 28 set. For example, inputText flagged 0x80 passes and 0x100 fails. When skipped,
        // the incoming modifier and hint2 are kept for the restart action.
        if ((changed0 & 0x12492493) == 306783378 && (changed1Local & 3) == 2 && composer.isActive()) {
            composer.skipGroup();
            modifierLocal = modifier;
            hint2Local = hint2;
        } else {
            composer.beginUpdate();
            androidx.compose.ui.d.a companion = androidx.compose.ui.d.a.a;
            // Bit 0 of changed, together with a composer that is not skipping, keeps the passed
            // arguments. Otherwise the defaults below are resolved.
            if ((changed & 1) != 0 && !composer.isSkipping()) {
                composer.skipGroup();
                modifierLocal = modifier;
                hint2Local = hint2;
            } else {
                // apply the defaults of the parameters that were not passed
                defaultInputHeight = Color2.white;
                // callback2Default stays null when the 0x80 defaults bit is set, so an omitted
                // second callback reaches the content as null.
                Function0 callback2Default = null;
                if ((defaults & 0x10) != 0) {
                    hint2Local = null;
                } else {
                    hint2Local = hint2;
                }
                if ((defaults & 0x20) != 0) {
                    borderColor = R$color.edit_text_grey_color;
                }
                if ((defaults & 0x80) == 0) {
                    callback2Default = callbackLocal;
                }
                // largeText starts out true, so an omitted isLargeText (0x200) resolves to true.
                // An omitted isEditMode (0x100) also becomes true.
                boolean largeText = true;
                if ((defaults & 0x100) != 0) {
                    isEditMode = true;
                }
                if ((defaults & 0x200) == 0) {
                    largeText = isLargeText;
                }
                if ((defaults & 0x400) != 0) {
                    isTablet = TextInputUtils.getBooleanResource(composer, R$bool.isTablet);
                }
                callbackLocal = callback2Default;
                modifierLocal = companion;
                isLargeText = largeText;
            }
            composer.endReplaceGroup();
            ElevationSpec cardElevation = BorderStyle.defaultElevation(10, 62);
            PlainShape shape = ShapeFactories.RECTANGLE_SHAPE;
            ColorSpec cardColors = new ColorSpec(defaultInputHeight, defaultInputHeight, defaultInputHeight, defaultInputHeight);
            // The surface modifier is built from companion, while modifierLocal is handed to the
            // content lambda instead.
            SurfacesKt.DefaultSurface(
                    androidx.compose.foundation.a.b(androidx.compose.foundation.layout.f.c(companion, 1.0F), Color2.white, shape),
                    shape,
                    cardColors,
                    cardElevation,
                    ComposableLambdaKt.composableLambda(composer, 1241031523, true, new CardContentLambda3(inputText, hintText, hint2Local, borderColor, modifierLocal, isTablet, callbackLocal, isLargeText, callback, isEditMode)),
                    composer,
                    24630,
                    0
            );
        }

        RestartScope scopeImpl = composer.endRestartGroup();
        // When a scope comes back, its content gets an action holding the settled values plus the
        // original changed, changed1 and defaults ints.
        if (scopeImpl != null) {
            scopeImpl.content = new TextFieldInvokeAction(modifierLocal, defaultInputHeight, inputText, hintText, hint2Local, borderColor, callback, callbackLocal, isEditMode, isLargeText, isTablet, changed, changed1, defaults);
        }

    }

    public static final float getTabletWidth(MutableSession session) {
        float f;

        session.setIndex(-1094081031);

        Object resolved = session.resolve(AndroidCompositionLocals_androidKt.LocalContext);
        Context context = (Context) resolved;
        Resources resources = context.getResources();
        // A null Resources counts as not a tablet, which gives 220.
        boolean isTablet = resources != null ? resources.getBoolean(R$bool.isTablet) : false;
        if (isTablet) {
            f = 270f;
        } else {
            f = 220f;
        }

        session.reset();

        return f;
    }

}
