/*
 * Tests KeyRemapper.remapKey, which rewrites a KeyEvent's code, and sometimes its char, in place
 * based on the key location and the locale, and returns 0 or 1 in these cases. Keypad arrows
 * become numpad digit codes. Locale rows matched by code and char swap both values. Unmatched keys
 * are left unchanged.
 */
package alvodor;

import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;
import java.util.Locale;

import javax.swing.JLabel;

import org.junit.Test;

public class KeyRemapperTest {
    /**
     * Builds a key-press event with no modifiers on a throwaway label, with the location chosen by
     * the caller.
     */
    private static KeyEvent key(int code, char keyChar, int location) {
        return new KeyEvent(new JLabel(), KeyEvent.KEY_PRESSED, 0L, 0, code, keyChar, location);
    }

    @Test
    public void keypadKeysTakeTheirNumpadCodes() {
        // The two events differ only in location, so only the keypad left arrow becomes
        // VK_NUMPAD4.
        KeyEvent left = key(KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED, KeyEvent.KEY_LOCATION_NUMPAD);
        assertEquals(0, KeyRemapper.remapKey(left, Locale.US));
        assertEquals(KeyEvent.VK_NUMPAD4, left.getKeyCode());
        KeyEvent arrow = key(KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED, KeyEvent.KEY_LOCATION_STANDARD);
        KeyRemapper.remapKey(arrow, Locale.US);
        assertEquals(KeyEvent.VK_LEFT, arrow.getKeyCode());
    }

    @Test
    public void localeRowsReplaceCodeAndChar() {
        // This Japanese row is the only case here that returns 1, and it replaces both the code
        // and the char.
        KeyEvent ja = key(243, 'a', KeyEvent.KEY_LOCATION_STANDARD);
        assertEquals(1, KeyRemapper.remapKey(ja, Locale.JAPAN));
        assertEquals(192, ja.getKeyCode());
        assertEquals('`', ja.getKeyChar());

        // Under the UK locale, code 92 with a backslash gets code 18184 and the char '?', and
        // returns 0.
        KeyEvent uk = key(92, '\\', KeyEvent.KEY_LOCATION_STANDARD);
        assertEquals(0, KeyRemapper.remapKey(uk, Locale.UK));
        assertEquals(18184, uk.getKeyCode());
        assertEquals('?', uk.getKeyChar());

        // VK_A with 'a' matches no UK row, so it is left unchanged and returns 0.
        KeyEvent unmatched = key(KeyEvent.VK_A, 'a', KeyEvent.KEY_LOCATION_STANDARD);
        assertEquals(0, KeyRemapper.remapKey(unmatched, Locale.UK));
        assertEquals(KeyEvent.VK_A, unmatched.getKeyCode());
    }

    @Test
    public void japaneseUnderscoreAndKoreanUndefinedKeysGetTheirOwnCodes() {
        // Code 92 with '_' under Japan gets code 18193, which differs from the UK result for the
        // same code.
        KeyEvent underscore = key(92, '_', KeyEvent.KEY_LOCATION_STANDARD);
        assertEquals(0, KeyRemapper.remapKey(underscore, Locale.JAPAN));
        assertEquals(18193, underscore.getKeyCode());

        // A Korean event with code 0 and no defined char gets code 18194.
        KeyEvent ko = key(0, KeyEvent.CHAR_UNDEFINED, KeyEvent.KEY_LOCATION_STANDARD);
        assertEquals(0, KeyRemapper.remapKey(ko, Locale.KOREA));
        assertEquals(18194, ko.getKeyCode());
    }
}
