package delay;

/**
 * A task a screen posts on its main-thread handler to run a little later; kind 19 is the help
 * screen's, posted 500 ms after each resume. Running it changes nothing.
 */
public final class DelayedAction implements Runnable {
    public final Object owner;
    public final int kind;

    public DelayedAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Does no work, so removing it from the handler before it runs loses nothing.
     */
    @Override
    public void run() {
    }
}
