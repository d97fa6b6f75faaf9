package com.fasterxml.jackson.dataformat.cbor;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.i_2;

import duplicates.DuplicateDetector;

/**
 * Implementation of {@link i_2} used for decoding CBOR content.
 * Context types: 0 = root, 1 = array, 2 = object.
 */
public final class g_2
    extends i_2
{
    protected final g_2 c;

    /**
     * Helper object for tracking names of JSON Object properties;
     * null if duplicate detection is disabled.
     */
    protected final DuplicateDetector d;

    /**
     * Single cached child reused by i() and j(), so each nesting level allocates at most one
     * context.
     */
    protected g_2 h = null;

    // // // Location/state information (minus source reference)

    /**
     * Name of the field of which value is to be parsed; only
     * used for OBJECT contexts
     */
    protected String f;

    protected Object g;

    /**
     * Number of entries expected within context; -1 if indefinite
     * (self-terminating) length.
     */
    protected int e;

    /*
    /**********************************************************************
    /* Instance construction, re-use
    /**********************************************************************
     */

    public g_2(g_2 parent, DuplicateDetector dups,
               int type, int expEntryCount) {
        super();
        this.c = parent;
        this.d = dups;
        this.a = type;
        this.e = expEntryCount;
        // Index starts at -1 so the first l() call moves to entry 0.
        b = -1;
    }

    /*
    /**********************************************************************
    /* Life-cycle
    /**********************************************************************
     */

    private void h(DuplicateDetector dups, String name)
        throws JsonParseException
    {
        // Throws on the second occurrence of a name within this context; the location comes from
        // the detector.
        if (dups.isDuplicate(name)) {
            throw new JsonParseException(null,
                    "Duplicate field '"+name+"'", dups.findLocation());
        }
    }

    /**
     * Method called to create root context.
     */
    public static g_2 k(DuplicateDetector dups) {
        // Root context: type 0, no parent, indefinite (-1) entry count.
        return new g_2(null, dups, 0, -1);
    }

    @Override
    public String b() { return f; }

    /**
     * The reused child is reset by p(), which also resets its detector, so names from an earlier
     * sibling are not reported as duplicates.
     */
    public g_2 i(int expEntryCount)
    {
        g_2 ctxt = h;
        if (ctxt == null) {
            h = ctxt = new g_2(this,
                    (d == null) ? null : d.child(),
                    1, expEntryCount);
            return ctxt;
        }
        ctxt.p(1, expEntryCount);
        return ctxt;
    }

    public g_2 j(int expEntryCount)
    {
        g_2 ctxt = h;
        if (ctxt == null) {
            h = ctxt = new g_2(this,
                    (d == null) ? null : d.child(),
                    2, expEntryCount);
            return ctxt;
        }
        ctxt.p(2, expEntryCount);
        return ctxt;
    }

    /**
     * With e = 3, the fourth call makes b 3 and returns false. For indefinite length (-1) the
     * index never returns to -1, so this is always true.
     */
    public boolean l()
    {
        b++;
        return (b != e);
    }

    public int m() { return e; }

    public g_2 n() { return c; }

    public boolean o() { return e >= 0; }


    /**
     * Name and value are cleared so a reused context reports nothing from its previous use.
     */
    protected void p(int type, int expEntryCount)
    {
        a = type;
        e = expEntryCount;
        b = -1;
        f = null;
        g = null;
        if (d != null) {
            d.reset();
        }

    }

    public void q(String name) throws JsonParseException
    {
        // The name is stored before the duplicate check, so after a throw b() still reports the
        // offending name.
        this.f = name;
        if (d != null) {
            h(d, name);
        }
    }

    /*
    /**********************************************************************
    /* Overridden plumbing methods
    /**********************************************************************
     */

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder(64);
        // Types other than 0, 1 and 2 append nothing, giving an empty string.
        switch (a) {
        case 2: // object
            sb.append('{');
            if (f != null) {
                sb.append('"');
                com.fasterxml.jackson.core.io.a_2.b(sb, f);
                sb.append('"');
            } else {
                sb.append('?');
            }
            sb.append('}');
            break;
        case 1: // array
            sb.append('[');
            sb.append(a());
            sb.append(']');
            break;
        case 0: // root-level
            sb.append("/");
            break;
        }
        return sb.toString();
    }
}
