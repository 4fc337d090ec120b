/*
 * Forwards the Cancel button's action events to ControlPanel.handleCancelAction, passing along the
 * panel it was built with.
 */
package alvodor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ControlPanelCancelListener implements ActionListener {
    private ControlPanel panel;

    ControlPanelCancelListener(ControlPanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent event) {
        ControlPanel.handleCancelAction(this.panel, event);
    }
}
