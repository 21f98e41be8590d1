package com.jalrevio.runtime;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "tv.huan.aliyunpan";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "aliyunpan_shafa";
  public static final int VERSION_CODE = 617;
  public static final String VERSION_NAME = "2.1.617";
  public static final String SDK_APP_ID = "YOUR_SDK_APP_ID";
  public static final String ES_APP_PKG = "es.com.aliyunpan.tv";
  public static final String ES_APP_ARGS = "";
  public static final String ES_APP_URI = "";
  public static final boolean ENABLE_ECAST = true;
  public static final boolean ENABLE_CLING = false;
  public static final boolean ENABLE_UDP = true;
  public static final boolean ENABLE_ICON = true;
  public static final String LOCAL_IP = "172.18.0.2";
  public static final boolean ENABLE_PLUGIN = true;
  public static final String RELEASE_TIME = "202212021724";
  public static final String CHANNEL = "SHAFA";
  public static final boolean AUTO_KILL = false;
}
