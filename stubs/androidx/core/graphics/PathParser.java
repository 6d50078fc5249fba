// Stand-in for androidx.core.graphics.PathParser (AndroidX is not on Maven Central): only what this app calls.
package androidx.core.graphics;

import android.graphics.Path;

public final class PathParser {
    private PathParser() {
    }

    /** The Path of SVG path data, parsed by the framework's own parser. */
    public static Path createPathFromPathData(String pathData) {
        return android.util.PathParser.createPathFromPathData(pathData);
    }
}
