/*
 * Moves keyboard focus away from the JTable that fired the action, to the next component when
 * built with forward true and to the previous one otherwise; the source must be a JTable.
 */
package alvodor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JTable;

final class FocusTransferAction extends AbstractAction {
    private boolean forward;

    public FocusTransferAction(ViewContext context, boolean forward) {
        this.forward = forward;
    }

    public final void actionPerformed(ActionEvent event) {
        JTable table = (JTable)event.getSource();
        if (this.forward) {
            table.transferFocus();
        } else {
            table.transferFocusBackward();
        }

    }
}
