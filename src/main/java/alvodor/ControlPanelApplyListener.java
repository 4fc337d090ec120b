/*
 * Forwards the Apply button's action events to ControlPanel.handleApplyAction, passing along the
 * panel it was built with.
 */
package alvodor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ControlPanelApplyListener implements ActionListener {
    private ControlPanel panel;

    ControlPanelApplyListener(ControlPanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent event) {
        ControlPanel.handleApplyAction(this.panel, event);
    }
}
