package com.braravex.zqmf;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import backend.BackendStandIn;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * One backend stand-in per test JVM (the app keeps the base address in static fields), serving a
 * data folder that each test fills with its own answers.
 */
public final class TestBackend {
  private static BackendStandIn server;
  private static File dir;

  private TestBackend() {}

  /** Starts the stand-in once, empties its data and records, and points the app at it. */
  public static synchronized BackendStandIn reset() {
    try {
      if (server == null) {
        dir = Files.createTempDirectory("backend").toFile();
        server = BackendStandIn.start(dir, 0);
        // named hosts (*.example) go to the stand-in too
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
      }
      delete(dir);
      dir.mkdirs();
      server.requests().clear();
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    PersonSharePreference.setStringMes("base_config_url", server.url());
    return server;
  }

  /** The stand-in answers path (e.g. "app/user/GetSalt") with json. */
  public static void put(String path, String json) {
    try {
      File f = new File(dir, path + ".json");
      f.getParentFile().mkdirs();
      Files.write(f.toPath(), json.getBytes(StandardCharsets.UTF_8));
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The stand-in answers path (e.g. "app/score/score") with these bytes. */
  public static void putBytes(String path, byte[] bytes) {
    try {
      File f = new File(dir, path);
      f.getParentFile().mkdirs();
      Files.write(f.toPath(), bytes);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  /** What the app sent to paths ending with suffix, oldest first. */
  public static List<BackendStandIn.Request> sent(String suffix) {
    List<BackendStandIn.Request> out = new ArrayList<>();
    for (BackendStandIn.Request r : server.requests()) {
      if (r.path.endsWith(suffix)) out.add(r);
    }
    return out;
  }

  /** Runs the main looper (and lets network threads answer) until done() or about 20 s pass. */
  public static boolean await(BooleanSupplier done) {
    for (int i = 0; i < 400; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
      if (done.getAsBoolean()) return true;
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        return false;
      }
    }
    return done.getAsBoolean();
  }

  private static void delete(File f) {
    File[] children = f.listFiles();
    if (children != null) for (File c : children) delete(c);
    if (f != dir) f.delete();
  }
}
