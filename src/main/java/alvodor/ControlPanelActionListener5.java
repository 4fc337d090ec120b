package alvodor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ControlPanelActionListener5 implements ActionListener {
    private ControlPanel panel;

    ControlPanelActionListener5(ControlPanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent event) {
        ControlPanel.handleFirstAction(this.panel, event);
    }
}
