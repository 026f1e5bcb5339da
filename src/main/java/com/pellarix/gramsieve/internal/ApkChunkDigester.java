/*
 * Builds a tree of SHA-256 digests over 4096-byte blocks of an APK signing block, central
 * directory and end-of-central-directory record, and returns a digest of the tree's single-block
 * top level. computeDigest first works out the size of every level, then fills the levels deepest
 * first. Each level is filled through hashChunks, which cuts its input into 4 MiB segments, hands
 * them to the shared thread pool, and waits on a Phaser before writing the per-block digests in
 * order. The instance's one MessageDigest is reset and reused for the final top-level hash, and
 * close stops the pool's threads.
 */
package com.pellarix.gramsieve.internal;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Phaser;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ApkChunkDigester implements AutoCloseable {
    /**
     * The pool size is the processor count capped at 32, and it is used for both the core and the
     * maximum thread count.
     */
    public static final int MAX_THREADS =
            Math.min(32, Runtime.getRuntime().availableProcessors());

    private static final int MIN_BLOCK_SIZE = 4096;

    /**
     * The queue has only four slots and uses CallerRunsPolicy, so a further task runs on the
     * submitting thread instead of being rejected. This slows the producer loop in hashChunks and
     * limits how many 4 MiB segment buffers are alive at once.
     */
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(
            MAX_THREADS, MAX_THREADS, 0L, TimeUnit.MILLISECONDS,
            new ArrayBlockingQueue<Runnable>(4),
            new ThreadPoolExecutor.CallerRunsPolicy());

    public final byte[] prefix;
    public final MessageDigest digest;

    public ApkChunkDigester(byte[] prefix) throws NoSuchAlgorithmException {
        this.prefix = prefix;
        this.digest = MessageDigest.getInstance("SHA-256");
    }

    /**
     * Hashes the source as consecutive 4096-byte blocks, one digest per block, in block order.
     * Example: a 10 MiB source gives 2560 digest slots and segments of 4 MiB, 4 MiB and 2 MiB,
     * submitted with first-block indices 0, 1024 and 2048.
     */
    public final void hashChunks(RandomAccessSource source, DigestSink sink) throws IOException {
        long chunkSize = 4194304L;
        long sourceLen = source.size();
        long chunks = (sourceLen + MIN_BLOCK_SIZE - 1) / MIN_BLOCK_SIZE;
        // There is one slot per 4096-byte block, rounded up, and the int cast requires the block
        // count to fit in an int.
        byte[][] digests = new byte[(int) chunks][];
        int chunkId = 0;
        // The Phaser starts with one party for this thread, and each submitted task registers one
        // more before it is executed.
        Phaser phaser = new Phaser(1);

        long pos = 0;
        while (pos < sourceLen) {
            long desiredChunkEnd = pos + chunkSize;
            long actualChunkEnd = Math.min(desiredChunkEnd, sourceLen);
            int actualChunkSize = (int) (actualChunkEnd - pos);
            int blocks = (int) ((actualChunkSize + MIN_BLOCK_SIZE - 1) / MIN_BLOCK_SIZE);
            // The buffer is rounded up to whole blocks, and allocate zero-fills it, so a short
            // last segment is hashed with zero padding. Example: 5000 bytes give 2 blocks, an
            // 8192-byte buffer and 3192 zero bytes. rewind then puts the position back at 0 for
            // reading.
            ByteBuffer chunkData =
                    ByteBuffer.allocate(blocks * MIN_BLOCK_SIZE);
            source.copyTo(pos, actualChunkSize, chunkData);
            ((Buffer) chunkData).rewind();

            // The task gets the shared digests array and chunkId, which is the index of this
            // segment's first block; chunkId then advances by the segment's block count.
            DigestTask task = new DigestTask(
                    this, chunkData, chunkId, digests, phaser);
            // Registering before execute keeps the phase from advancing before this task is
            // counted, even when CallerRunsPolicy runs it on this thread.
            phaser.register();
            executor.execute(task);
            chunkId += blocks;
            pos += actualChunkSize;
        }

        // Waits for every registered task to arrive, then writes the digests in block order; each
        // entry must be filled by then.
        phaser.arriveAndAwaitAdvance();
        for (byte[] digest : digests) {
            sink.write(digest, 0, digest.length);
        }
    }

    /**
     * Returns a view of buffer from start up to end, with its index 0 at start. The view shares
     * content with buffer, so writes through it land in buffer, while duplicate leaves buffer's
     * own position and limit untouched.
     */
    public static ByteBuffer sliceBuffer(int start, int end, ByteBuffer buffer) {
        ByteBuffer copy = buffer.duplicate();
        ((Buffer) copy).position(0);
        ((Buffer) copy).limit(end);
        ((Buffer) copy).position(start);
        ByteBuffer window = copy.slice();
        return window;
    }

    public final byte[] computeDigest(
            RandomAccessSource apkSigningBlock,
            RandomAccessSource zipCentralDirectory,
            BufferSource zipEocd
    ) throws IOException {
        int eocdSize = zipEocd.length;
        // The signing block must be a whole number of 4096-byte blocks, otherwise an
        // IllegalStateException is thrown.
        if (apkSigningBlock.size() % MIN_BLOCK_SIZE != 0) {
            throw new IllegalStateException(
                    "APK Signing Block size not a multiple of 4096: " + apkSigningBlock.size());
        }

        long sigBlockSize = apkSigningBlock.size();
        ByteBuffer eocd = ByteBuffer.allocate(eocdSize);
        eocd.order(ByteOrder.LITTLE_ENDIAN);
        // The EOCD is copied into a fresh little-endian buffer and flipped for reading, so the
        // offset update with sigBlockSize changes this copy, not zipEocd.
        zipEocd.copyTo(0, eocdSize, eocd);
        ((Buffer) eocd).flip();
        ContextUtil.setCentralDirectoryOffset(eocd, sigBlockSize);
        // The three parts are hashed as one continuous input, in this order.
        RandomAccessSource[] digestSources = {
                apkSigningBlock, zipCentralDirectory, new BufferSource(eocd, true)};
        SplitSource digestSource = new SplitSource(digestSources);
        MessageDigest digest = this.digest;

        int chunkDigestSize = digest.getDigestLength();
        List<Long> chunkCounts = new ArrayList<>();
        long inputSize = digestSource.totalSize;
        // Computes each level's size in bytes, padded to whole blocks, starting above the data and
        // stopping once a level fits in one block. Example: a 10 MiB input gives 2560 digests of
        // 32 bytes, which is 81920 bytes; that level gives 20 digests, 640 bytes, padded to 4096.
        // chunkCounts therefore holds 81920, then 4096.
        do {
            long partialChunkCount = (inputSize + MIN_BLOCK_SIZE - 1) / MIN_BLOCK_SIZE;
            long outputSize = partialChunkCount * chunkDigestSize;
            inputSize = (outputSize + MIN_BLOCK_SIZE - 1) / MIN_BLOCK_SIZE * MIN_BLOCK_SIZE;
            chunkCounts.add(inputSize);

        } while (inputSize > MIN_BLOCK_SIZE);

        // offsets of each tree level in the output buffer, top level first
        int[] levelOffset = new int[chunkCounts.size() + 1];
        // Sizes are read from the end of chunkCounts so the single-block top level sits at offset
        // 0. In the example, levelOffset becomes 0, 4096, 86016.
        levelOffset[0] = 0;
        for (int i = 0; i < chunkCounts.size(); i++) {
            levelOffset[i + 1] = levelOffset[i] + Math.toIntExact(
                    chunkCounts.get(chunkCounts.size() - 1 - i));
        }
        ByteBuffer output = ByteBuffer.allocate(levelOffset[levelOffset.length - 1]);

        // Levels are filled from the deepest upward, because every other level hashes the level
        // below it, which must already be complete.
        int level = levelOffset.length - 2;
        while (level >= 0) {
            ByteBuffer chunkDigests = sliceBuffer(levelOffset[level], levelOffset[level + 1], output);
            DigestSink sink = new DigestSink(chunkDigests, 1);
            RandomAccessSource source;
            // The deepest level hashes the concatenated input; every higher level reads the next
            // level's byte range through a read-only view of output.
            if (level == levelOffset.length - 2) {
                source = digestSource;

                hashChunks(digestSource, sink);
            } else {

                chunkDigests = sliceBuffer(levelOffset[level + 1], levelOffset[level + 2],
                        output.asReadOnlyBuffer());
                source = new BufferSource(chunkDigests, true);
                hashChunks(source, sink);
            }

            // Pads the level with zeros through the sink up to a block boundary. Example: 20
            // source blocks give 640 bytes of digests, so 3456 zero bytes follow.
            long chunkOutputSize = (source.size() + MIN_BLOCK_SIZE - 1) / MIN_BLOCK_SIZE
                    * chunkDigestSize;
            int lastDigestedChunkSize = (int) (chunkOutputSize % MIN_BLOCK_SIZE);
            if (lastDigestedChunkSize > 0) {
                byte[] footer = new byte[MIN_BLOCK_SIZE - lastDigestedChunkSize];
                sink.write(footer, 0, footer.length);
            }
            level--;
        }
        // The final hash covers the whole top block, including its zero padding. It is preceded by
        // prefix when prefix is set, and reset clears any earlier state in the shared digest.
        ByteBuffer rootChunk = sliceBuffer(0, MIN_BLOCK_SIZE, output.asReadOnlyBuffer());

        digest.reset();
        if (prefix != null) {
            digest.update(prefix);
        }
        digest.update(rootChunk);
        return digest.digest();
    }

    @Override
    public void close() {
        // Stops the pool threads: running tasks are interrupted and queued tasks are dropped.
        executor.shutdownNow();
    }
}
