/*
 * Describes attribute sets for four custom views: each int array lists attribute ids in a fixed
 * order, and each Name_attr int is the position of one attribute in its array.
 */
package com.zalnovik.learning;

public final class R$styleable {
    public static int CustomTextView_isUsedInRecyclerView = 0;
    public static int CustomTextView_readMoreText = 1;
    public static int ExpandableLayout_android_orientation = 0;
    public static int ExpandableLayout_el_duration = 1;
    public static int ExpandableLayout_el_expanded = 2;
    public static int ExpandableLayout_el_parallax = 3;
    public static int MarkdownStylesBar_buttonColor = 0;
    public static int MarkdownStylesBar_stylesList = 1;
    public static int MoreMenuPreference_menuTitle = 0;
    public static int[] CustomTextView = {2130969242, 2130969633};
    /**
     * ExpandableLayout_el_duration is 1, so it selects the second entry here.
     */
    public static int[] ExpandableLayout = {16842948, 2130969034, 2130969035, 2130969036};
    public static int[] MarkdownStylesBar = {2130968739, 2130969780};
    public static int[] MoreMenuPreference = {2130969462};

    private R$styleable() {
    }
}
