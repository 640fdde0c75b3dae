/*
 * Walks the compiled class directory, turns each top-level class file path into a class name,
 * loads it without initialising through a loader built from that directory and the colon-separated
 * classpath, and prints the component kind for public concrete subclasses of the four Android
 * component bases.
 */
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/** Lists the concrete Activity/Service/BroadcastReceiver/ContentProvider classes among compiled app classes.
 *  Usage: java Components.java CLASSDIR CLASSPATH  -> lines "activity|service|receiver|provider fqcn" */
public class Components {
  public static void main(String[] a) throws Exception {
    Path root = Path.of(a[0]);
    List<URL> urls = new ArrayList<>();
    urls.add(root.toUri().toURL());
    for (String p : a[1].split(":")) if (!p.isEmpty()) urls.add(new File(p).toURI().toURL());
    // With a null parent, only bootstrap classes resolve outside these URLs, so the Android
    // classes must come from CLASSPATH or the next loadClass calls throw.
    URLClassLoader cl = new URLClassLoader(urls.toArray(new URL[0]), null);
    Class<?> act = cl.loadClass("android.app.Activity"), svc = cl.loadClass("android.app.Service"),
      rcv = cl.loadClass("android.content.BroadcastReceiver"), prv = cl.loadClass("android.content.ContentProvider");
    List<String> names;
    try (Stream<Path> s = Files.walk(root)) {
      // Names containing '$' (nested classes) are skipped; for example, com/x/Main.class becomes
      // com.x.Main.
      names = s.filter(p -> p.toString().endsWith(".class") && !p.getFileName().toString().contains("$"))
        .map(p -> root.relativize(p).toString().replace('/', '.').replaceAll("\\.class$", "")).sorted().collect(Collectors.toList());
    }
    for (String n : names) {
      if (n.startsWith("android.") || n.startsWith("androidx.") || n.startsWith("com.google.")) continue;
      Class<?> c;
      // Passing false skips static initialisers, and any class that fails to load or link is
      // skipped.
      try { c = Class.forName(n, false, cl); } catch (Throwable t) { continue; }
      if (java.lang.reflect.Modifier.isAbstract(c.getModifiers()) || !java.lang.reflect.Modifier.isPublic(c.getModifiers())) continue;
      String k = act.isAssignableFrom(c) ? "activity" : svc.isAssignableFrom(c) ? "service" : rcv.isAssignableFrom(c) ? "receiver" : prv.isAssignableFrom(c) ? "provider" : null;
      if (k != null) System.out.println(k + " " + n);
    }
  }
}
