/*
 * Maps each named style resource to an int id through public static fields, so code can pass a
 * style by name wherever an Android API takes a style resource id. Nothing is computed here: each
 * field is a plain assignment read directly by callers, and no method links the fields together.
 */
package com.zalnovik.learning;

/**
 * The fields are static but not final, so a read returns whatever was last assigned, and because
 * they are not compile-time constants the Java compiler does not inline their values into callers.
 */
public final class R$style {
    public static int ActionApprove = 2132082688;
    public static int ActionDecline = 2132082689;
    public static int AppPreferenceThemeOverlay = 2132082701;
    public static int AppTheme = 2132082702;
    public static int CSXToolBarStyle = 2132082987;
    public static int CheckInDateAppearance = 2132082991;
    public static int CheckInNoteTextStyle = 2132082992;
    public static int CheckInsTextInputLayout = 2132082993;
    public static int CountStyle = 2132082994;
    public static int CourseContentAlertDialog = 2132082995;
    public static int CreateCheckInsTitleTextAppearance = 2132082996;
    public static int CustomCardViewStyle = 2132082997;
    public static int CustomTabLayout = 2132082998;
    public static int CustomTabTextAppearance = 2132082999;
    public static int DateTimePickerTheme = 2132083000;
    public static int ErrorTextAppearance = 2132083005;
    /**
     * Name order and value order differ here: this field sorts after ErrorTextAppearance by name
     * yet holds a value one lower (2132083004 against 2132083005), so code must not assume that
     * ids rise with field order.
     */
    public static int Error_TextAppearance_TextInputLayout = 2132083004;
    public static int GoalEditTextTextAppearance = 2132083040;
    public static int GoalLabelTextAppearance = 2132083041;
    public static int GoalTextInputLayout = 2132083042;
    public static int GrayTextRoundedBackground = 2132083043;
    public static int Hint_TextAppearance_TextInputLayout = 2132083044;
    public static int LearningRowPrimaryText = 2132083045;
    public static int LearningRowSecondaryText = 2132083046;
    public static int LearningTile = 2132083047;
    public static int Login_TextInputLayout_Widget = 2132083048;
    public static int MaterialButtonShapeAppearance = 2132083069;
    public static int MetricsTable = 2132083070;
    public static int PreferenceMaterialSwitch = 2132083112;
    public static int PrimaryButtonStyle = 2132083117;
    public static int RichTextEditorButtonIconStyle = 2132083118;
    public static int RoundedDialogStyle = 2132083119;
    public static int SecondaryAction = 2132083137;
    public static int SecondaryActionBlue = 2132083138;
    public static int SecondaryActionGrey = 2132083139;
    public static int SecondaryButtonStyle = 2132083140;
    public static int ShapeAppearanceOverlay_card_custom_corners = 2132083203;
    public static int TemplateTitle = 2132083204;
    public static int TemplateValue = 2132083205;
    public static int TextAppearance_Title_Collapsed = 2132083328;
    public static int TextAppearance_Title_Expanded = 2132083329;
    public static int Theme_App_Starting = 2132083333;
    public static int TrainingRowPrimaryText = 2132083557;
    public static int TrainingRowSecondaryText = 2132083558;
    public static int WithoutShadowCardStyle = 2132083943;
    /**
     * Lower-case names such as bottom_sheet are used exactly as declared, and callers must match
     * that case because Java field names are case sensitive.
     */
    public static int bottom_sheet = 2132083944;
    public static int circularImage = 2132083945;
    public static int filter_generic_style = 2132083946;
    public static int modernCardViewStyle = 2132083947;
    public static int quickTileCountStyle = 2132083948;
    public static int quickTileTitleStyle = 2132083949;
    public static int rippleStyle = 2132083950;
    public static int roundSearchStyle = 2132083951;

    /**
     * The private constructor keeps the class from being instantiated, so every field is reached
     * through the class itself.
     */
    private R$style() {
    }
}
