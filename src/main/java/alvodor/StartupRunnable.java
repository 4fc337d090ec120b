/*
 * Starts the client frame with defaults when both primary and secondary of the state are null,
 * otherwise with that state; if starting fails it runs cleanup and exits with status 0.
 */
package alvodor;

final class StartupRunnable implements Runnable {
    private ConnectionState state;

    StartupRunnable(ConnectionState state) {
        this.state = state;
    }

    public final void run() {
        boolean started;
        if (this.state.primary == null && this.state.secondary == null) {
            started = ClientFrame.startDefault();
        } else {
            started = ClientFrame.startWith(this.state);
        }

        if (!started) {
            ClientFrame.cleanup();
            System.exit(0);
        }

    }
}
