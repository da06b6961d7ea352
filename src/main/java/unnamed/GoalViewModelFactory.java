/*
 * Injection provider that builds a new SearchTeamMemberViewModel on every get. It pulls a goal
 * repository, a user, an image request factory and a ColorUtils from its four providers.
 */
package unnamed;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.repositories.IGoalRepository;

public final class GoalViewModelFactory implements InjectedProvider {
	public final InjectedProvider<IGoalRepository> repositoryProvider;
	public final InjectedProvider<User> userProvider;
	public final SettingsProvider provider;
	public final InjectedProvider<ColorUtils> taskProvider;

	/**
	 * The settings provider comes first here, but its result is passed third to the view model;
	 * keep positions aligned when editing.
	 */
	public GoalViewModelFactory(SettingsProvider provider, InjectedProvider repositoryProvider, InjectedProvider userProvider, InjectedProvider taskProvider) {
		this.repositoryProvider = repositoryProvider;
		this.userProvider = userProvider;
		this.provider = provider;
		this.taskProvider = taskProvider;
	}

	@Override
	public final Object get() {
		// Every provider is queried again on each get, so each view model gets whatever the
		// providers return at that moment.
		IGoalRepository goalRepo = this.repositoryProvider.get();
		User user = this.userProvider.get();
		ImageRequestFactory glide = this.provider.get();
		ColorUtils taskRunner = this.taskProvider.get();
		return new SearchTeamMemberViewModel(goalRepo, user, glide, taskRunner);
	}
}
