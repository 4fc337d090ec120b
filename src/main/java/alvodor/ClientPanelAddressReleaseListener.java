package alvodor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Sends only mouse releases to ClientPanel.handleAddressMouseRelease. The other mouse events keep
 * MouseAdapter's empty defaults.
 */
final class ClientPanelAddressReleaseListener extends MouseAdapter {
    private ClientPanel panel;

    ClientPanelAddressReleaseListener(ClientPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void mouseReleased(MouseEvent event) {
        ClientPanel.handleAddressMouseRelease(this.panel, event);
    }
}
