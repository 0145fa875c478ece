package coil;

import coil.request.ImageRequest;

public final class NoneEventListenerFactory {
    static {
        // Triggers initialization of EventListener.Factory.
        EventListener.Factory.Companion holder = EventListener.Factory.Companion;
    }

    /**
     * The request is never read; every call returns the same EventListener.NONE.
     */
    public static EventListener create(ImageRequest request) {
        return EventListener.NONE;
    }
}
