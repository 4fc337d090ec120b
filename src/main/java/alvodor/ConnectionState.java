package alvodor;

import javax.swing.SwingUtilities;

/**
 * The start of the client, and a connection target: the address to use and its fallback.
 */
public final class ConnectionState {
    String primary;
    String secondary;

    /**
     * Takes the primary and secondary address from the command line, where given.
     */
    public static void main(String[] args) {
        ConnectionState state = new ConnectionState();
        if (args.length > 0) {
            state.primary = args[0];
        }

        if (args.length > 1) {
            state.secondary = args[1];
        }

        SwingUtilities.invokeLater(new StartupRunnable(state));
    }
}
