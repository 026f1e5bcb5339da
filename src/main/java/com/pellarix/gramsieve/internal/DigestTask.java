/*
 * Runs on a worker as one part of a parallel digest. It clones the owner's MessageDigest so that
 * tasks never share digest state. It then cuts its chunk into 4096-byte blocks and stores each
 * block's digest in the shared array at firstBlock plus the block index, so tasks must cover
 * separate block ranges. Deregistering from the phaser in finally lowers its party count even when
 * hashing throws.
 */
package com.pellarix.gramsieve.internal;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.concurrent.Phaser;

/**
 * Hashes one chunk of the APK verity input block by block (4096 bytes each, salted with the
 * digester's prefix) into the shared digest slots, then leaves the phaser.
 */
public final class DigestTask implements Runnable {
    private static final int BLOCK_SIZE = 4096;

    public final ApkChunkDigester owner;
    public final ByteBuffer chunk;
    public final int firstBlock;
    public final byte[][] digests;
    public final Phaser phaser;

    public DigestTask(ApkChunkDigester owner, ByteBuffer chunk, int firstBlock, byte[][] digests, Phaser phaser) {
        this.owner = owner;
        this.chunk = chunk;
        this.firstBlock = firstBlock;
        this.digests = digests;
        this.phaser = phaser;
    }

    @Override
    public void run() {
        try {
            MessageDigest md = (MessageDigest) owner.digest.clone();
            // Integer division drops a partial block at the end: 10000 remaining bytes give 2
            // blocks, and the last 1808 bytes are not hashed here.
            int blocks = chunk.remaining() / BLOCK_SIZE;
            for (int i = 0; i < blocks; i++) {
                ByteBuffer block = ApkChunkDigester.sliceBuffer(i * BLOCK_SIZE, (i + 1) * BLOCK_SIZE, chunk);
                md.reset();
                if (owner.prefix != null) {
                    md.update(owner.prefix);
                }
                md.update(block);
                digests[firstBlock + i] = md.digest();
            }
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        } finally {
            phaser.arriveAndDeregister();
        }
    }
}
