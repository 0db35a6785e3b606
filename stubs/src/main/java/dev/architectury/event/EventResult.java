package dev.architectury.event;

/** Stand-in for Architectury's EventResult: whether a listener stops the event. */
public final class EventResult {
    public final boolean interrupt;

    private EventResult(boolean interrupt) {
        this.interrupt = interrupt;
    }

    public static EventResult pass() {
        return new EventResult(false);
    }

    public static EventResult interruptFalse() {
        return new EventResult(true);
    }
}
