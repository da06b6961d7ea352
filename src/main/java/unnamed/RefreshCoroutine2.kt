/*
 * Refreshes the record with the given id through the database writer, passing the animation spec
 * that AnimationSpecs.create(7, null) returns.
 */
package unnamed

class RefreshCoroutine2(
    private val id: Int,
    private val dataSource: DatabaseWriter
) {
    suspend fun run() {
        val animationSpec: AnimationSpec3<Float> = AnimationSpecs.create(7, null)
        dataSource.refresh(id, animationSpec)
    }
}
