package alvodor;

/**
 * A disk whose first directBlocks blocks are held in memory here. The other blocks are grouped,
 * blocksPerGroup at a time, for a BlockStore to cache.
 */
public final class CacheLayout {
	private CacheGeometry geometry;
	private int directBlocks;
	private byte[] memory;
	/**
	 * Bytes in a group: blockSize x blocksPerGroup.
	 */
	public int groupSize;

	public CacheLayout(CacheGeometry geometry, int directBlocks) {
		this.geometry = geometry;
		this.directBlocks = directBlocks;
		this.memory = new byte[directBlocks * geometry.blockSize];
		this.groupSize = geometry.blockSize * geometry.blocksPerGroup;
	}

	public final CacheGeometry getGeometry() {
		return this.geometry;
	}

	/**
	 * Returns -1 for a block held in memory.
	 */
	public final int groupOf(long block) {
		return block < this.directBlocks ? -1 : (int)((block - this.directBlocks) / this.geometry.blocksPerGroup);
	}

	public final int indexInGroup(int block) {
		return (block - this.directBlocks) % this.geometry.blocksPerGroup;
	}

	/**
	 * The memory that holds the first directBlocks blocks; offsetFor gives a block's place in it.
	 */
	public final byte[] bufferFor(int block) {
		return this.memory;
	}

	public final int offsetFor(int block) {
		return block * this.geometry.blockSize;
	}

	/**
	 * 4 for a block that is not held in memory, 0 for one that is.
	 */
	public final int blockState(int block) {
		return block < this.directBlocks ? 0 : 4;
	}
}
