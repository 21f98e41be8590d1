// ES runtime SDK stand-in.
package eskit.sdk.support.args;

public class EsMap extends java.util.LinkedHashMap<String, Object> {
    public void pushObject(String key, Object value) { put(key, value); }
    public void pushMap(String key, EsMap value) { put(key, value); }
}
