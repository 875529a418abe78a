// Stand-in for Fresco 1.10.0's NativeMemoryChunk, whose memory comes from its JNI library (libimagepipeline),
// which can't load on the JVM (SoLoader in test mode only pretends to load it). The same chunk with its memory in
// a Java array: every image the pipeline fetches (asset, file, network) is copied into such chunks. The address
// it gives out names that array, so a decoder handed the address (WebPImage) reads the bytes there.
package com.facebook.imagepipeline.memory;

import com.facebook.common.internal.Preconditions;

import java.io.Closeable;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class NativeMemoryChunk implements Closeable {
    private static final Map<Long, byte[]> MEMORY = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT = new AtomicLong(0x10000);

    private final long mNativePtr;
    private final byte[] mMemory;
    private final int mSize;
    private boolean mClosed;

    public NativeMemoryChunk(final int size) {
        Preconditions.checkArgument(size > 0);
        mSize = size;
        mMemory = new byte[size];
        mNativePtr = NEXT.getAndAdd(size + 16L & ~15L);
        MEMORY.put(mNativePtr, mMemory);
        mClosed = false;
    }

    public NativeMemoryChunk() {
        mSize = 0;
        mMemory = null;
        mNativePtr = 0;
        mClosed = true;
    }

    /** The first count bytes at an address that a chunk gave out and has not freed. */
    public static byte[] bytesAt(long nativePtr, int count) {
        byte[] memory = MEMORY.get(nativePtr);
        Preconditions.checkArgument(memory != null && count <= memory.length);
        return Arrays.copyOf(memory, count);
    }

    @Override
    public synchronized void close() {
        if (!mClosed) {
            mClosed = true;
            MEMORY.remove(mNativePtr);
        }
    }

    public synchronized boolean isClosed() {
        return mClosed;
    }

    public int getSize() {
        return mSize;
    }

    public synchronized int write(int memoryOffset, byte[] byteArray, int byteArrayOffset, int count) {
        Preconditions.checkNotNull(byteArray);
        Preconditions.checkState(!isClosed());
        final int actualCount = adjustByteCount(memoryOffset, count);
        checkBounds(memoryOffset, byteArray.length, byteArrayOffset, actualCount);
        System.arraycopy(byteArray, byteArrayOffset, mMemory, memoryOffset, actualCount);
        return actualCount;
    }

    public synchronized int read(int memoryOffset, byte[] byteArray, int byteArrayOffset, int count) {
        Preconditions.checkNotNull(byteArray);
        Preconditions.checkState(!isClosed());
        final int actualCount = adjustByteCount(memoryOffset, count);
        checkBounds(memoryOffset, byteArray.length, byteArrayOffset, actualCount);
        System.arraycopy(mMemory, memoryOffset, byteArray, byteArrayOffset, actualCount);
        return actualCount;
    }

    public synchronized byte read(int offset) {
        Preconditions.checkState(!isClosed());
        Preconditions.checkArgument(offset >= 0);
        Preconditions.checkArgument(offset < mSize);
        return mMemory[offset];
    }

    public void copy(int offset, NativeMemoryChunk other, int otherOffset, int count) {
        Preconditions.checkNotNull(other);
        // the same address: copying to itself is refused
        Preconditions.checkArgument(other.mNativePtr != mNativePtr);
        // locks taken in address order, as the library does
        NativeMemoryChunk first = other.mNativePtr < mNativePtr ? other : this;
        NativeMemoryChunk second = first == this ? other : this;
        synchronized (first) {
            synchronized (second) {
                Preconditions.checkState(!isClosed());
                Preconditions.checkState(!other.isClosed());
                checkBounds(offset, other.mSize, otherOffset, count);
                System.arraycopy(mMemory, offset, other.mMemory, otherOffset, count);
            }
        }
    }

    public long getNativePtr() {
        return mNativePtr;
    }

    @Override
    protected void finalize() throws Throwable {
        close();
        super.finalize();
    }

    private int adjustByteCount(final int offset, final int count) {
        final int available = Math.max(0, mSize - offset);
        return Math.min(available, count);
    }

    private void checkBounds(final int myOffset, final int otherLength, final int otherOffset, final int count) {
        Preconditions.checkArgument(count >= 0);
        Preconditions.checkArgument(myOffset >= 0);
        Preconditions.checkArgument(otherOffset >= 0);
        Preconditions.checkArgument(myOffset + count <= mSize);
        Preconditions.checkArgument(otherOffset + count <= otherLength);
    }
}
