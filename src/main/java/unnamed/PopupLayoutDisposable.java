/*
 * On dispose, calls d on the held popup layout, clears its binding through ViewUtils, then removes
 * the layout with removeViewImmediate.
 */
package unnamed;

import androidx.compose.ui.window.PopupLayout;

public final class PopupLayoutDisposable implements Disposable {
	public final PopupLayout popupLayout;

	public PopupLayoutDisposable(PopupLayout popupLayout2) {
		this.popupLayout = popupLayout2;
	}

	@Override
	public final void dispose() {
		PopupLayout popupLayout = this.popupLayout;
		popupLayout.d();
		ViewUtils.bind(popupLayout, null);
		popupLayout.z.removeViewImmediate(popupLayout);
	}
}
