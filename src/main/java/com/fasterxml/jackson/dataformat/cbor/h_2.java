package com.fasterxml.jackson.dataformat.cbor;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.i_2;

import duplicates.DuplicateDetector;

/**
 * Specialized {@link i_2} implementation used with
 * CBOR encoding.
 * Context types: 0 = root, 1 = array, 2 = object.
 */
public final class h_2
        extends i_2
{
    /*
    /**********************************************************************
    /* Configuration
    /**********************************************************************
     */

    /**
     * Duplicate detector for property names; null if detection is disabled.
     */
    protected DuplicateDetector d;

    /*
    /**********************************************************************
    /* Relationships
    /**********************************************************************
     */

    /**
     * Parent context for this context; null for root context.
     */
    protected final h_2 c;

    // // // Location/state information (minus source reference)

    /**
     * Value associated with this context.
     */
    protected Object g;

    /**
     * Name of the field of which value is to be written; only
     * used for OBJECT contexts
     */
    protected String f;

    /**
     * True once a property name has been written and its value not yet.
     */
    protected boolean i;

    /**
     * Numeric property name, used when no String name was written.
     */
    protected long h;

    /*
    /**********************************************************************
    /* Tree
    /**********************************************************************
     */
    protected h_2 e;


    /*
    /**********************************************************************
    /* Instance construction, re-use
    /**********************************************************************
     */

    protected h_2(int type, h_2 parent,
                  DuplicateDetector dupDetector, Object currValue)
    {
        a = type;
        this.c = parent;
        d = dupDetector;
        b = -1;
        g = currValue;
    }

    /**
     * o() declares no checked exception, so the JsonGenerationException is thrown unchecked
     * through sneakyThrow; the detector source is attached only when it is an f_2.
     */
    private final void h(DuplicateDetector dups, String name)
    {
        if (dups.isDuplicate(name)) {
            Object ref = dups.getSource();
            throw sneakyThrow(new JsonGenerationException("Duplicate field '"+name+"'",
                                               (ref instanceof com.fasterxml.jackson.core.f_2)
                                                       ? ((com.fasterxml.jackson.core.f_2) ref) : null));
        }
    }

    /*
    /**********************************************************************
    /* Factory methods
    /**********************************************************************
     */

    /**
     * Factory method for constructing root-level context
     */
    public static h_2 k(DuplicateDetector dups) {
        // Root context: type 0, no parent, no current value.
        return new h_2(0, null, dups, null);
    }

    /*
    /**********************************************************************
    /* State changes
    /**********************************************************************
     */

    private h_2 m(int type, Object currValue)
    {
        // Reuse keeps the old f and h, but clearing i makes b() return null until a new name is
        // written.
        a = type;
        b = -1;
        i = false;
        g = currValue;
        if (d != null) {
            d.reset();
        }
        return this;
    }

    /*
    /**********************************************************************
    /* i_2 impl
    /**********************************************************************
     */

    @Override // i_2
    public final String b()
    {
        // A name is reported only between writing it and writing its value. With f null and h =
        // 42, the result is "42".
        if (i) {
            // Without a String name, the numeric name is reported as text
            String encStr = this.f;
            if (encStr != null) {
                return encStr;
            }
            return String.valueOf(h);
        }
        return null;
    }


    /**
     * Reuses the cached child; m() resets its type, index, value and detector.
     */
    public h_2 i(Object currValue)
    {
        h_2 ctxt = e;
        if (ctxt == null) {
            e = ctxt = new h_2(1, this, (d == null) ? null : d.child(),
                        currValue);
            return ctxt;
        }
        return ctxt.m(1, currValue);
    }

    public h_2 j(Object currValue)
    {
        h_2 ctxt = e;
        if (ctxt == null) {
            e = ctxt = new h_2(2, this, (d == null) ? null : d.child(),
                        currValue);
            return ctxt;
        }
        return ctxt.m(2, currValue);
    }
    
    public final h_2 l() { return c; }

    /**
     * @return True, if value can be written; false if not
     */
    public boolean n(long number)
    {
        // Accepted only in an object context with no name pending, so a second name before a value
        // is rejected.
        if (a == 2 && !i) {
            i = true;
            h = number;
            return true;
        }
        return false;
    }

    /**
     * @return True, if property name can be written; false if not
     */
    public boolean o(String name)
    {
        if ((a == 2) && !i) {
            i = true;
            this.f = name;
            if (d != null) {
                h(d, name);
            }
            return true;
        }
        return false;
    }

    /**
     * In an object a value needs a pending name, which it consumes. Array and root values are
     * always accepted; b counts values, 0 after the first.
     */
    public boolean p() {
        if (a == 2) {
            if (!i) {
                return false;
            }
            i = false;
        }
        ++b;
        return true;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable propagates as is. The return
        // type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
