package alvodor;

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

    TranslationEntry(ComponentTranslator translator) {
    }
}
