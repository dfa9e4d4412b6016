/*
 * Handles one decoded MethodCall and reports its outcome through a MethodResult.
 */
package plugin;

import callbacks.MethodResult;

public interface MethodCallHandler {
    void onMethodCall(MethodCall call, MethodResult result);
}
