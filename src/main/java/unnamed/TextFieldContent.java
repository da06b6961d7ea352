/*
 * Compose restart callback that stores every argument of an OfflineContent call. When invoked, it
 * calls OfflineContent again with those arguments and the given composer, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda that re-invokes the offline content composable with the captured arguments.
 */
public final class TextFieldContent implements Function2 {
    public final androidx.compose.ui.d modifier;
    public final Alignment2.VerticalArrangement alignment;
    public final androidx.compose.ui.d.a alignmentType;
    public final String label, placeholder;
    public final androidx.compose.ui.d leadingModifier;
    public final PainterResource visualTransformation;
    public final float fontSize;
    public final boolean enabled;
    public final String textValue;
    public final androidx.compose.ui.d trailingModifier;
    public final boolean singleLine, readOnly;
    public final Function0 onClick;
    public final boolean isError;
    public final int minLines, maxLines, flags;

    public TextFieldContent(
            androidx.compose.ui.d modifier,
            Alignment2.VerticalArrangement alignment,
            androidx.compose.ui.d.a alignmentType,
            String label,
            String placeholder,
            androidx.compose.ui.d leadingModifier,
            PainterResource visualTransformation,
            float fontSize,
            boolean enabled,
            String textValue,
            androidx.compose.ui.d trailingModifier,
            boolean singleLine,
            boolean readOnly,
            Function0 onClick,
            boolean isError,
            int minLines,
            int maxLines,
            int flags) {
        this.modifier = modifier;
        this.alignment = alignment;
        this.alignmentType = alignmentType;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingModifier = leadingModifier;
        this.visualTransformation = visualTransformation;
        this.fontSize = fontSize;
        this.enabled = enabled;
        this.textValue = textValue;
        this.trailingModifier = trailingModifier;
        this.singleLine = singleLine;
        this.readOnly = readOnly;
        this.onClick = onClick;
        this.isError = isError;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed2) {
        MutableSession composer2 = (MutableSession) composer;
        // The fields named minLines and maxLines are passed in the changed-flag positions of
        // OfflineContent, not as line counts. minLines gets bit 0 set before updateChangedFlags,
        // maxLines is passed through updateChangedFlags as it is, and flags is passed unchanged.
        int interleaveBits = RecomposeScopeImplKt.updateChangedFlags(minLines | 1);
        int interleaveBits2 = RecomposeScopeImplKt.updateChangedFlags(maxLines);
        // Captured values are passed in the order they were stored, followed by the composer and
        // then the three flag values, so adding a parameter means updating both the constructor
        // and this call.
        OfflineEmptyStateComposables.OfflineContent(
                this.modifier,
                this.alignment,
                this.alignmentType,
                this.label,
                this.placeholder,
                this.leadingModifier,
                this.visualTransformation,
                this.fontSize,
                this.enabled,
                this.textValue,
                this.trailingModifier,
                this.singleLine,
                this.readOnly,
                this.onClick,
                this.isError,
                composer2,
                interleaveBits,
                interleaveBits2,
                this.flags);
        return Unit.INSTANCE;
    }
}
