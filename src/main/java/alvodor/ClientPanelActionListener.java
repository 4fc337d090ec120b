/*
 * Forwards each action event, together with the panel given at construction, to the static
 * ClientPanel.handleAction; it holds no logic of its own.
 */
package alvodor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClientPanelActionListener implements ActionListener {
    private ClientPanel panel;

    ClientPanelActionListener(ClientPanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent event) {
        ClientPanel.handleAction(this.panel, event);
    }
}
