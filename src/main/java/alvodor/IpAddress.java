/*
 * Holds an address with its family code, 4 or 6, and converts it to and from a fixed record: a
 * 4-byte family int followed by a 16-byte address field. read returns offset plus 20 for every
 * family, so records can be read back to back. write fills the unused 12 bytes with zeros for
 * family 4, and the whole field for any family other than 4 or 6.
 */
package alvodor;

public final class IpAddress {
    int family;
    byte[] ipv4Bytes = new byte[4];
    int[] ipv6Words = new int[4];

    public final int read(byte[] data, int offset) {
        this.family = ByteUtil.readInt(data, offset);
        int position = offset + 4;
        if (this.family == 4) {
            System.arraycopy(data, position, this.ipv4Bytes, 0, 4);
        } else if (this.family == 6) {
            ByteUtil.readInts(data, position, this.ipv6Words);
        }

        // the address field is always 16 bytes wide
        position += 16;
        return position;
    }

    public final int write(byte[] data, int offset) {
        ByteUtil.writeInt(data, offset, this.family);
        int position = offset + 4;
        if (this.family == 4) {
            System.arraycopy(this.ipv4Bytes, 0, data, position, 4);
            position += 4;
            ByteUtil.fill(data, position, 12, 0);
            position += 12;
        } else if (this.family == 6) {
            position = ByteUtil.writeInts(data, position, this.ipv6Words);
        } else {
            ByteUtil.fill(data, position, 16, 0);
            position += 16;
        }

        return position;
    }

    /**
     * Copies into this object's own arrays, so the two instances share no array afterwards.
     */
    public final void copyFrom(IpAddress other) {
        this.family = other.family;
        System.arraycopy(other.ipv4Bytes, 0, this.ipv4Bytes, 0, this.ipv4Bytes.length);
        System.arraycopy(other.ipv6Words, 0, this.ipv6Words, 0, this.ipv6Words.length);
    }

    @Override
    public final String toString() {
        return ByteUtil.formatAddress(this);
    }
}
