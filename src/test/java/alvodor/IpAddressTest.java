/*
 * Round-trips IpAddress values through write and read at offset 2 of a 24-byte buffer, expecting
 * 22 bytes each way and the family kept. It checks the text form for IPv4, for IPv6 and for an
 * unknown family.
 */
package alvodor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IpAddressTest {
    private static IpAddress roundTrip(IpAddress address) {
        // 22 bytes written at offset 2 end exactly at the end of the 24-byte buffer.
        byte[] data = new byte[24];
        ByteUtil.fill(data, 0, data.length, 9);
        assertEquals(22, address.write(data, 2));
        IpAddress copy = new IpAddress();
        assertEquals(22, copy.read(data, 2));
        assertEquals(address.family, copy.family);
        return copy;
    }

    @Test
    public void writtenAddressesReadBackWithTheirText() {
        IpAddress v4 = new IpAddress();
        v4.family = 4;
        v4.ipv4Bytes = new byte[]{(byte)192, 0, 2, 1};
        IpAddress copy = roundTrip(v4);
        assertArrayEquals(v4.ipv4Bytes, copy.ipv4Bytes);
        assertEquals("192.0.2.1", copy.toString());

        IpAddress v6 = new IpAddress();
        v6.family = 6;
        // Each 32-bit word prints as two hex groups without leading zeros and without compressing
        // zero runs, for example 0x20010db8 as 2001:db8 and 0xffff as 0:ffff.
        v6.ipv6Words = new int[]{0x20010db8, 0, 0xffff, 0x80000001};
        copy = roundTrip(v6);
        assertArrayEquals(v6.ipv6Words, copy.ipv6Words);
        assertEquals("2001:db8:0:0:0:ffff:8000:1", copy.toString());

        IpAddress other = new IpAddress();
        // Family 9 is neither 4 nor 6; it still takes 22 bytes but reads back with four zero words
        // and empty text.
        other.family = 9;
        copy = roundTrip(other);
        assertArrayEquals(new int[4], copy.ipv6Words);
        assertEquals("", copy.toString());
    }
}
