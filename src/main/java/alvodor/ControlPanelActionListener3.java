package alvodor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ControlPanelActionListener3 implements ActionListener {
    private ControlPanel panel;

    ControlPanelActionListener3(ControlPanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent event) {
        ControlPanel.handleFourthAction(this.panel, event);
    }
}
