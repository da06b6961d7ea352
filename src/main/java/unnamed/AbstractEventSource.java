/*
 * Abstract base that adds nothing to the StartStopListener contract itself.
 */
package unnamed;

public abstract class AbstractEventSource implements StartStopListener {
}
