/*
 * Forwards each item event, together with the panel given at construction, to the static
 * ControlPanel.handleItemStateChange; it holds no logic of its own.
 */
package alvodor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ControlPanelItemListener implements ItemListener {
    private ControlPanel panel;

    ControlPanelItemListener(ControlPanel panel) {
        this.panel = panel;
    }

    public final void itemStateChanged(ItemEvent event) {
        ControlPanel.handleItemStateChange(this.panel, event);
    }
}
