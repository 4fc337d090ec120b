package alvodor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Sends only mouse releases to ClientPanel.handleFirstMouseRelease. The other mouse events keep
 * MouseAdapter's empty defaults.
 */
final class ClientPanelMouseReleaseListener extends MouseAdapter {
    private ClientPanel panel;

    ClientPanelMouseReleaseListener(ClientPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void mouseReleased(MouseEvent event) {
        ClientPanel.handleFirstMouseRelease(this.panel, event);
    }
}
