// Stand-in for Play services measurement's AppMeasurementService (play-services-measurement): does the plain work its callers need.
package com.google.android.gms.measurement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import measurement.ScreenService;

/** Keeps what it is sent: each screen, and the payloads per kind in the order they came. */
public final class AppMeasurementService implements ScreenService {
    public final List<Object[]> screens = new ArrayList<>();
    public final HashMap<Integer, List<Object>> payloads = new HashMap<>();

    @Override
    public void setCurrentScreen(long id, String name, String className, String packageName) {
        screens.add(new Object[] {id, name, className, packageName});
    }

    @Override
    public void send(int kind, Object payload) {
        payloads.computeIfAbsent(kind, k -> new ArrayList<>()).add(payload);
    }
}
