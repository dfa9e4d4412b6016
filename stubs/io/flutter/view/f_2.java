// Stand-in for Flutter's semantics actions (io.flutter.view.AccessibilityBridge.Action): does the plain work its callers need.
package io.flutter.view;

public enum f_2 {
    TAP(1), LONG_PRESS(1 << 1);

    public final int value;

    f_2(int value) {
        this.value = value;
    }
}
