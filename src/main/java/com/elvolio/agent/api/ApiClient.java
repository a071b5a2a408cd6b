/*
 * Builds one shared HTTP client and the Retrofit services the app calls through the public fields.
 * Every request first passes the signing interceptor, which reads agent_id or username from a form
 * body and adds device and app headers plus an MD5 salt of the device id, that value and the
 * current time; the body logger then runs. The singleton is built on the first getInstance call,
 * and its constructor reads the device id from App.getInstance, so App must be ready by then.
 */
package com.elvolio.agent.api;

import android.os.Build;
import android.text.TextUtils;

import com.elvolio.agent.common.App;

import io.rong.imageloader.utils.L;

import java.io.EOFException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class ApiClient {
  private String deviceId;

  public UserApi userApi;
  public CommonApi commonApi;
  public VideoApi videoApi;
  public LiveApi liveApi;
  public AuthApi authApi;
  public AgentMainApi agentMainApi;
  public FriendApi friendApi;
  public ActivityApi activityApi;
  public AgentApi agentApi;
  public WorkspaceApi workspaceApi;
  public CollegeApi collegeApi;
  public SearchApi searchApi;
  public BrandApi brandApi;

  private ApiClient() {
    deviceId = App.getInstance().getImei();
    // Added after the signing interceptor, so the logged request already carries the headers and
    // salt added there.
    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
    logging.setLevel(HttpLoggingInterceptor.Level.BODY);
    OkHttpClient httpClient = new OkHttpClient.Builder()
        .readTimeout(7676L, TimeUnit.MILLISECONDS)
        .connectTimeout(7676L, TimeUnit.MILLISECONDS)
        .addInterceptor(signingInterceptor)
        .addInterceptor(logging)
        .build();

    // The agent.api.url system property is read only here, so it must be set before the first
    // getInstance call to redirect every service.
    Retrofit retrofit = new Retrofit.Builder().client(httpClient)
        .addConverterFactory(JsonConverterFactory.create())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .baseUrl(System.getProperty("agent.api.url", "https://api.service.example/"))
        .build();
    authApi = retrofit.create(AuthApi.class);
    commonApi = retrofit.create(CommonApi.class);
    brandApi = retrofit.create(BrandApi.class);
    activityApi = retrofit.create(ActivityApi.class);
    liveApi = retrofit.create(LiveApi.class);
    videoApi = retrofit.create(VideoApi.class);
    userApi = retrofit.create(UserApi.class);
    friendApi = retrofit.create(FriendApi.class);
    agentMainApi = retrofit.create(AgentMainApi.class);
    agentApi = retrofit.create(AgentApi.class);
    searchApi = retrofit.create(SearchApi.class);
    workspaceApi = retrofit.create(WorkspaceApi.class);
    collegeApi = retrofit.create(CollegeApi.class);
  }

  // Adds device headers and a "salt" header: MD5 of device id, agent id (or username) and timestamp.
  Interceptor signingInterceptor = chain -> {
    String timestamp = String.valueOf(System.currentTimeMillis());
    Buffer buffer = new Buffer();
    RequestBody body = chain.request().body() != null ? chain.request().body() : RequestBody.create(null, new byte[0]); // a GET has none: signed as empty
    body.writeTo(buffer);
    Charset charset = UTF8;
    MediaType contentType = body.contentType();
    if (contentType != null) {
      charset = contentType.charset(UTF8);
    }
    Map<String, String> map = new HashMap<>();
    if (isPrintableBody(buffer)) {
      String requestBody = buffer.readString(charset);
      // Only key=value pairs joined by & are recognized; for example "agent_id=42&page=1" maps
      // agent_id to 42.
      String[] strings = requestBody.split("&");

      for (String string : strings) {
        if (string.contains("=")) {
          // A pair like a=b=c keeps only b, and a pair such as a= is dropped because split
          // discards trailing empty strings, leaving length 1.
          String[] split = string.split("=");
          if (split.length >= 2) {
            map.put(split[0], split[1]);
          }
        }
      }
    }
    // If agent_id is absent or empty the username is used; when both are missing, string
    // concatenation puts the text null into the salt input.
    String agentId = map.get("agent_id");
    String name = map.get("username");

    return chain.proceed(
        chain.request()
            .newBuilder()
            .addHeader("Content-Type", "application/json")
            .addHeader("model", Build.MODEL)
            .addHeader("sdk_int", String.valueOf(Build.VERSION.SDK_INT))
            .addHeader("release", Build.VERSION.RELEASE)
            .addHeader("channel", "wandoujia")
            .addHeader("version_name", "2.5.0")
            .addHeader("imei", deviceId)
            .addHeader("time", timestamp)
            .addHeader("platform", "Android")
            .addHeader("salt", sign(deviceId + (TextUtils.isEmpty(agentId) ? name : agentId) + timestamp))
            .build());
  };

  private String sign(String plain) {
    byte[] md5 = md5(plain.getBytes());
    return toHex(md5);
  }

  private byte[] md5(byte[] data) {
    byte[] digest = null;

    try {
      MessageDigest md = MessageDigest.getInstance("MD5");
      md.update(data);
      digest = md.digest();
    } catch (NoSuchAlgorithmException e) {
      L.e(e);
    }

    return digest;
  }

  /**
   * Masking with 255 turns a signed byte into 0..255: -1 becomes 255 and prints ff, while 10
   * prints a and is padded to 0a, so the 16 MD5 bytes give 32 characters.
   */
  private static String toHex(byte[] data) {
    StringBuilder builder = new StringBuilder();

    for (byte aData : data) {
      String hex = Integer.toHexString(aData & 255);
      if (hex.length() == 1) {
        builder.append("0");
      }

      builder.append(hex);
    }

    return builder.toString();
  }

  public static ApiClient getInstance() {
    return ApiClientHolder.INSTANCE;
  }

  /**
   * The holder is initialized only when getInstance first touches it, and the JVM runs that once,
   * so all callers share one ApiClient.
   */
  private static class ApiClientHolder {
    private static final ApiClient INSTANCE = new ApiClient();
  }

  // Checks the first code points of the body to tell whether it is plain text.
  private boolean isPrintableBody(Buffer buffer) throws EOFException {
    try {
      Buffer prefix = new Buffer();
      // At most 64 bytes are copied into a separate buffer, leaving the original unread for
      // readString.
      long byteCount = buffer.size() < 64 ? buffer.size() : 64;
      buffer.copyTo(prefix, 0L, byteCount);

      // Up to 16 code points are checked; a control character other than whitespace, such as NUL,
      // marks the body as not text, while tabs and newlines pass.
      for (int i = 0; i < 16; ++i) {
        if (prefix.exhausted()) {
          break;
        }

        int codePoint = prefix.readUtf8CodePoint();
        if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
          return false;
        }
      }

      return true;
    } catch (EOFException e) {
      // An EOFException while decoding the prefix counts as not printable.
      return false;
    }
  }

  private static final Charset UTF8 = Charset.forName("UTF-8");
}
