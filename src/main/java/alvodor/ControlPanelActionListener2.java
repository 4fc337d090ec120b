package alvodor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ControlPanelActionListener2 implements ActionListener {
    private ControlPanel panel;

    ControlPanelActionListener2(ControlPanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent event) {
        ControlPanel.handleFirstAction(this.panel, event);
    }
}
