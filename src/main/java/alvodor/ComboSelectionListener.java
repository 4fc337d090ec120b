/*
 * Passes the selected index of the combo box that fired the event to the frame's selectIndex; the
 * source must be a JComboBox, and the index is -1 when nothing is selected.
 */
package alvodor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class ComboSelectionListener implements ActionListener {
    private ClientFrame frame;

    ComboSelectionListener(ClientFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent event) {
        int selectedIndex = ((JComboBox)event.getSource()).getSelectedIndex();
        this.frame.selectIndex(selectedIndex);
    }
}
