/*
 * Compose function object that renders one skill resource item with the captured resource, URL
 * builder, navigation holder, user and view model.
 */
package unnamed;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.models.skills.ResourceResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.HttpUrl;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ObservationSaveAction implements Function2 {
	public final ResourceResponse.Data.ResourceModel resource;
	public final HttpUrl.Builder urlBuilder;
	public final NavHolder sessionData;
	public final User user;
	public final SkillsDashboardViewModel callback;

	/**
	 * The trailing int parameter is accepted but not stored.
	 */
	public ObservationSaveAction(ResourceResponse.Data.ResourceModel resourceModel, HttpUrl.Builder builder, NavHolder navHolder, User user, SkillsDashboardViewModel skillsDashboardViewModel, int i) {
		this.resource = resourceModel;
		this.urlBuilder = builder;
		this.sessionData = navHolder;
		this.user = user;
		this.callback = skillsDashboardViewModel;
	}

	@Override
	public final Object invoke(Object obj, Object changed) {
		Composer composer = (Composer) obj;
		((Integer) changed).getClass();
		// The flags passed on come from the constant 1, not from the incoming changed value, so
		// the caller's flags never reach renderResourceItem.
		SkillResourceUi.renderResourceItem(this.resource, this.urlBuilder, this.sessionData, this.user, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
		return Unit.INSTANCE;
	}
}
