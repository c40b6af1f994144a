// Stand-in for ButterKnife's view look-ups under the short names the given _ViewBinding classes use;
// hands on to ButterKnife's Utils.
package butterknife.internal;

import android.view.View;

public final class b {
    private b() {
    }

    public static View a(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T a(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T b(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
