/*
 * Shows the shared SettingsStore entries in a three-column table, the current address in a label
 * with a checkbox for the secondary one, and a button that opens the settings dialog. The table
 * model copies nothing: it reads the Vector on every call, so in-place changes appear once the
 * model fires a change. The static handlers below take this panel as their first argument and work
 * through its fields and through the owning frame's combo and translator.
 */
package alvodor;

import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.table.AbstractTableModel;

/**
 * The Connection panel: the entries' table, the address in use, and the way to the settings.
 */
final class ClientPanel extends JPanel {
    private static final String[] COLUMNS = new String[]{"Name", "Primary", "Secondary"};
    /**
     * The owning frame, whose entryBox, selectIndex and translator the handlers use.
     */
    private ClientFrame frame;
    private AbstractTableModel model;
    /**
     * Null until the first Settings click, then reused, so the dialog keeps its choices between
     * openings.
     */
    private JDialog dialog;
    /**
     * Package-visible because ClientFrame.selectIndex selects rows in view.table and sets
     * addressLabel from secondaryBox.
     */
    ViewContext view;
    JLabel addressLabel;
    JCheckBox secondaryBox;

    ClientPanel(ClientFrame frame) {
        super(new BorderLayout());
        this.frame = frame;
        this.setBorder(BorderFactory.createTitledBorder("Connection"));
        // Final so the anonymous model can read it; rows and cells come from this shared Vector on
        // each call, with no copy kept.
        final Vector entries = SettingsStore.getInstance().getListEntries();
        // No cell is editable: AbstractTableModel's default.
        this.model = new AbstractTableModel() {
            public int getRowCount() {
                return entries.size();
            }

            public int getColumnCount() {
                return COLUMNS.length;
            }

            public String getColumnName(int column) {
                return COLUMNS[column];
            }

            public Object getValueAt(int row, int column) {
                return cellText((ListEntry)entries.get(row), column);
            }
        };
        this.view = new ViewContext(this.model);
        this.view.table.addMouseListener(new ClientPanelTableReleaseListener(this));
        this.view.table.getTableHeader().addMouseListener(new ClientPanelHeaderReleaseListener(this));
        this.addressLabel = new JLabel();
        this.addressLabel.addMouseListener(new ClientPanelAddressReleaseListener(this));
        this.secondaryBox = new JCheckBox("Use secondary address");
        this.secondaryBox.addItemListener(new ClientPanelItemListener(this));
        JButton settingsButton = new JButton("Settings...");
        settingsButton.addActionListener(new ClientPanelActionListener(this));
        JPanel controls = new JPanel();
        controls.add(this.addressLabel);
        controls.add(this.secondaryBox);
        controls.add(settingsButton);
        this.add(this.view, BorderLayout.CENTER);
        this.add(controls, BorderLayout.SOUTH);
    }

    /**
     * Column 0 gives the label, 1 the primary address and any other column the secondary one,
     * matching the order of COLUMNS.
     */
    private static String cellText(ListEntry entry, int column) {
        return column == 0 ? entry.label : (column == 1 ? entry.state.primary : entry.state.secondary);
    }

    /**
     * The clicked row's entry becomes current through the combo, so that both stay in step.
     */
    static void handleTableMouseRelease(ClientPanel panel, MouseEvent event) {
        // rowAtPoint gives -1 for a click below the last row, which then changes nothing.
        int row = panel.view.table.rowAtPoint(event.getPoint());
        if (row >= 0) {
            panel.frame.entryBox.setSelectedIndex(row);
        }
    }

    /**
     * Sorts the entries in place by the clicked column; the current entry stays current.
     */
    static void handleHeaderMouseRelease(ClientPanel panel, MouseEvent event) {
        // The header reports a view column; converting it to the model index keeps the right sort
        // key after columns are dragged into another order.
        final int column = panel.view.table.convertColumnIndexToModel(panel.view.table.getTableHeader().columnAtPoint(event.getPoint()));
        // Kept as an object, not an index, because the sort moves entries to other rows.
        Object current = panel.frame.entryBox.getSelectedItem();
        Collections.sort(SettingsStore.getInstance().getListEntries(), new Comparator() {
            public int compare(Object first, Object second) {
                // String.valueOf turns a null address into the text "null", so an entry without
                // one sorts as if it held that word.
                return String.valueOf(cellText((ListEntry)first, column)).compareTo(String.valueOf(cellText((ListEntry)second, column)));
            }
        });
        panel.model.fireTableDataChanged();
        panel.frame.entryBox.setSelectedItem(current);
    }

    /**
     * Copies the shown address to the system clipboard.
     */
    static void handleAddressMouseRelease(ClientPanel panel, MouseEvent event) {
        StringSelection selection = new StringSelection(panel.addressLabel.getText());
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, selection);
    }

    static void handleItemStateChange(ClientPanel panel, ItemEvent event) {
        // Rewrites the label for the current entry, so ticking or clearing the box switches
        // between its primary and secondary address at once.
        panel.frame.selectIndex(panel.frame.entryBox.getSelectedIndex());
    }

    /**
     * Opens the modal settings dialog, made once and registered with the frame's translator.
     */
    static void handleAction(ClientPanel panel, ActionEvent event) {
        if (panel.dialog == null) {
            panel.dialog = new JDialog(panel.frame, "Settings", true);
            panel.dialog.getContentPane().add(new ControlPanel(panel.frame, panel.dialog));
            panel.dialog.pack();
            // Registering lets Apply's retranslateAll reach the dialog's texts as well as the
            // frame's.
            panel.frame.translator.register(panel.dialog);
        }

        panel.dialog.setLocationRelativeTo(panel.frame);
        // The dialog is modal, so this call returns only once the dialog is hidden, as OK and
        // Cancel do.
        panel.dialog.setVisible(true);
    }
}
