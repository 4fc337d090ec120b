package alvodor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ControlPanelActionListener4 implements ActionListener {
    private ControlPanel panel;

    ControlPanelActionListener4(ControlPanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent event) {
        ControlPanel.handleFirstAction(this.panel, event);
    }
}
