package alvodor;

import java.util.Vector;

/**
 * One translatable text that ComponentTranslator recorded, with the object it belongs to.
 */
final class TranslationEntry {
    Object target;
    String text;
    String toolTip;
    /**
     * The tab of a JTabbedPane target.
     */
    int index;
    /**
     * The items of a JComboBox target, as collected.
     */
    Vector items;

    TranslationEntry(ComponentTranslator translator) {
    }
}
