/*
 * Checks that ComponentTranslator walks nested containers and swaps English texts for German and
 * back. It covers titled borders, label and button text, tooltips, combo items with their
 * selection kept, table headers and the labels of entries in the shared SettingsStore list.
 * Registered trees are retranslated in bulk, while translate handles an unregistered tree once
 * without storing it. Translator is a shared singleton, so teardown always returns it to English.
 */
package alvodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;

import org.junit.After;
import org.junit.Test;

public class ComponentTranslatorTest {
    @After
    public void backToEnglish() {
        Translator.getInstance().setLanguage("en");
    }

    @Test
    public void registeredTextsFollowTheLanguage() {
        JPanel panel = new JPanel();
        panel.setBorder(BorderFactory.createTitledBorder("Connection"));
        JLabel label = new JLabel("Secondary");
        JButton button = new JButton("Apply");
        button.setToolTipText("Cancel");
        // Combo items are translated too; index 1 is selected so the test can show that the
        // selection survives the swap.
        JComboBox combo = new JComboBox(new String[]{"Settings", "Name"});
        combo.setSelectedIndex(1);
        JTable table = new JTable(new Object[0][0], new String[]{"Primary"});
        JPanel inner = new JPanel();
        inner.add(label);
        inner.add(button);
        inner.add(combo);
        panel.add(inner);
        panel.add(table);
        JPanel outer = new JPanel();
        outer.add(panel);
        // An entry is added to the shared list so that retranslateAll is seen relabelling list
        // entries as well as components.
        Vector entries = SettingsStore.getInstance().getListEntries();
        ListEntry entry = new ListEntry("Command line", new ConnectionState());
        entries.add(entry);
        ComponentTranslator translator = new ComponentTranslator();
        // Registering the outer panel must reach components two levels down, such as the label
        // inside inner.
        translator.register(outer);

        Translator.getInstance().setLanguage("de");
        translator.retranslateAll();
        assertEquals("Verbindung", ((TitledBorder)panel.getBorder()).getTitle());
        assertEquals("Sekundär", label.getText());
        assertEquals("Übernehmen", button.getText());
        assertEquals("Abbrechen", button.getToolTipText());
        assertEquals("Einstellungen", combo.getItemAt(0));
        assertEquals(1, combo.getSelectedIndex());
        assertEquals("Primär", table.getColumnModel().getColumn(0).getHeaderValue());
        assertEquals("Befehlszeile", entry.label);

        Translator.getInstance().setLanguage("en");
        translator.retranslateAll();
        // Removed only after switching back to English, so the entry is relabelled before it
        // leaves the shared list, as the last assertion shows.
        entries.remove(entry);
        assertEquals("Connection", ((TitledBorder)panel.getBorder()).getTitle());
        assertEquals("Secondary", label.getText());
        assertEquals("Apply", button.getText());
        assertEquals("Cancel", button.getToolTipText());
        assertEquals("Primary", table.getColumnModel().getColumn(0).getHeaderValue());
        assertEquals("Settings", combo.getItemAt(0));
        assertEquals("Command line", entry.label);
    }

    @Test
    public void unregisteredContainersTranslateOnTheFlyAndUntranslatableTextsStayAlone() {
        JPanel panel = new JPanel();
        JLabel title = new JLabel("Connection");
        panel.add(title);
        // Empty, blank and punctuation-only texts are put in place before registration.
        String[] untranslatable = new String[]{"", " ", "."};
        JLabel[] labels = new JLabel[untranslatable.length];
        for (int i = 0; i < labels.length; ++i) {
            labels[i] = new JLabel(untranslatable[i]);
            panel.add(labels[i]);
        }
        ComponentTranslator translator = new ComponentTranslator();
        translator.register(panel);
        // Texts are replaced after registration. The assertions below show that retranslateAll
        // does not write the registered blank or punctuation texts back over them.
        for (int i = 0; i < labels.length; ++i) {
            labels[i].setText("Name");
        }
        JPanel other = new JPanel();
        JLabel otherLabel = new JLabel("Settings");
        other.add(otherLabel);

        Translator.getInstance().setLanguage("de");
        translator.retranslateAll();
        translator.translate(other);
        assertEquals("Verbindung", title.getText());
        for (int i = 0; i < labels.length; ++i) {
            assertEquals("Name", labels[i].getText());
        }
        assertEquals("Einstellungen", otherLabel.getText());
        assertFalse(translator.entriesByContainer.containsKey(other));
    }
}
