package coil;

import coil.request.h_2;

public final class e_2 {
    static {
        // Triggers initialization of c_2.c_3.
        c_2.c_3.a_2 holder = c_2.c_3.a;
    }

    /**
     * The request is never read; every call returns the same c_2.b.
     */
    public static c_2 a(h_2 request) {
        return c_2.b;
    }
}
