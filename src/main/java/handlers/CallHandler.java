package handlers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import app.bridge.DynamicHolder;
import callbacks.MethodResult;
import plugin.MethodCall;
import plugin.MethodCallHandler;

/**
 * Kind 2: deferred components (kind 22 channel). Kind 8: process text (kind 23 channel); lists the apps that handle
 * ACTION_PROCESS_TEXT through the PackageManager in secondary.
 */
public final class CallHandler implements MethodCallHandler {
    private final DynamicHolder owner;
    private final int kind;

    public CallHandler(DynamicHolder owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodResult result) {
        if (kind == 2) {
            // No component manager is installed (secondary stays null), so the call gets no answer.
            return;
        }
        if (!"ProcessText.queryTextActions".equals(call.method)) {
            result.notImplemented();
            return;
        }
        PackageManager pm = (PackageManager) owner.secondary;
        Intent intent = new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain");
        List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
        Map<String, String> actions = new HashMap<>();
        for (ResolveInfo info : infos) {
            actions.put(info.activityInfo.name, String.valueOf(info.loadLabel(pm)));
        }
        result.success(actions);
    }
}
