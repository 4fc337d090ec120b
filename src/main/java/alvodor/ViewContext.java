package alvodor;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.table.TableModel;

/**
 * A scrolled table in which Tab and Shift+Tab leave the table instead of moving from cell to cell.
 */
final class ViewContext extends JScrollPane {
    JTable table;

    ViewContext(TableModel model) {
        this.table = new JTable(model);
        this.setViewportView(this.table);
        this.table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("TAB"), "transferFocus");
        this.table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("shift TAB"), "transferFocusBackward");
        this.table.getActionMap().put("transferFocus", new FocusTransferAction(this, true));
        this.table.getActionMap().put("transferFocusBackward", new FocusTransferAction(this, false));
    }
}
