package alvodor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ControlPanelActionListener7 implements ActionListener {
    private ControlPanel panel;

    ControlPanelActionListener7(ControlPanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent event) {
        ControlPanel.handleSecondAction(this.panel, event);
    }
}
