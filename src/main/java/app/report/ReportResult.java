package app.report;

import androidx.camera.core.impl.p1_2;

/** A report as sent: its name and payload. */
public final class ReportResult extends p1_2 {
    public ReportResult(String name, Object payload) {
        super(name);
        this.payload = payload;
    }

    public static ReportResult forName(String name) {
        return new ReportResult(name, null);
    }
}
