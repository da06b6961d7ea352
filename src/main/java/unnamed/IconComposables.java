package unnamed;

/**
 * Holds one ContentLambda for each of the edit, info and next icon bodies, each built with false,
 * a fixed number and the singleton body.
 */
public final class IconComposables {
    public static final ContentLambda EDIT_ICON_CONTENT = new ContentLambda(false, 1729212032, EditIconComposable.INSTANCE);
    public static final ContentLambda INFO_ICON_CONTENT = new ContentLambda(false, 290650304, InfoIconComposable.INSTANCE);
    public static final ContentLambda NEXT_ICON_CONTENT = new ContentLambda(false, -1116375625, NextIconComposable.INSTANCE);
}
