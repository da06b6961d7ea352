/*
 * Resolves the AndroidComposeView that owns a UiNode, and fails with a logged error when the node
 * has no owner.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ComposeViewUtils
{
	public static final DensityValue defaultLocal = DensityFactory.create();

	public static final NodeOwner requireOwnerView(UiNode $this$requireOwner)
	{

		AndroidComposeView owner = $this$requireOwner.owner;

		// A detached node logs the message, and throw null then raises a NullPointerException.
		if (owner == null)
		{
			InspectionErrors.logInspectableError("LayoutNode should be attached to an owner");
			throw null;
		}

		return owner;
	}
}
