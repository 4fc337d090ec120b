package alvodor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Sends only mouse releases to ClientPanel.handleHeaderMouseRelease. The other mouse events keep
 * MouseAdapter's empty defaults.
 */
final class ClientPanelHeaderReleaseListener extends MouseAdapter {
    private ClientPanel panel;

    ClientPanelHeaderReleaseListener(ClientPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void mouseReleased(MouseEvent event) {
        ClientPanel.handleHeaderMouseRelease(this.panel, event);
    }
}
