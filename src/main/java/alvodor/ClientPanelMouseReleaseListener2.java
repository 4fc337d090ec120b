package alvodor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Sends only mouse releases to ClientPanel.handleSecondMouseRelease. The other mouse events keep
 * MouseAdapter's empty defaults.
 */
final class ClientPanelMouseReleaseListener2 extends MouseAdapter {
    private ClientPanel panel;

    ClientPanelMouseReleaseListener2(ClientPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void mouseReleased(MouseEvent event) {
        ClientPanel.handleSecondMouseRelease(this.panel, event);
    }
}
