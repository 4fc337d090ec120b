package alvodor;

/**
 * The sizes of a cached disk: bytes in a block and blocks in a group.
 */
public final class CacheGeometry {
	public int blockSize;
	public int blocksPerGroup;

	public CacheGeometry(int blockSize, int blocksPerGroup) {
		this.blockSize = blockSize;
		this.blocksPerGroup = blocksPerGroup;
	}
}
