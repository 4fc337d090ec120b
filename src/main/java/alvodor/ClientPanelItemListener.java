/*
 * Forwards each item event, together with the panel given at construction, to the static
 * ClientPanel.handleItemStateChange; it holds no logic of its own.
 */
package alvodor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ClientPanelItemListener implements ItemListener {
    private ClientPanel panel;

    ClientPanelItemListener(ClientPanel panel) {
        this.panel = panel;
    }

    public final void itemStateChanged(ItemEvent event) {
        ClientPanel.handleItemStateChange(this.panel, event);
    }
}
