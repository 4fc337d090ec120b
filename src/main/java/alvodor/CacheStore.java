/*
 * Caches blocks of a CacheLayout in a temporary file, with one group of blocks held in memory at a
 * time and written back whole after every change. readBlock gives each group a fresh region of the
 * cache file the first time it is touched, and reloads it from there later. Blocks outside any
 * group (group -1) are copied straight from the layout's buffers. In mode 3 a second temporary
 * file holds the blocks passed to writeToDisk, and readWritten looks there before the cache and
 * the layout. open must run before any other call, and close deletes both files.
 */
package alvodor;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;

public final class CacheStore implements BlockStore {
	/**
	 * Numbers the temporary files so each instance in one process gets its own pair of names.
	 */
	private static int instanceCounter = 0;
	private CacheLayout layout;
	private CacheGeometry geometry;
	/**
	 * Maps a group number to the byte offset of its region in the cache file; a group missing here
	 * has never been read.
	 */
	private Map groupOffsets;
	/**
	 * Block number to byte position in the write file; only writeToDisk adds to it.
	 */
	private RangeMap writtenBlocks;
	private RangeMap writtenGroups;
	private RandomAccessFile cacheFile;
	private RandomAccessFile writeFile;
	private int nextOffset;
	private File tempFile;         // File object for the temp cache file (kept for deletion on close)
	private File writeTempFile;      // File object for the write temp file (kept for deletion on close)
	private int currentGroup;
	/**
	 * readBlock and readWritten both return this array, so each call overwrites the bytes a caller
	 * got from the previous one.
	 */
	private byte[] blockBuffer;
	private byte[] groupBuffer;
	private int currentOffset;
	/**
	 * Tracks the write file's pointer so back-to-back reads and writes can skip a seek.
	 */
	private long writePosition;
	private boolean readOnly;

	public CacheStore() {
		this.nextOffset = 0;
		this.currentOffset = 0;
		this.writePosition = 0L;
		this.readOnly = false;
		this.currentGroup = -1;
		this.groupOffsets = new HashMap();
		this.writtenBlocks = new RangeMap();
		this.writtenGroups = new RangeMap();
	}

	/**
	 * Returns 0 on success and -1 if a file can't be opened; a leftover file with the same name is
	 * deleted first so the cache starts empty.
	 */
	public final long open(CacheLayout layout, String name, int mode) {
		this.layout = layout;
		this.geometry = layout.getGeometry();
		this.groupBuffer = new byte[this.geometry.blockSize * this.geometry.blocksPerGroup];
		this.blockBuffer = new byte[this.geometry.blockSize];
		int number = instanceCounter++;
		this.tempFile = new File("Cache.tmp" + number);
		this.tempFile.delete();

		try {
			this.cacheFile = new RandomAccessFile(this.tempFile, "rw");
			this.nextOffset = 0;
			this.currentOffset = 0;
			if (mode == 3) {
				this.writeTempFile = new File("CacheWrite.tmp" + number);
				this.writeTempFile.delete();
				this.writeFile = new RandomAccessFile(this.writeTempFile, "rw");
				this.writePosition = 0L;
			}

			return 0L;
		} catch (Exception e) {
			return -1L;
		}
	}

	public final boolean hasPendingWrites() {
		return this.writeFile != null && this.writtenBlocks.size() > 0;
	}

	public final boolean isCached(int group) {
		return this.writtenGroups.indexOf(group) >= 0;
	}

	public final void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public final void close() {
		try {
			if (this.cacheFile != null) {
				this.cacheFile.close();
				this.tempFile.delete();
			}

			if (this.writeFile != null) {
				this.writeFile.close();
				this.writeTempFile.delete();
			}
		} catch (IOException e) {
		}
		// With the maps dropped, isCached, and readWritten when not read-only, can no longer run
		// after close.
		this.cacheFile = null;
		this.writtenBlocks = null;
		this.writtenGroups = null;
	}

