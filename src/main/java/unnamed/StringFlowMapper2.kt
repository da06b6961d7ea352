package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on empty strings and strings longer than one character; single characters are dropped.
class StringFlowMapper2(private val flow: Flow<String>) : Flow<String>{
	override suspend fun collect(collector: FlowCollector<String>) {
		flow.collect{
			// Only length exactly 1 is dropped: "" and "ab" pass, "a" does not.
			if(it.isEmpty() || it.length>1){
				collector.emit(it)
			}
		}
	}
}
