/*
 * Adapts a MemoryBlockStore to BlockStore, forwarding reads, writes and flushes while remembering
 * which blocks were written. writeBlock and writeDirect both record the block and call the inner
 * writeBlock, so readWritten returns data for recorded blocks and null for the rest.
 * hasPendingWrites and isCached always return false, writeToDisk and setReadOnly do nothing, and
 * open returns 0 whatever the inner store reports.
 */
package alvodor;

import java.util.HashSet;
import java.util.Set;

public final class MemoryCache implements BlockStore {
    private MemoryBlockStore store = new MemoryBlockStore();
    private Set writtenBlocks = new HashSet();

    public final long open(CacheLayout layout, String name, int mode) {
        this.store.open(layout, name, mode);
        return 0L;
    }

    public final boolean hasPendingWrites() {
        return false;
    }

    public final boolean isCached(int group) {
        return false;
    }

    public final void setReadOnly(boolean readOnly) {
    }

    public final void close() {
        if (this.store != null) {
            this.store.close();
        }

    }

    public final byte[] readBlock(int block) {
        return this.store.readBlock(block);
    }

    public final int writeBlock(int block, byte[] data, int offset) {
        this.writtenBlocks.add(new Integer(block));
        return this.store.writeBlock(block, data, offset);
    }

    public final int writeDirect(int block, byte[] data, int offset) {
        this.writtenBlocks.add(new Integer(block));
        return this.store.writeBlock(block, data, offset);
    }

    public final void readDirect(int block, byte[] data, int offset) {
        this.store.readDirect(block, data, offset);
    }

    public final void onBlockLoaded(byte[] data, int block) {
        this.store.onBlockLoaded(data, block);
    }

    public final void onBlockReady(byte[] data) {
        this.store.onBlockReady(data);
    }

    public final int flushBlock() {
        return this.store.flushBlock();
    }

    public final byte[] readWritten(int block) {
        return this.writtenBlocks.contains(new Integer(block)) ? this.readBlock(block) : null;
    }

    public final int writeToDisk(int block, byte[] data, int offset) {
        return 0;
    }
}
