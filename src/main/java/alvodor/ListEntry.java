package alvodor;

/**
 * A named connection target of the entries list.
 */
final class ListEntry {
    String label;
    /**
     * The label as given, which retranslateAll translates.
     */
    String text;
    ConnectionState state;

    ListEntry(String label, ConnectionState state) {
        this.label = label;
        this.text = label;
        this.state = state;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
