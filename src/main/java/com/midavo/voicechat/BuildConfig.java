package com.midavo.voicechat;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.midavo.voicechat";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 112;
  public static final String VERSION_NAME = "2.1.4";
  public static final String FAMILIES_EARINGS = "https://web.voiceapp.example/app/family-earnings/";
  public static final String FAMILIES_URL = "https://web.voiceapp.example/app/families/";
  public static final String VIP_PACKGAGES = "https://web.voiceapp.example/app/vip/";
  public static final String BASE_URL = "https://api.voiceapp.example/v1/";
  public static final String BASE_URL_SOCKET = "https://socket.voiceapp.example:1215/v1/";
  public static final String SOCKET_IO = "https://socket.voiceapp.example:1215";
  public static final String AGREMENTS = "https://voiceapp.example/front/agreementen.html";
  public static final String PRIVACY = "https://voiceapp.example/front/agreementen.html";
}
