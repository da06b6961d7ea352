package unnamed

internal class ViewModelStartupJob(private val viewModel: TrainingViewModel4) {
  /**
   * Note compound keys are always updated before note ids are migrated.
   */
  public suspend fun start() {
    viewModel.updateNoteCompoundKeys()
    viewModel.migrateNoteIds()
  }
}
