package alvodor;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps blocks in memory, one array a block, for MemoryCache.
 */
final class MemoryBlockStore {
	private CacheLayout layout;
	private Map blocks = new HashMap();
	private byte[] blockBuffer;

	final long open(CacheLayout layout, String name, int mode) {
		this.layout = layout;
		this.blockBuffer = new byte[layout.getGeometry().blockSize];
		return 0L;
	}

	final void close() {
		this.blocks.clear();
	}

	/**
	 * Returns one shared buffer, which the next read overwrites. A block never stored reads as the
	 * layout's memory for a held block, and as zeros for a grouped one.
	 */
	final byte[] readBlock(int block) {
		byte[] data = (byte[])this.blocks.get(new Integer(block));
		if (data != null) {
			System.arraycopy(data, 0, this.blockBuffer, 0, this.blockBuffer.length);
		} else if (this.layout.groupOf(block) == -1) {
			this.readDirect(block, this.blockBuffer, 0);
		} else {
			ByteUtil.fill(this.blockBuffer, 0, this.blockBuffer.length, 0);
		}

		return this.blockBuffer;
	}

	/**
	 * Stores a copy of blockSize bytes from data at offset.
	 */
	final int writeBlock(int block, byte[] data, int offset) {
		byte[] copy = new byte[this.blockBuffer.length];
		System.arraycopy(data, offset, copy, 0, copy.length);
		this.blocks.put(new Integer(block), copy);
		return 0;
	}

	final void readDirect(int block, byte[] data, int offset) {
		System.arraycopy(this.layout.bufferFor(block), this.layout.offsetFor(block), data, offset, this.blockBuffer.length);
	}

	final void onBlockLoaded(byte[] data, int block) {
		this.writeBlock(block, data, 0);
	}

	final void onBlockReady(byte[] data) {
	}

	/**
	 * Nothing is held back, so there is nothing to flush.
	 */
	final int flushBlock() {
		return 0;
	}
}
