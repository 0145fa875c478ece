/*
 * Checks that NoneEventListenerFactory.create returns the shared EventListener.NONE, even for a
 * null request.
 */
package coil;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class NoneEventListenerFactoryTest {
    @Test
    public void handsBackTheNoneListenerForAnyRequest() {
        assertSame(EventListener.NONE, NoneEventListenerFactory.create(null));
    }
}
