package app.errors;

import plugin.MethodCodec;

/** Turns a task's exception into the error a channel replies with. */
public final class ErrorMapper {
    private ErrorMapper() {
    }

    public static MethodCodec.Failure fromException(Exception e) {
        if (e == null) {
            return new MethodCodec.Failure("unknown", "An unknown error occurred", null);
        }
        return new MethodCodec.Failure("unknown", e.getMessage(), null);
    }
}
