package com.cipher.block;

/**
 * Plain stand-in for the block decoder's state: it holds the block index and the two halves, and
 * decodes nothing (its round and key-order steps are not part of this build).
 */
public class BlockState {
    public int index;
    public int left;
    public int right;

    public static int roundFunction(int half) {
        throw new UnsupportedOperationException("block decoder is not available");
    }

    public static void swapKeyOrder(int[] keys) {
        throw new UnsupportedOperationException("block decoder is not available");
    }
}
