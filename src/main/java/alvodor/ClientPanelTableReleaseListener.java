package alvodor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Sends only mouse releases to ClientPanel.handleTableMouseRelease. The other mouse events keep
 * MouseAdapter's empty defaults.
 */
final class ClientPanelTableReleaseListener extends MouseAdapter {
    private ClientPanel panel;

    ClientPanelTableReleaseListener(ClientPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void mouseReleased(MouseEvent event) {
        ClientPanel.handleTableMouseRelease(this.panel, event);
    }
}
