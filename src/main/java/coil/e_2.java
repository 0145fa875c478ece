package coil;

import coil.request.ImageRequest;

public final class e_2 {
    static {
        // Triggers initialization of EventListener.Factory.
        EventListener.Factory.Companion holder = EventListener.Factory.Companion;
    }

    /**
     * The request is never read; every call returns the same EventListener.NONE.
     */
    public static EventListener a(ImageRequest request) {
        return EventListener.NONE;
    }
}
