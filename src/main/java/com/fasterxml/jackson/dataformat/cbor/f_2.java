package com.fasterxml.jackson.dataformat.cbor;

import com.fasterxml.jackson.core.io.c_2;
import com.fasterxml.jackson.core.k_2;

import java.io.IOException;
import java.io.InputStream;

import symbols.SymbolTable;

/**
 * Bootstraps an e_2 parser from either an InputStream or a caller-supplied byte range, holding the
 * buffer and its bounds until a() hands them over.
 */
public class f_2
{
    protected final c_2 a;

    /**
     * Input stream that can be used for reading more content, if one
     * available. When input is from byte array, this is null.
     */
    protected final InputStream b;

    /**
     * Input buffer that is either obtained from {@link c_2} (in case
     * of <code>InputStream</code> source), or the buffer given by the caller.
     */
    protected final byte[] c;

    /**
     * Pointer to next available buffered character, within buffer.
     */
    protected int d;

    /**
     * Index of character after last available one in the buffer.
     */
    protected int e;

    /**
     * Input offset, used for determining absolute offset of the first byte Same as
     * virtual pointer to the start of buffer within underlying input source
     */
    protected int g;

    /**
     * True if the buffer was obtained from the I/O context (stream input).
     */
    protected final boolean f;

    /*
    /**********************************************************************
    /* Construction
    /**********************************************************************
     */

    public f_2(c_2 ctxt, InputStream in)
    {
        a = ctxt;
        b = in;
        // For stream input the buffer comes from ctxt.e() and starts empty (d = e = 0), so b()
        // fills it from index 0.
        c = ctxt.e();
        d = 0;
        e = 0;
        g = 0;
        f = true;

    }

    /**
     * For byte-array input the content is c[inputPtr, inputPtr+inputLen) and there is no stream,
     * so b() never loads more.
     */
    public f_2(c_2 ctxt, byte[] inputBuffer, int inputPtr, int inputLen)
    {
        a = ctxt;
        b = null;
        c = inputBuffer;
        d = inputPtr;
        // End is exclusive: inputPtr 10 and inputLen 5 give e = 15 and g = -10, so g + d is 0 at
        // the first content byte.
        e = inputPtr+inputLen;
        // Need to offset this for correct location info
        g = -inputPtr;
        f = false;
    }

    /**
     * The parser takes over the same buffer and positions. The false result of b(1) at end of
     * input is ignored, so the parser may start with an empty buffer.
     */
    public e_2 a(int baseFeatures, int formatFeatures, int calculationFeatures,
                 k_2 codec, SymbolTable readCtxt) throws IOException {
        final SymbolTable childCtxt = readCtxt.makeChild(baseFeatures);
        b(1); // make sure at least one byte is loaded
        final e_2 p = new e_2(a, formatFeatures, calculationFeatures, codec, childCtxt,
                b, c, d, e, f);
        return p;

    }

    /**
     * Method for trying to read more input data.
     *
     * @return True if there was more to read; false if not
     */
    protected boolean b(int minimum)
        throws IOException
    {
        // No InputStream? No more input, period
        if (b == null) return false;
        // Need to load more?
        int gap = e - d;
        // Reads append after e without moving unread bytes. Once e reaches c.length, the
        // zero-length read returns 0 and this method returns false.
        while (gap < minimum) {
            // note: the stream is guaranteed to be set at this point
            int count = b.read(c, e, c.length - e);
            // Both 0 and -1 (end of stream) stop the loop; bytes read by earlier iterations stay
            // counted in e.
            if (count < 1) {
                return false;
            }
            e += count;
            gap += count;
        }

        return true;
    }

}
