// Stand-in for the FlutterFire auth plugin's string helpers (io.flutter.plugins.firebase.auth): does the plain work its callers need.
package io.flutter.plugins.firebase.auth;

public final class l_2 {
    private l_2() {
    }

    public static String c(String a, String b) {
        return a + b;
    }

    public static String d(String a, String b, String c) {
        return a + b + c;
    }

    public static String f(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
}
