/*
 * Zoom operations: track capture results, write the crop region into request options, set a ratio
 * that completes a Completer, report the ratio range and cancel pending work.
 */
package app.bridge;

import android.hardware.camera2.TotalCaptureResult;

import cameraconfig.OptionsBuilder;
import concurrent.Completer;

public interface CameraZoomControl {
    void onCaptureCompleted(TotalCaptureResult result);

    void applyCropRegion(OptionsBuilder builder);

    void setZoomRatio(float zoomRatio, Completer zoomCompleter);

    float getMaxZoomRatio();

    float getMinZoomRatio();

    void cancelPending();
}
