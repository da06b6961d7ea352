/*
 * Template for single-row writes. write acquires a shared statement, lets the subclass bind the
 * entity in doWrite, runs executeUpdate, and releases the statement even when binding or execution
 * throws.
 */
package unnamed;

public abstract class WriteTemplate<T> extends SharedSqliteStatement {
   public abstract void doWrite(StatementExecutor statement, T entity);

   public final void write(T entity) {
      StatementExecutor statementExecutor = this.acquire();

      try {
         this.doWrite(statementExecutor, entity);
         statementExecutor.executeUpdate();
      } finally {
         this.release(statementExecutor);
      }
   }

   public WriteTemplate(RoomDatabase database) {
      super(database);
   }
}
