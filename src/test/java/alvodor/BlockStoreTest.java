/*
 * Checks CacheStore, MemoryCache and RangeMap through their calls on a layout of 4-byte blocks,
 * two to a group, with blocks 0 and 1 held in layout memory.
 */
package alvodor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class BlockStoreTest {
    /** Blocks of 4 bytes, 2 to a group; blocks 0 and 1 are held by the layout. */
    private static CacheLayout layout() {
        return new CacheLayout(new CacheGeometry(4, 2), 2);
    }

    private static byte[] bytes(int value) {
        return new byte[]{(byte)value, (byte)value, (byte)value, (byte)value};
    }

    @Test
    public void cacheStoreKeepsGroupsAndWritesInTempFiles() {
        // Lists the working directory before open, so the files open creates can be found; two are
        // expected, and close must delete them.
        List before = Arrays.asList(new File(".").list());
        CacheStore store = new CacheStore();
        assertEquals(0L, store.open(layout(), "disk", 3));
        List made = new ArrayList();
        for (String name : new File(".").list()) {
            if (!before.contains(name)) {
                made.add(new File(name));
            }
        }
        assertEquals(2, made.size());

        // Blocks 2 and 3 fall in group 0, since (2-2)/2 and (3-2)/2 are 0, and block 4 falls in
        // group 1.
        store.readBlock(2);
        store.writeBlock(2, bytes(1), 0);
        store.readBlock(3);
        store.writeBlock(3, bytes(2), 0);
        store.readBlock(4);
        store.writeBlock(4, bytes(3), 0);
        assertArrayEquals(bytes(1), store.readBlock(2));
        assertArrayEquals(bytes(2), store.readBlock(3));
        assertArrayEquals(bytes(3), store.readBlock(4));

        assertFalse(store.hasPendingWrites());
        // Block 6 is written twice in a row; readWritten is expected to give the later bytes(8).
        store.writeToDisk(6, bytes(7), 0);
        store.writeToDisk(6, bytes(8), 0);
        assertTrue(store.hasPendingWrites());
        // isCached takes a group: block 6 lies in group (6-2)/2 = 2, which is expected cached,
        // while group 3 is not.
        assertTrue(store.isCached(2));
        assertFalse(store.isCached(3));
        assertArrayEquals(bytes(8), store.readWritten(6));
        assertArrayEquals(bytes(2), store.readWritten(3));
        store.setReadOnly(true);
        assertNull(store.readWritten(6));

        store.close();
        for (Object file : made) {
            assertFalse(((File)file).exists());
        }
    }

    @Test
    public void memoryCacheReadsBackWrittenBlocksOnly() {
        MemoryCache cache = new MemoryCache();
        cache.open(layout(), "disk", 0);
        cache.writeBlock(5, bytes(4), 0);
        assertArrayEquals(bytes(4), cache.readWritten(5));
        assertNull(cache.readWritten(4));
        cache.close();
    }

    @Test
    public void heldBlocksReadFromTheLayoutAndUntouchedGroupedOnesAreNull() {
        CacheStore store = new CacheStore();
        store.open(layout(), "disk", 0);
        // Block 1 is below the two held blocks, so it goes to layout memory; block 0 reads as
        // zeros from that fresh array, and block 9, in untouched group 3, gives null.
        store.writeDirect(1, bytes(5), 0);
        assertArrayEquals(bytes(5), store.readBlock(1));
        assertArrayEquals(bytes(0), store.readWritten(0));
        assertNull(store.readWritten(9));
        store.close();
    }

    @Test
    public void rangeMapKeepsKeysSorted() {
        RangeMap map = new RangeMap();
        // Keys arrive out of order and end as 10, 30, 50; add(30) keeps value 3, put(10, 2)
        // replaces 1, and absent 20 gives -(1) - 1 = -2.
        map.put(50, 5);
        map.put(10, 1);
        map.put(30, 3);
        map.add(30);
        map.put(10, 2);
        assertEquals(3, map.size());
        assertEquals(0, map.indexOf(10));
        assertEquals(2, map.valueAt(map.indexOf(10)));
        assertEquals(3, map.valueAt(map.indexOf(30)));
        assertEquals(2, map.indexOf(50));
        assertTrue(map.indexOf(20) < 0);
    }

    @Test
    public void groupFirstReadAfterAnotherGroupReadsZeros() {
        CacheStore store = new CacheStore();
        store.open(layout(), "disk", 3);
        store.readBlock(2);
        store.writeBlock(2, bytes(1), 0);
        // Block 4 of group 1 is read but never written, so after group 0 is read again it is
        // expected to read as zeros.
        store.readBlock(4);
        store.readBlock(2);
        assertArrayEquals(bytes(0), store.readBlock(4));
        store.close();
    }
}
