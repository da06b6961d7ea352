/*
 * Holds the diff value together with the detectMoves flag, both fixed at construction.
 */
package unnamed

class DiffResult(val diff: androidx.recyclerview.widget.q.d, val detectMoves: Boolean)
