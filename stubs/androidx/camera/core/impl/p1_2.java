// Stand-in for a report sender (named androidx.camera.core.impl.p1_2 by its callers): does the plain work its callers need.
package androidx.camera.core.impl;

import app.report.ReportResult;

/** h sets the payload; a() sends it and returns the report sent. */
public class p1_2 {
    public final String name;
    public Object payload;

    public p1_2(String name) {
        this.name = name;
    }

    public void h(Object payload) {
        this.payload = payload;
    }

    public ReportResult a() {
        return new ReportResult(name, payload);
    }
}
