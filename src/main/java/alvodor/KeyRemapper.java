/*
 * Rewrites a KeyEvent's key code, and sometimes its character, in place and returns a flag taken
 * from the matched table row. Numeric keypad navigation keys first get their numpad key codes.
 * Then Japanese and UK English locales search their row-pair table, Japanese and Korean each set a
 * fixed code for one special case, and other locales get no further change. The result is 0
 * whenever no row matches.
 */
package alvodor;

import java.awt.event.KeyEvent;
import java.util.Locale;

public final class KeyRemapper {
    // Rows come in pairs: a key to match, followed by its replacement.
    private static int[][] japaneseMap = new int[][]{{243, 32, 32, 32, 1, 1}, {192, 96, 126, 63, 1, 1}, {244, 32, 32, 32, 1, 1}, {192, 96, 126, 63, 1, 1}, {91, 32, 32, 32, 1, 0}, {93, 32, 32, 32, 1, 0}, {93, 32, 32, 32, 1, 0}, {92, 32, 32, 32, 1, 0}, {92, 32, 32, 32, 1, 0}, {18182, 32, 32, 32, 1, 0}};
    private static int[][] ukMap = new int[][]{{520, 35, 126, 32, 1, 0}, {92, 92, 124, 63, 1, 0}, {92, 92, 124, 32, 1, 0}, {18184, 63, 63, 32, 1, 0}};

    public static int remapKey(KeyEvent event, Locale locale) {
        int[][] table = null;
        String language = locale.getLanguage();
        String country = locale.getCountry();
        int keyCode = event.getKeyCode();
        // keys on the numeric keypad are mapped to their numpad key codes
        if (event.getKeyLocation() == KeyEvent.KEY_LOCATION_NUMPAD) {
            switch(keyCode) {
                case KeyEvent.VK_CLEAR:
                case KeyEvent.VK_BEGIN:
                    event.setKeyCode(KeyEvent.VK_NUMPAD5);
                    break;
                case KeyEvent.VK_PAGE_UP:
                    event.setKeyCode(KeyEvent.VK_NUMPAD9);
                    break;
                case KeyEvent.VK_PAGE_DOWN:
                    event.setKeyCode(KeyEvent.VK_NUMPAD3);
                    break;
                case KeyEvent.VK_END:
                    event.setKeyCode(KeyEvent.VK_NUMPAD1);
                    break;
                case KeyEvent.VK_HOME:
                    event.setKeyCode(KeyEvent.VK_NUMPAD7);
                    break;
                case KeyEvent.VK_LEFT:
                    event.setKeyCode(KeyEvent.VK_NUMPAD4);
                    break;
                case KeyEvent.VK_UP:
                    event.setKeyCode(KeyEvent.VK_NUMPAD8);
                    break;
                case KeyEvent.VK_RIGHT:
                    event.setKeyCode(KeyEvent.VK_NUMPAD6);
                    break;
                case KeyEvent.VK_DOWN:
                    event.setKeyCode(KeyEvent.VK_NUMPAD2);
                    break;
                case KeyEvent.VK_DELETE:
                    event.setKeyCode(KeyEvent.VK_DECIMAL);
                    break;
                case KeyEvent.VK_INSERT:
                    event.setKeyCode(KeyEvent.VK_NUMPAD0);
                    break;
                default:
                    break;
            }
        }

        if (language.equals("ja")) {
            table = japaneseMap;
            // This key with either character gets a fixed code and skips the table, so 0 is
            // returned.
            if (event.getKeyCode() == KeyEvent.VK_BACK_SLASH && (event.getKeyChar() == '_' || event.getKeyChar() == '\uff9b')) {
                event.setKeyCode(18193);
                table = null;
            }
        } else if (country.equals("GB") && language.equals("en")) {
            table = ukMap;
        } else if (language.equals("ko")) {
            // A key with neither a code nor a character gets a fixed code; Korean never uses a
            // table.
            if (event.getKeyCode() == KeyEvent.VK_UNDEFINED && event.getKeyChar() == KeyEvent.CHAR_UNDEFINED) {
                event.setKeyCode(18194);
            }

            table = null;
        }

        int result = 0;
        if (table != null) {
            int code = event.getKeyCode();
            char keyChar = event.getKeyChar();

            // Only even rows are tested and the first match wins. Example: in ukMap key code 520
            // matches row 0, so the event gets code 92 and character 92 from row 1 and 0 is
            // returned; in japaneseMap code 243 gives code 192, character 96 and returns 1.
            for(int row = 0; row < table.length; row += 2) {
                if (code != 0) {
                    if (code == table[row][0]) {
                        event.setKeyCode(table[row + 1][0]);
                        event.setKeyChar((char)table[row + 1][1]);
                        result = table[row + 1][5];
                        break;
                    }
                } else if (0 == table[row][0] && (keyChar == table[row][1] || keyChar == table[row][2] || keyChar == table[row][3])) {
                    event.setKeyCode(table[row + 1][0]);
                    event.setKeyChar((char)table[row + 1][1]);
                    result = table[row + 1][5];
                    break;
                }
            }
        }

        return result;
    }
}
