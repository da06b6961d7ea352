/*
 * Keeps a linked history of ResultRecords, newest first, and tracks the total text length.
 */
package unnamed

class BoundedHistory(
		@Suppress("UNUSED_PARAMETER") ignored : Int = 0) {
	val maxLength : Int = 100_000
	var current : Node? = null
	var pending : Node? = null
	var totalLength = 0
	var lastTimestamp : Long? = null
	var merged : Boolean = false
	
	fun push(b : ResultRecord) {
		merged = false
		// The same record is ignored; a record with the same text replaces the newest one in place
		// and adds no node.
		if (b == current?.item) {
			return
		}
		
		if (b.text.value == current?.item?.text?.value) {
			current!!.item = b
			return
		}
		
		current = Node(current, b)
		pending = null
		totalLength += b.text.value.length;
		
		// Over the cap and with at least two nodes, it cuts only the oldest node on each push.
		if (totalLength > maxLength && current?.previous != null) {
			var ends1 = current
			while (ends1!!.previous!!.previous != null) {
				ends1 = ends1.previous
			}
			
			totalLength -= ends1.previous!!.item.text.value.length
			ends1.previous = null
		}
	}
	
	class Node(var previous : Node?, var item : ResultRecord)
}
