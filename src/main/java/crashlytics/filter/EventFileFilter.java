/*
 * Filters a directory listing to names starting with "event", and the mode fixed at construction
 * decides whether names ending in an underscore are also left out.
 */
package crashlytics.filter;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

// Accepts event files; mode 0 also skips names ending in "_".
public final class EventFileFilter implements FilenameFilter {
    public final int mode;

    public EventFileFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean accept(File dir, String filename) {
        switch (mode) {
            case 0: {
                Charset charset = CrashlyticsReportPersistence.d;
                // For example, "event1" passes in both modes, while "event1_" passes only for
                // modes other than 0.
                return (filename.startsWith("event")) && (!filename.endsWith("_"));
            }
            default: {
                Charset charset = CrashlyticsReportPersistence.d;
                return filename.startsWith("event");
            }
        }
    }
}
