/*
 * Interface that adds no members of its own to MarkerInterface.
 */
package unnamed;

public interface TrackChangeSource extends MarkerInterface {

}
