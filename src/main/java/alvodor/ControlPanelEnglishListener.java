/*
 * Forwards the English radio button's action to ControlPanel.handleLanguageAction, which takes the
 * language code from the event's action command.
 */
package alvodor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ControlPanelEnglishListener implements ActionListener {
    private ControlPanel panel;

    ControlPanelEnglishListener(ControlPanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent event) {
        ControlPanel.handleLanguageAction(this.panel, event);
    }
}
