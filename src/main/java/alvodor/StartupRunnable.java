package alvodor;

final class StartupRunnable implements Runnable {
    private ConnectionState state;

    StartupRunnable(ConnectionState state) {
        this.state = state;
    }

    public final void run() {
        ConnectionState current;
        boolean started;
        if ((current = this.state).primary == null && current.secondary == null) {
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
