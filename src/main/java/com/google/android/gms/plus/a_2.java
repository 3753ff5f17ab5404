/*
 * Forwards every call unchanged to the object held in field a, returning its result for the
 * boolean methods. It holds no other state, and nothing in this class sets a, so a must be
 * assigned before any method runs or the call throws NullPointerException.
 */
package com.google.android.gms.plus;

import com.google.android.gms.common.d;
import com.google.android.gms.internal.dj;

public final class a_2 implements com.google.android.gms.common.b
{
    /**
     * Package-private, so it is set from outside this class; every method here reads it.
     */
    dj a;

    public final void a(com.google.android.gms.common.c callback)
    {
        a.a(callback);
    }

    public final void a(d callback)
    {
        a.a(callback);
    }

    public final void a(b listener, int windowExtra)
    {
        a.a(listener, windowExtra);
    }

    public final boolean a()
    {
        return a.a();
    }

    public final boolean b(com.google.android.gms.common.c callback)
    {
        return a.b(callback);
    }

    public final boolean b(d callback)
    {
        return a.b(callback);
    }

    public final void c(com.google.android.gms.common.c callback)
    {
        a.c(callback);
    }

    public final void c(d callback)
    {
        a.c(callback);
    }
}
