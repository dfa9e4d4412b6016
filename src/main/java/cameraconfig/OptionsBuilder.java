package cameraconfig;

import java.util.HashMap;
import java.util.Map;

import android.hardware.camera2.CaptureRequest;

/** Collects the capture request options a repeating request is built with. */
public final class OptionsBuilder {
    public final Map<CaptureRequest.Key<?>, Object> captureRequestOptions = new HashMap<>();

    public <T> OptionsBuilder setCaptureRequestOption(CaptureRequest.Key<T> key, T value) {
        captureRequestOptions.put(key, value);
        return this;
    }
}
