/*
 * Converts PlayerAuthOpts objects to and from nine-key JSON objects through Moshi. Each value goes
 * to an adapter resolved once in the constructor: one String adapter for the five string keys,
 * plus Integer, Boolean, List<String> and PlayerAppState adapters. fromJson collects values in any
 * key order and marks each key seen in a bitmask. It calls the plain constructor only when all
 * nine keys appeared; otherwise it passes the mask to a cached reflective constructor that
 * substitutes declared defaults. toJson writes every key, in the same order as options.
 */
package com.belvonor.openapi.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import app.media.ErrorFormatter;

public final class PlayerAuthOptsJsonAdapter extends JsonAdapter<PlayerAuthOpts> {
  /**
   * This order fixes each key's selectName index, its case in fromJson and the mask bit it clears,
   * from token at bit 0 to app_state at bit 8.
   */
  public final JsonReader.Options options;

  /**
   * Handles token, device_token, model_name, os_name and os_version.
   */
  public final JsonAdapter<String> tokenAdapter;

  public final JsonAdapter<Integer> osApiLevelAdapter;

  public final JsonAdapter<Boolean> rootedAdapter;

  /**
   * Built from a parameterized List<String> type, so each permission is read and written as a
   * string.
   */
  public final JsonAdapter<List<String>> grantedPermissionsAdapter;

  /**
   * Nested app_state objects go through whichever adapter Moshi supplies for PlayerAppState.
   */
  public final JsonAdapter<PlayerAppState> appStateAdapter;

  /**
   * Resolved lazily on the first read that is missing any key; it is volatile so the cached value
   * is visible across threads.
   */
  public volatile Constructor<PlayerAuthOpts> constructorRef;

  public PlayerAuthOptsJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    this.options = JsonReader.Options.of("token", "device_token", "model_name", "os_name", "os_version", "os_api_level", "rooted", "granted_permissions", "app_state");
    Class stringType = String.class;
    EmptySet noAnnotations = EmptySet.INSTANCE;
    this.tokenAdapter = moshi.adapter(stringType, noAnnotations, "token");
    this.osApiLevelAdapter = moshi.adapter(Integer.class, noAnnotations, "osApiLevel");
    this.rootedAdapter = moshi.adapter(Boolean.class, noAnnotations, "rooted");
    this.grantedPermissionsAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), noAnnotations, "grantedPermissions");
    this.appStateAdapter = moshi.adapter(PlayerAppState.class, noAnnotations, "appState");
  }

  @Override // com.squareup.moshi.JsonAdapter
  public PlayerAuthOpts fromJson(JsonReader reader) {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String token = null;
      // All bits are set because no key has been read yet.
      int mask = -1;
      String deviceToken = null;
      String modelName = null;
      String osName = null;
      String osVersion = null;
      Integer osApiLevel = null;
      Boolean rooted = null;
      List grantedPermissions = null;
      PlayerAppState playerAppState = null;
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
          case -1:
            reader.skipName();
            // Unknown keys are skipped together with their values, nested or not, rather than
            // rejected.
            reader.skipValue();
            break;
          case 0:
            token = (String) this.tokenAdapter.fromJson(reader);
            // Each case clears its bit n, the same as mask &= ~(1 << n): -2 clears bit 0 and -257
            // clears bit 8.
            mask &= -2;
            break;
          case 1:
            deviceToken = (String) this.tokenAdapter.fromJson(reader);
            mask &= -3;
            break;
          case 2:
            modelName = (String) this.tokenAdapter.fromJson(reader);
            mask &= -5;
            break;
          case 3:
            osName = (String) this.tokenAdapter.fromJson(reader);
            mask &= -9;
            break;
          case 4:
            osVersion = (String) this.tokenAdapter.fromJson(reader);
            mask &= -17;
            break;
          case 5:
            osApiLevel = (Integer) this.osApiLevelAdapter.fromJson(reader);
            mask &= -33;
            break;
          case 6:
            rooted = (Boolean) this.rootedAdapter.fromJson(reader);
            mask &= -65;
            break;
          case 7:
            grantedPermissions = (List) this.grantedPermissionsAdapter.fromJson(reader);
            mask &= -129;
            break;
          case 8:
            playerAppState = (PlayerAppState) this.appStateAdapter.fromJson(reader);
            mask &= -257;
            break;
        }
      }
      reader.endObject();
      // Every field read clears its bit; all bits cleared means every field was present.
      if (mask == -512) {
        return new PlayerAuthOpts(token, deviceToken, modelName, osName, osVersion, osApiLevel, rooted, grantedPermissions, playerAppState);
      }
      // For example, JSON with only token and rooted gives -1 & -2 & -65 = -66. Bits 1 to 5, 7 and
      // 8 stay set, so the synthetic constructor uses defaults for the seven missing parameters;
      // the trailing null fills its marker argument.
      Constructor constructor = this.constructorRef;
      if (constructor == null) {
        constructor = PlayerAuthOpts.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, String.class, Integer.class, Boolean.class, List.class, PlayerAppState.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.constructorRef = constructor;
        Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
      }
      Object newInstance = constructor.newInstance(token, deviceToken, modelName, osName, osVersion, osApiLevel, rooted, grantedPermissions, playerAppState, Integer.valueOf(mask), null);
      Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
      return (PlayerAuthOpts) newInstance;
    } catch (Throwable thrown) {
      // Reader I/O errors and reflection failures, such as an InvocationTargetException from the
      // constructor, pass out unchanged.
      throw sneakyThrow(thrown);
    }
  }

  @Override // com.squareup.moshi.JsonAdapter
  public void toJson(JsonWriter writer, PlayerAuthOpts playerAuthOpts) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (playerAuthOpts == null) {
      // A null object is refused before writing begins; nullable use needs the nullSafe wrapper
      // the message names.
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("token");
    this.tokenAdapter.toJson(writer, playerAuthOpts.token);
    writer.name("device_token");
    this.tokenAdapter.toJson(writer, playerAuthOpts.deviceToken);
    writer.name("model_name");
    this.tokenAdapter.toJson(writer, playerAuthOpts.modelName);
    writer.name("os_name");
    this.tokenAdapter.toJson(writer, playerAuthOpts.osName);
    writer.name("os_version");
    this.tokenAdapter.toJson(writer, playerAuthOpts.osVersion);
    writer.name("os_api_level");
    this.osApiLevelAdapter.toJson(writer, playerAuthOpts.osApiLevel);
    writer.name("rooted");
    this.rootedAdapter.toJson(writer, playerAuthOpts.rooted);
    writer.name("granted_permissions");
    this.grantedPermissionsAdapter.toJson(writer, playerAuthOpts.grantedPermissions);
    writer.name("app_state");
    this.appStateAdapter.toJson(writer, playerAuthOpts.appState);
    writer.endObject();
  }

  @Override
  public String toString() {
    // The first argument, 36, equals the label's length in characters.
    return ErrorFormatter.format(36, "GeneratedJsonAdapter(PlayerAuthOpts)", "toString(...)");
  }

  // Rethrows checked reflection exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
