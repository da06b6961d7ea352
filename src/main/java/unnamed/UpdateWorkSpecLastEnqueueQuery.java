/*
 * Reusable SQL statement that sets last_enqueue_time on one workspec row; bind the time at index 1
 * and the id at index 2.
 */
package unnamed;

public final class UpdateWorkSpecLastEnqueueQuery extends SharedSqliteStatement {
	@Override
	public final String createQuery() {
		return "UPDATE workspec SET last_enqueue_time=? WHERE id=?";
	}

	public UpdateWorkSpecLastEnqueueQuery(RoomDatabase database) {
		super(database);
	}
}
