package coil;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class E2Test {
    @Test
    public void handsBackTheNoneListenerForAnyRequest() {
        assertSame(EventListener.NONE, e_2.a(null));
    }
}
