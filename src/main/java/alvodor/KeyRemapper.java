package alvodor;

import java.awt.event.KeyEvent;
import java.util.Locale;

/**
 * Adjusts key events in place for the numeric keypad and for some locale layouts. Returns a
 * per-mapping result value.
 */
public final class KeyRemapper {
    // Rows come in pairs: a key to match, followed by its replacement.
    private static int[][] japaneseMap = new int[][]{{243, 32, 32, 32, 1, 1}, {192, 96, 126, 63, 1, 1}, {244, 32, 32, 32, 1, 1}, {192, 96, 126, 63, 1, 1}, {91, 32, 32, 32, 1, 0}, {93, 32, 32, 32, 1, 0}, {93, 32, 32, 32, 1, 0}, {92, 32, 32, 32, 1, 0}, {92, 32, 32, 32, 1, 0}, {18182, 32, 32, 32, 1, 0}};
    /**
     * Match rows use column 0 as the key code and columns 1 to 3 as alternative chars. Replacement
     * rows give the new code (0), char (1) and the result (5). Tables need an even row count.
     */
    private static int[][] ukMap = new int[][]{{520, 35, 126, 32, 1, 0}, {92, 92, 124, 63, 1, 0}, {92, 92, 124, 32, 1, 0}, {18184, 63, 63, 32, 1, 0}};

    /**
     * The numpad step runs for every locale before the locale tables. Returns 0 unless a table row
     * matches.
     */
    public static int remapKey(KeyEvent event, Locale locale) {
        int[][] table = (int[][])null;
        String language = locale.getLanguage();
        String country = locale.getCountry();
        int keyCode = event.getKeyCode();
        // keys on the numeric keypad are mapped to their numpad key codes
        if (event.getKeyLocation() == 4) {
            switch(keyCode) {
                case 12:
                case 65368:
                    event.setKeyCode(101);
                    break;
                case 33:
                    event.setKeyCode(105);
                    break;
                case 34:
                    event.setKeyCode(99);
                    break;
                case 35:
                    event.setKeyCode(97);
                    break;
                case 36:
                    event.setKeyCode(103);
                    break;
                case 37:
                    event.setKeyCode(100);
                    break;
                case 38:
                    event.setKeyCode(104);
                    break;
                case 39:
                    event.setKeyCode(102);
                    break;
                case 40:
                    event.setKeyCode(98);
                    break;
                case 127:
                    event.setKeyCode(110);
                    break;
                case 155:
                    event.setKeyCode(96);
                    break;
                default:
                    break;
            }
        }

        if (language.equals("ja")) {
            table = japaneseMap;
            // This case sets the code directly and drops the table, so no table lookup follows and
            // the result stays 0.
            if (event.getKeyCode() == 92 && (event.getKeyChar() == '_' || event.getKeyChar() == '\uff9b')) {
                event.setKeyCode(18193);
                table = (int[][])null;
            }
        } else if (country.equals("GB") && language.equals("en")) {
            table = ukMap;
        } else if (language.equals("ko")) {
            // Only fires for a key code of 0 with KeyEvent.CHAR_UNDEFINED. No table is used for
            // this language.
            if (event.getKeyCode() == 0 && event.getKeyChar() == '\uffff') {
                event.setKeyCode(18194);
            }

            table = (int[][])null;
        }

        int result = 0;
        if (table != null) {
            int code = event.getKeyCode();
            char keyChar = event.getKeyChar();

            // Steps two rows at a time, and the first matching row wins.
            for(int row = 0; row < table.length; row += 2) {
                // A non-zero code matches on code alone. Only code 0 falls back to matching the
                // char against rows whose column 0 is 0.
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
