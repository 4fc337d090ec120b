package alvodor;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * Translates English texts into the current language.
 */
public final class Translator {
    private static Translator instance = new Translator();
    private Properties messages = new Properties();

    public static Translator getInstance() {
        return instance;
    }

    /**
     * Loads messages_<code>.properties (UTF-8, keyed by the English text). A code without a file,
     * such as en, leaves no translations.
     */
    public final void setLanguage(String code) {
        Properties messages = new Properties();
        InputStream stream = Translator.class.getResourceAsStream("messages_" + code + ".properties");
        if (stream != null) {
            try {
                messages.load(new InputStreamReader(stream, "UTF-8"));
                stream.close();
            } catch (IOException e) {
                System.out.println(e);
            }
        }

        this.messages = messages;
    }

    /**
     * Returns the text in the current language, or the text itself where it has no translation.
     */
    public final String translate(String text) {
        return this.messages.getProperty(text, text);
    }
}
