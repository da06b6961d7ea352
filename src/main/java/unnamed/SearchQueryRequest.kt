/*
 * A Query that returns its stored text and binds no arguments to the statement.
 */
package unnamed

class SearchQueryRequest(@JvmField val query: String) : Query {
    override fun getQuery(): String {
        return query
    }

    override fun bindStatement(statement: BindableStatement) {}

    class Options {
    }
}
