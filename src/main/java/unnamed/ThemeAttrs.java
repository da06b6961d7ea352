/*
 * Theme attribute lookups. resolveThemeAttribute returns the resolved value or null, and the other
 * two methods turn that null into either a default boolean or an IllegalArgumentException.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeAttrs {
    /**
     * Passes true for resolveRefs, so an attribute that points at another resource is followed to
     * its final value. Returns null when the current theme does not resolve the attribute.
     */
    public static TypedValue resolveThemeAttribute(Context context, int attributeResId){
        TypedValue typedValue=new TypedValue();
        boolean resolved=context.getTheme().resolveAttribute(attributeResId,typedValue,true);
        return resolved?typedValue:null;
    }

    // Type 18 is a boolean attribute value.
    public static boolean getThemeBoolean(int attributeResId, Context context, boolean defaultValue) {
        // Falls back to defaultValue when the attribute is missing or is not a boolean. Otherwise
        // any nonzero data counts as true.
        TypedValue resolveThemeAttribute = resolveThemeAttribute(context, attributeResId);
        return (resolveThemeAttribute == null || resolveThemeAttribute.type != 18) ? defaultValue : resolveThemeAttribute.data != 0;
    }

    /**
     * Throws only when the lookup fails. The message names componentName and the attribute's full
     * resource name from getResourceName.
     */
    public static TypedValue getRequiredThemeAttribute(int attributeResId, Context context, String componentName) {
        TypedValue resolveThemeAttribute = resolveThemeAttribute(context, attributeResId);
        if (resolveThemeAttribute != null) {
            return resolveThemeAttribute;
        }
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", componentName, context.getResources().getResourceName(attributeResId)));
    }
}
