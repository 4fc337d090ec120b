package alvodor;

import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;

import javax.swing.JComboBox;
import javax.swing.JFrame;

/**
 * The client's window: the entries at the top, the Connection panel below them.
 */
final class ClientFrame extends JFrame {
    static ClientFrame frame;
    JComboBox entryBox;
    ClientPanel panel;
    ComponentTranslator translator;

    ClientFrame() {
        super("Client");
        this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        this.entryBox = new JComboBox(SettingsStore.getInstance().getListEntries());
        this.entryBox.addActionListener(new ComboSelectionListener(this));
        this.panel = new ClientPanel(this);
        this.getContentPane().add(this.entryBox, BorderLayout.NORTH);
        this.getContentPane().add(this.panel, BorderLayout.CENTER);
        this.pack();
        // Registered before an entry is selected, so the address label is not recorded as a text.
        this.translator = new ComponentTranslator();
        this.translator.register(this);
        this.entryBox.setSelectedIndex(0);
    }

    /**
     * The entry becomes the current one: its row is selected and the label shows its address, the
     * secondary one when "Use secondary address" is ticked.
     */
    final void selectIndex(int index) {
        ListEntry entry = (ListEntry)this.entryBox.getItemAt(index);
        this.panel.view.table.setRowSelectionInterval(index, index);
        this.panel.addressLabel.setText(this.panel.secondaryBox.isSelected() ? entry.state.secondary : entry.state.primary);
    }

    /**
     * Opens the window with the first entry selected. Returns false when no window can be shown.
     */
    static boolean startDefault() {
        if (GraphicsEnvironment.isHeadless()) {
            return false;
        }

        frame = new ClientFrame();
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
        return true;
    }

    /**
     * Puts the command line's addresses first in the entries, then opens the window.
     */
    static boolean startWith(ConnectionState state) {
        SettingsStore.getInstance().getListEntries().insertElementAt(new ListEntry("Command line", state), 0);
        return startDefault();
    }

    static void cleanup() {
        if (frame != null) {
            frame.dispose();
        }
    }
}
