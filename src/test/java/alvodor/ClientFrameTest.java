/*
 * Drives the real client window on the Swing event thread and checks that the combo box, table and
 * address label stay in step as the user picks entries, sorts, copies and changes settings. Each
 * test builds a fresh window from a ConnectionState holding two addresses, then reads the static
 * ClientFrame.frame. Teardown closes it, resets the shared language to English and strips this
 * state's entries from the shared SettingsStore list, so the next test starts from the same list.
 * Buttons are found by their visible text, so lookups must use the labels of whatever language is
 * active at that moment.
 */
package alvodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Runs the window on a display (Xvfb in the build). */
public class ClientFrameTest {
    /**
     * Passed to startup and compared by identity in teardown, so only the list entries built from
     * this test's state are removed.
     */
    private ConnectionState state = new ConnectionState();
    private ClientFrame frame;

    @Before
    public void start() throws Exception {
        this.state.primary = "192.0.2.1";
        this.state.secondary = "192.0.2.2";
        // invokeAndWait returns only after startup has run on the event thread, so
        // ClientFrame.frame is already set when it is read on the next line.
        SwingUtilities.invokeAndWait(new StartupRunnable(this.state));
        this.frame = ClientFrame.frame;
    }

    @After
    public void stop() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            ClientFrame.cleanup();
            Translator.getInstance().setLanguage("en");
            // removeIf compares by reference, so entries that point at other states stay in the
            // shared list.
            SettingsStore.getInstance().getListEntries().removeIf(entry -> ((ListEntry)entry).state == this.state);
        });
    }

    /**
     * Polls up to 100 times at 50 ms intervals, about 5 seconds in all, and returns quietly on
     * timeout, so callers assert the condition themselves afterwards.
     */
    private static void waitUntil(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); ++i) {
            Thread.sleep(50L);
        }
    }

    /**
     * Depth-first search that returns the first button whose text matches exactly, or null when
     * none does; click would then fail on the event thread.
     */
    private static AbstractButton button(Container container, String text) {
        for (Component component : container.getComponents()) {
            AbstractButton found = component instanceof AbstractButton && text.equals(((AbstractButton)component).getText())
                    ? (AbstractButton)component : (component instanceof Container ? button((Container)component, text) : null);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void click(Container container, String text) throws Exception {
        SwingUtilities.invokeAndWait(() -> button(container, text).doClick());
    }

    /**
     * Sends only a release, with no press, 2 pixels inside the area's top-left corner. An empty
     * Rectangle therefore gives the point (2, 2).
     */
    private static void release(Component component, Rectangle area) throws Exception {
        SwingUtilities.invokeAndWait(() -> component.dispatchEvent(
                new MouseEvent(component, MouseEvent.MOUSE_RELEASED, 0L, 0, area.x + 2, area.y + 2, 1, false, MouseEvent.BUTTON1)));
    }

    private ListEntry entry(int index) {
        return (ListEntry)SettingsStore.getInstance().getListEntries().get(index);
    }

    /**
     * Entry 0 is the command-line entry built from this test's state, and it starts out selected
     * in the combo, the table and the address label.
     */
    @Test
    public void startsWithTheCommandLineAddressesFirst() {
        assertTrue(this.frame.isShowing());
        assertEquals("Command line", entry(0).label);
        assertSame(this.state, entry(0).state);
        assertEquals(0, this.frame.entryBox.getSelectedIndex());
        assertEquals(0, this.frame.panel.view.table.getSelectedRow());
        assertEquals("192.0.2.1", this.frame.panel.addressLabel.getText());
    }

    @Test
    public void comboRowSecondaryAndSortChooseTheTarget() throws Exception {
        ClientPanel panel = this.frame.panel;
        JTable table = panel.view.table;
        // Changing the combo index alone moves the table selection and the label to entry 1.
        SwingUtilities.invokeAndWait(() -> this.frame.entryBox.setSelectedIndex(1));
        assertEquals(1, table.getSelectedRow());
        assertEquals(entry(1).state.primary, panel.addressLabel.getText());

        // A release on row 2 selects entry 2, and the secondary checkbox then switches the label
        // to that entry's secondary address.
        release(table, table.getCellRect(2, 0, true));
        click(panel, "Use secondary address");
        ListEntry chosen = entry(2);
        assertSame(chosen, this.frame.entryBox.getSelectedItem());
        assertEquals(2, table.getSelectedRow());
        assertEquals(chosen.state.secondary, panel.addressLabel.getText());

        // A release on column 1's header sorts the shared list by primary address in ascending
        // order, which puts the command-line entry at index 2. The chosen entry keeps its
        // selection and secondary address at its new index.
        release(table.getTableHeader(), table.getTableHeader().getHeaderRect(1));
        assertTrue(entry(0).state.primary.compareTo(entry(1).state.primary) < 0);
        assertEquals("192.0.2.1", entry(2).state.primary);
        int index = SettingsStore.getInstance().getListEntries().indexOf(chosen);
        assertEquals(index, this.frame.entryBox.getSelectedIndex());
        assertEquals(index, table.getSelectedRow());
        assertEquals(chosen.state.secondary, panel.addressLabel.getText());
    }

    @Test
    public void clickOnTheAddressCopiesIt() throws Exception {
        // The copy is triggered by the release itself, so any area inside the label will do.
        release(this.frame.panel.addressLabel, new Rectangle());
        assertEquals("192.0.2.1", Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
    }

    /**
     * invokeLater keeps the test thread free while the click runs, and the loop then waits until
     * the frame's first owned window is showing.
     */
    private JDialog openSettings(String text) throws Exception {
        SwingUtilities.invokeLater(() -> button(this.frame, text).doClick());
        waitUntil(() -> this.frame.getOwnedWindows().length > 0 && this.frame.getOwnedWindows()[0].isShowing());
        assertTrue(this.frame.getOwnedWindows()[0].isShowing());
        return (JDialog)this.frame.getOwnedWindows()[0];
    }

    private String border() {
        return ((TitledBorder)this.frame.panel.getBorder()).getTitle();
    }

    @Test
    public void settingsDialogAppliesLanguageAndStayOnTop() throws Exception {
        // Apply switches the whole window to German but keeps the dialog open. Cancel closes it
        // without applying the Spanish choice. Reopening with the German label returns the same
        // dialog, where Spanish is still picked, so OK then applies Spanish together with
        // stay-on-top.
        JDialog dialog = this.openSettings("Settings...");
        click(dialog, "Deutsch");
        click(dialog, "Apply");
        assertTrue(dialog.isShowing());
        assertEquals("Verbindung", border());
        assertEquals("Primär", this.frame.panel.view.table.getColumnModel().getColumn(1).getHeaderValue());
        assertEquals("Sekundäre Adresse verwenden", this.frame.panel.secondaryBox.getText());
        assertEquals("Befehlszeile", entry(0).label);
        assertEquals("Einstellungen", dialog.getTitle());
        assertEquals("192.0.2.1", this.frame.panel.addressLabel.getText());

        click(dialog, "Español");
        click(dialog, "Abbrechen");
        assertFalse(dialog.isShowing());
        assertEquals("Verbindung", border());

        assertSame(dialog, this.openSettings("Einstellungen..."));
        click(dialog, "Immer im Vordergrund");
        click(dialog, "OK");
        assertFalse(dialog.isShowing());
        assertEquals("Conexión", border());
        assertTrue(this.frame.isAlwaysOnTop());
    }

    /**
     * Focuses the table, sends a Tab press with the given modifiers and waits until focus leaves
     * the table. On timeout the current owner is returned anyway.
     */
    private Component pressTab(int modifiers) throws Exception {
        JTable table = this.frame.panel.view.table;
        KeyboardFocusManager focus = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        SwingUtilities.invokeAndWait(() -> table.requestFocusInWindow());
        waitUntil(() -> focus.getFocusOwner() == table);
        SwingUtilities.invokeAndWait(() -> table.dispatchEvent(
                new KeyEvent(table, KeyEvent.KEY_PRESSED, 0L, modifiers, KeyEvent.VK_TAB, '\t')));
        waitUntil(() -> focus.getFocusOwner() != table && focus.getFocusOwner() != null);
        return focus.getFocusOwner();
    }

    @Test
    public void tabAndShiftTabLeaveTheTable() throws Exception {
        // Tab moves forward to the secondary checkbox and Shift+Tab moves back to the combo, so
        // the table does not keep Tab for moving between cells.
        assertSame(this.frame.panel.secondaryBox, this.pressTab(0));
        assertSame(this.frame.entryBox, this.pressTab(InputEvent.SHIFT_DOWN_MASK));
    }
}
