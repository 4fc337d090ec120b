package alvodor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Sends only mouse releases to ClientPanel.handleThirdMouseRelease. The other mouse events keep
 * MouseAdapter's empty defaults.
 */
final class ClientPanelMouseReleaseListener3 extends MouseAdapter {
    private ClientPanel panel;

    ClientPanelMouseReleaseListener3(ClientPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void mouseReleased(MouseEvent event) {
        ClientPanel.handleThirdMouseRelease(this.panel, event);
    }
}
