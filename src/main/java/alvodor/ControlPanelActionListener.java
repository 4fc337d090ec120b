package alvodor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ControlPanelActionListener implements ActionListener {
    private ControlPanel panel;

    ControlPanelActionListener(ControlPanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent event) {
        ControlPanel.handleThirdAction(this.panel, event);
    }
}
