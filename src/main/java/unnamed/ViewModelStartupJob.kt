package unnamed

internal class ViewModelStartupJob(private val viewModel: MainActivityViewModel) {
  /**
   * Note compound keys are always updated before note ids are migrated.
   */
  public suspend fun start() {
    viewModel.updateNoteCompoundKeys()
    viewModel.migrateNoteIds()
    // Attachment files past their expiry go (ObservationAttachmentCleanupTask, which nothing started).
    viewModel.commandFactory.createAttachmentCleanupCommand().execute(viewModel.appAnalytics)
  }
}
