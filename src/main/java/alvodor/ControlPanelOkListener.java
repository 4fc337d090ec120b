/*
 * Forwards the OK button's action events to ControlPanel.handleOkAction, passing along the panel
 * it was built with.
 */
package alvodor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ControlPanelOkListener implements ActionListener {
    private ControlPanel panel;

    ControlPanelOkListener(ControlPanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent event) {
        ControlPanel.handleOkAction(this.panel, event);
    }
}
