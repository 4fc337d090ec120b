package alvodor;

/**
 * A store of blocks for a CacheLayout: CacheStore keeps them in a temp file, MemoryCache in memory.
 */
public interface BlockStore {
	/**
	 * Returns 0 on success and -1 if the store cannot be opened.
	 */
	long open(CacheLayout layout, String name, int mode);

	boolean hasPendingWrites();

	boolean isCached(int group);

	void setReadOnly(boolean readOnly);

	void close();

	/**
	 * Returns a shared buffer, which the next read may overwrite.
	 */
	byte[] readBlock(int block);

	int writeBlock(int block, byte[] data, int offset);

	int writeDirect(int block, byte[] data, int offset);

	void readDirect(int block, byte[] data, int offset);

	void onBlockLoaded(byte[] data, int block);

	void onBlockReady(byte[] data);

	int flushBlock();

	/**
	 * Returns null for a block that the store does not hold.
	 */
	byte[] readWritten(int block);

	int writeToDisk(int block, byte[] data, int offset);
}
