// ES runtime SDK stand-in.
package eskit.sdk.core;

import eskit.sdk.support.args.EsMap;

public class EsData extends EsMap {
    public EsData setAppPackage(String appPackage) { put("package", appPackage); return this; }
    public EsData setAppDownloadUrl(String url) { put("url", url); return this; }
    public EsData setExp(EsMap exp) { put("exp", exp); return this; }
}
