/*
 * Records the visible texts of an AWT/Swing container tree and replaces them with translations
 * from Translator. collect walks the tree and stores, for each text, a TranslationEntry with its
 * target and the text it had at scan time. register keeps that list per container, translate
 * applies a stored list or a fresh scan, and retranslateAll reapplies every stored list. Because
 * entries keep the scanned text, translating again starts from that text rather than from the
 * previous translation. Frame and dialog titles, labels, button texts and tooltips, combo items,
 * table headers, tab titles and titled borders are covered.
 */
package alvodor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ItemListener;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public final class ComponentTranslator {
    /**
     * Container to its Vector of entries; the linked map keeps registration order for
     * retranslateAll, and registering a container again replaces its list.
     */
    Map entriesByContainer = new LinkedHashMap();

    // Walks the container tree and records every text that can be translated.
    private void collect(Container container, Vector entries) {
        // An exception ends the scan of this container but keeps the entries already added; nested
        // containers have their own try, so a failure there only cuts off that subtree.
        try {
            String title = null;
            TranslationEntry entry;
            if (container instanceof Frame) {
                title = ((Frame)container).getTitle();
            }

            if (container instanceof Dialog) {
                title = ((Dialog)container).getTitle();
            }

            if (title != null) {
                entry = new TranslationEntry(this);
                entry.target = container;
                entry.text = title;
                entries.add(entry);
            }

            Component[] components = container.getComponents();
            // A JMenu's items come from getMenuComponents. A JMenu found as a child falls into the
            // AbstractButton branch below and is not descended into, so its items are read only
            // when the menu itself is passed in.
            if (container instanceof JMenu) {
                JMenu menu = (JMenu)container;
                components = menu.getMenuComponents();
            }

            for(int i = 0; i < components.length; ++i) {
                // Labels, buttons, combo boxes and tables are not descended into; only tabbed
                // panes, panels, scroll panes and other plain containers are.
                if (components[i] instanceof JLabel) {
                    entry = new TranslationEntry(this);
                    entry.target = components[i];
                    entry.text = ((JLabel)components[i]).getText();
                    entries.add(entry);
                } else if (components[i] instanceof AbstractButton) {
                    entry = new TranslationEntry(this);
                    entry.target = components[i];
                    entry.text = ((AbstractButton)components[i]).getText();
                    entry.toolTip = ((AbstractButton)components[i]).getToolTipText();
                    entries.add(entry);
                } else if (components[i] instanceof JComboBox) {
                    entry = new TranslationEntry(this);
                    entry.target = components[i];
                    // Combo entries are recognised by their target, not by this text; the items
                    // copied here are what later translations start from.
                    entry.text = "combo";
                    entry.items = new Vector();
                    for(int j = 0; j < ((JComboBox)components[i]).getItemCount(); ++j) {
                        entry.items.add(((JComboBox)components[i]).getItemAt(j));
                    }
                    entries.add(entry);
                } else if (components[i] instanceof JTable) {
                    JTable table = (JTable)components[i];
                    TableColumnModel columnModel = table.getColumnModel();
                    int columnCount = columnModel.getColumnCount();

                    for(int column = 0; column < columnCount; ++column) {
                        TableColumn tableColumn = columnModel.getColumn(column);
                        entry = new TranslationEntry(this);
                        // One entry per column, aimed at the TableColumn; a header that isn't a
                        // String leaves the text null, and applyTranslations then skips the entry.
                        entry.target = tableColumn;
                        Object headerValue = tableColumn.getHeaderValue();
                        if (headerValue instanceof String) {
                            entry.text = (String)headerValue;
                        }

                        entries.add(entry);
                    }
                } else if (components[i] instanceof JTabbedPane) {
                    JTabbedPane pane = (JTabbedPane)components[i];
                    int tabCount = pane.getTabCount();

                    for(int tab = 0; tab < tabCount; ++tab) {
                        entry = new TranslationEntry(this);
                        // All tab entries share the pane as target and are told apart by index.
                        entry.target = pane;
                        entry.text = pane.getTitleAt(tab);
                        entry.index = tab;
                        entries.add(entry);
                    }

                    this.collect((Container)components[i], entries);
                } else if (components[i] instanceof JPanel || components[i] instanceof JScrollPane) {
                    Border border = null;
                    if (components[i] instanceof JPanel) {
                        border = ((JPanel)components[i]).getBorder();
                    } else if (components[i] instanceof JScrollPane) {
                        border = ((JScrollPane)components[i]).getBorder();
                    }

                    if (border instanceof TitledBorder) {
                        entry = new TranslationEntry(this);
                        // The border is the target, since the title is stored on the border and
                        // not on the panel.
                        entry.target = border;
                        entry.text = ((TitledBorder)border).getTitle();
                        entries.add(entry);
                    }

                    this.collect((Container)components[i], entries);
                } else if (components[i] instanceof Container) {
                    this.collect((Container)components[i], entries);
                }
            }
        } catch (Exception e) {
            System.out.println(e);
        }

    }

    /**
     * Texts present at this call become the source texts that every later translate and
     * retranslateAll starts from.
     */
    public final void register(Container container) {
        Vector entries = new Vector();
        this.collect(container, entries);
        this.entriesByContainer.put(container, entries);
    }

    /**
     * A container that was never registered is rescanned on every call, and the result is not
     * stored.
     */
    public final void translate(Container container) {
        Vector entries;
        if ((entries = (Vector)this.entriesByContainer.get(container)) == null) {
            entries = new Vector();
            this.collect(container, entries);
        }

        this.applyTranslations(entries);
    }

    /**
     * Rejects null, empty, a lone space and a lone period, so such texts keep their current value.
     */
    private static boolean isTranslatable(String text) {
        return text != null && !text.equals("") && !text.equals(" ") && !text.equals(".");
    }

    private void applyTranslations(Vector entries) {
        // Any exception stops the rest of the list without a message.
        try {
            int size = entries.size();

            for(int i = 0; i < size; ++i) {
                TranslationEntry entry = (TranslationEntry)entries.get(i);
                if (entry.target instanceof JComboBox) {
                    JComboBox comboBox = (JComboBox)entry.target;
                    int itemCount = comboBox.getItemCount();
                    ItemListener[] itemListeners = comboBox.getItemListeners();
                    int selectedIndex = comboBox.getSelectedIndex();

                    // listeners are detached so replacing the items fires no events
                    int j;
                    for(j = 0; j < itemListeners.length; ++j) {
                        comboBox.removeItemListener(itemListeners[j]);
                    }

                    for(j = 0; j < itemCount; ++j) {
                        // The item recorded at collection time is translated, not the previous
                        // translation. Items added later have no record and are taken as they are.
                        Object item = j < entry.items.size() ? entry.items.get(j) : comboBox.getItemAt(j);
                        if (item instanceof String) {
                            String translated = Translator.getInstance().translate((String)item);
                            comboBox.removeItemAt(j);
                            comboBox.insertItemAt(translated, j);
                        }
                    }

                    // Removing and reinserting items can move the selection, so the earlier index
                    // is restored while the item listeners are still detached; they are then added
                    // back in their original order.
                    comboBox.setSelectedIndex(selectedIndex);

                    for(j = 0; j < itemListeners.length; ++j) {
                        comboBox.addItemListener(itemListeners[j]);
                    }
                } else {
                    // Example: a button recorded with text "" and tooltip "Save" gets a null text
                    // but a translated tooltip, so translatable becomes true, setText is skipped
                    // because the text is null, and only the tooltip is set. A button recorded
                    // with a null tooltip gets its tooltip set to null.
                    boolean translatable = isTranslatable(entry.text);
                    String text = translatable ? Translator.getInstance().translate(entry.text) : null;
                    String toolTip;
                    if (!isTranslatable(entry.toolTip)) {
                        toolTip = null;
                    } else {
                        toolTip = Translator.getInstance().translate(entry.toolTip);
                        translatable = true;
                    }
                    if (translatable) {
                        if (entry.target instanceof JLabel) {
                            ((JLabel)entry.target).setText(text);
                        } else if (entry.target instanceof AbstractButton) {
                            if (text != null) {
                                ((AbstractButton)entry.target).setText(text);
                            }

                            ((AbstractButton)entry.target).setToolTipText(toolTip);
                        } else if (entry.target instanceof JTabbedPane) {
                            ((JTabbedPane)entry.target).setTitleAt(entry.index, text);
                        } else if (entry.target instanceof TitledBorder) {
                            ((TitledBorder)entry.target).setTitle(text);
                        } else if (entry.target instanceof TableColumn) {
                            Object headerValue;
                            // The header is replaced only while it is still a String; any other
                            // value is set back unchanged.
                            if ((headerValue = ((TableColumn)entry.target).getHeaderValue()) instanceof String) {
                                headerValue = text;
                            }

                            ((TableColumn)entry.target).setHeaderValue(headerValue);
                        } else if (entry.target instanceof Frame) {
                            ((Frame)entry.target).setTitle(text);
                        } else if (entry.target instanceof Dialog) {
                            ((Dialog)entry.target).setTitle(text);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Re-applies every registered list and repaints each container. List entry labels are then
     * set to the translation of the label each entry was made with.
     */
    public final void retranslateAll() {
        // Containers are visited in registration order, and each is repainted after its texts are
        // set.
        for (Map.Entry entry : (Set<Map.Entry>) this.entriesByContainer.entrySet()) {
            Object key = entry.getKey();
            this.applyTranslations((Vector)entry.getValue());
            ((Container)key).repaint();
        }

        Vector listEntries = SettingsStore.getInstance().getListEntries();
        int count = listEntries.size();

        for(int i = 0; i < count; ++i) {
            ListEntry listEntry = (ListEntry)listEntries.get(i);
            listEntry.label = Translator.getInstance().translate(listEntry.text);
        }

    }
}
