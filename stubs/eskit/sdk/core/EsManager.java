// ES runtime SDK stand-in.
package eskit.sdk.core;

public final class EsManager {
    public static EsManager get() { return new EsManager(); }
    public void start(EsData data) { android.util.Log.i("EsManager", data.toString()); }
}