	public final byte[] readBlock(int block) {
		int group = this.layout.groupOf(block);
		if (this.currentGroup == group && group != -1) {
			int index = this.layout.indexInGroup(block);
			System.arraycopy(this.groupBuffer, index * this.geometry.blockSize, this.blockBuffer, 0, this.blockBuffer.length);
			return this.blockBuffer;
		} else if (group == -1) {
			this.readDirect(block, this.blockBuffer, 0);
			return this.blockBuffer;
		} else {
			// groupBuffer is replaced without being saved; every writeBlock has already flushed it
			// to the file.
			this.currentGroup = group;
			Integer offset;
			if ((offset = (Integer)this.groupOffsets.get(new Integer(group))) == null) {
				// first access to this group: reserve space for it in the cache file
				ByteUtil.fill(this.groupBuffer, 0, this.groupBuffer.length, 0);
				ByteUtil.fill(this.blockBuffer, 0, this.blockBuffer.length, 0);
				this.groupOffsets.put(new Integer(group), new Integer(this.nextOffset));
				this.currentOffset = this.nextOffset;
				this.nextOffset += this.layout.groupSize;
				// Writing the zeroed group claims its region, so a later readFully at this offset
				// finds data; the caller gets an all-zero block.
				this.flushBlock();
				return this.blockBuffer;
			} else {
				try {
					this.currentOffset = offset;
					this.cacheFile.seek(this.currentOffset);
					this.cacheFile.readFully(this.groupBuffer);
					int index = this.layout.indexInGroup(block);
					System.arraycopy(this.groupBuffer, index * this.geometry.blockSize, this.blockBuffer, 0, this.blockBuffer.length);
				} catch (IOException e) {
					System.out.println(e);
				}

				return this.blockBuffer;
			}
		}
	}

	/**
	 * Writes into whichever group is loaded, so readBlock must have loaded this block's group
	 * first; the group is flushed at once.
	 */
	public final int writeBlock(int block, byte[] data, int offset) {
		int index = this.layout.indexInGroup(block);
		System.arraycopy(data, offset, this.groupBuffer, index * this.geometry.blockSize, data.length);
		this.flushBlock();
		return 0;
	}

	public final int writeDirect(int block, byte[] data, int offset) {
		System.arraycopy(data, offset, this.layout.bufferFor(block), this.layout.offsetFor(block), this.geometry.blockSize);
		return 0;
	}

	public final void readDirect(int block, byte[] data, int offset) {
		System.arraycopy(this.layout.bufferFor(block), this.layout.offsetFor(block), data, offset, this.geometry.blockSize);
	}

	public final void onBlockLoaded(byte[] data, int block) {
	}

	public final void onBlockReady(byte[] data) {
	}

	public final int flushBlock() {
		try {
			this.cacheFile.seek(this.currentOffset);
			this.cacheFile.write(this.groupBuffer);
			return 0;
		} catch (IOException e) {
			return -1;
		}
	}

	public final byte[] readWritten(int block) {
		int index;
		// Lookup order is the write file (skipped when read-only), then a group already in the
		// cache file, then the layout's buffer; an I/O error in the first step falls through to
		// the others.
		if (!this.readOnly && (index = this.writtenBlocks.indexOf(block)) >= 0) {
			try {
				int position = this.writtenBlocks.valueAt(index);
				if (this.writePosition != position) {
					this.writeFile.seek(position);
					this.writePosition = position;
				}

				this.writeFile.readFully(this.blockBuffer);
				this.writePosition += this.blockBuffer.length;
				return this.blockBuffer;
			} catch (IOException e) {
			}
		}

		int group = this.layout.groupOf(block);
		if (this.groupOffsets.get(new Integer(group)) != null) {
			return this.readBlock(block);
		}

		// A block whose layout state is 4 is not read from the layout, and the caller gets null.
		if (this.layout.blockState(block) != 4) {
			this.readDirect(block, this.blockBuffer, 0);
			return this.blockBuffer;
		} else {
			return null;
		}
	}

	public final int writeToDisk(int block, byte[] data, int offset) {
		if (this.writeFile == null) {
			return 0;
		} else {
			int index = this.writtenBlocks.indexOf(block);

			try {
				long position;
				// Example: with 512-byte blocks and two blocks already appended, the file is 1024
				// bytes long, so a third new block goes to 1024; writing any of them again
				// overwrites it at its recorded position.
				if (index >= 0) {
					position = this.writtenBlocks.valueAt(index);
				} else {
					// new block: append it to the write file
					position = this.writeFile.length();
					this.writtenBlocks.put(block, (int)position);
					int group = this.layout.groupOf(block);
					this.writtenGroups.add(group);
				}

				if (this.writePosition != position) {
					this.writeFile.seek(position);
					this.writePosition = position;
				}

				this.writeFile.write(data, offset, this.geometry.blockSize);
				this.writePosition += this.geometry.blockSize;
			} catch (IOException e) {
			}

			return 0;
		}
	}
}
