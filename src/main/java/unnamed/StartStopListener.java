package unnamed;

/**
 * A pair of start and stop callbacks; an implementer must supply both.
 */
public interface StartStopListener {
    public void onStart();

    public void onStop();
}
