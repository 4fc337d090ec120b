package alvodor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;
import java.util.Vector;

/**
 * Holds the entries list of settings.properties.
 */
public final class SettingsStore {
    private static SettingsStore instance = new SettingsStore();
    private Vector listEntries;

    public static SettingsStore getInstance() {
        return instance;
    }

    /**
     * Reads the entries once, from settings.properties in the working directory or else from the
     * shipped one: entry.N.label, entry.N.primary and entry.N.secondary for N = 1, 2, ... up to the
     * first missing label. Callers share the returned Vector.
     */
    public final synchronized Vector getListEntries() {
        if (this.listEntries == null) {
            this.listEntries = new Vector();
            Properties settings = new Properties();
            File file = new File("settings.properties");
            try {
                InputStream stream = file.exists() ? new FileInputStream(file) : SettingsStore.class.getResourceAsStream("settings.properties");
                settings.load(new InputStreamReader(stream, "UTF-8"));
                stream.close();
            } catch (IOException e) {
                System.out.println(e);
            }

            for (int n = 1; settings.getProperty("entry." + n + ".label") != null; ++n) {
                ConnectionState state = new ConnectionState();
                state.primary = settings.getProperty("entry." + n + ".primary");
                state.secondary = settings.getProperty("entry." + n + ".secondary");
                this.listEntries.add(new ListEntry(settings.getProperty("entry." + n + ".label"), state));
            }
        }

        return this.listEntries;
    }
}
