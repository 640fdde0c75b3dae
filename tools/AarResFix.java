import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Rewrites resources unpacked from AARs so that Debian's aapt (v1, Android 10 framework-res) accepts them.
 * Usage: java AarResFix.java <file listing framework attr names> <res dir>...
 *  - <id name="x"/>                  -> <item type="id" name="x"/>
 *  - <attr name="android:X"/> in a declare-styleable is KEPT even when framework-res lacks X (e.g. lStar):
 *    library code reads R.styleable.*_android_X; X is listed in <unknown-attrs-out> so that the build
 *    can declare it, at its real id, in a small extra framework apk (aapt -I framework-res.apk -I fwext.apk)
 *  - <item name="android:X">..</item> removed likewise (styles/themes)
 *  - android:X="..." XML attributes  removed likewise (layouts, drawables, colors)
 *  - <attr format="..." name="android:X"/> loses its format (aapt v1 reads it as a redefinition)
 *  - <macro name="m">value</macro> (aapt2 only) removed, and every @macro/m replaced by its value
 *  - <dimen name="x">30%</dimen>     -> <item name="x" type="dimen" format="fraction">30%</item>
 *  - "@id/x" outside values/ becomes "@+id/x" (aapt2 allows forward references to ids, aapt v1 does not)
 *  - folders qualified -vNN with NN above the framework's API level (29 for Debian's) are deleted:
 *    they name framework resources (e.g. @android:color/system_neutral1_600) that framework-res lacks
 */
public class AarResFix {
  public static void main(String[] args) throws IOException {
    Set<String> known = new HashSet<>(Files.readAllLines(Path.of(args[0])));
    Path unknownOut = Path.of(args[1]);
    args = Arrays.copyOfRange(args, 1, args.length); // keep the indexes below
    int maxApi = Integer.parseInt(args[1]);
    Set<String> unknownStyleableAttrs = new TreeSet<>();
    Pattern apiQualifier = Pattern.compile(".*-v(\\d+)$");
    for (int i = 2; i < args.length; i++) {
      Path res = Path.of(args[i]);
      if (!Files.isDirectory(res)) continue;
      try (DirectoryStream<Path> ds = Files.newDirectoryStream(res)) {
        for (Path d : ds) {
          Matcher m = apiQualifier.matcher(d.getFileName().toString());
          if (m.matches() && Integer.parseInt(m.group(1)) > maxApi) deleteTree(d);
        }
      }
    }
    Pattern id = Pattern.compile("<id\\s+name=\"([^\"]*)\"\\s*(/>|>\\s*</id>)");
    Pattern attrRef = Pattern.compile("\\s*<attr\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*/>");
    Pattern styleItem = Pattern.compile("\\s*<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*>[^<]*</item>");
    Pattern xmlAttr = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"");
    Pattern fwAttrFormat = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[A-Za-z0-9_]+)\"");
    Pattern macroDef = Pattern.compile("\\s*<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
    Pattern macroRef = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    List<Path> files = new ArrayList<>();
    for (int i = 2; i < args.length; i++) {
      Path res = Path.of(args[i]);
      if (!Files.isDirectory(res)) continue;
      try (Stream<Path> s = Files.walk(res)) {
        s.filter(p -> p.toString().endsWith(".xml")).forEach(files::add);
      }
    }
    // pass 1: macros (material >= 1.8 uses them; aapt v1 has no macro type)
    Map<String, String> macros = new HashMap<>();
    for (Path f : files) {
      if (!f.getParent().getFileName().toString().startsWith("values")) continue;
      Matcher m = macroDef.matcher(Files.readString(f, StandardCharsets.UTF_8));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    for (int round = 0; round < 5; round++) { // macros may name macros
      for (Map.Entry<String, String> e : macros.entrySet()) {
        Matcher m = macroRef.matcher(e.getValue());
        if (m.find()) e.setValue(m.replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group()))));
      }
    }
    int changed = 0;
    for (Path f : files) {
        String dir = f.getParent().getFileName().toString();
        String in = Files.readString(f, StandardCharsets.UTF_8);
        String out = in;
        if (dir.startsWith("values")) {
          out = id.matcher(out).replaceAll("<item type=\"id\" name=\"$1\"/>");
          Matcher am = attrRef.matcher(out);
          while (am.find()) if (!known.contains(am.group(1))) unknownStyleableAttrs.add(am.group(1));
          out = drop(out, styleItem, known);
          out = fwAttrFormat.matcher(out).replaceAll("<attr name=\"$1\"");
          out = macroDef.matcher(out).replaceAll("");
          out = out.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>",
              "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        } else {
          out = drop(out, xmlAttr, known);
          out = out.replace("\"@id/", "\"@+id/");
        }
        if (!macros.isEmpty()) {
          out = macroRef.matcher(out).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
        }
        if (!out.equals(in)) {
          Files.writeString(f, out, StandardCharsets.UTF_8);
          changed++;
        }
    }
    Set<String> all = new TreeSet<>(unknownStyleableAttrs);
    if (Files.exists(unknownOut)) all.addAll(Files.readAllLines(unknownOut)); // earlier runs saw the same files
    all.removeIf(String::isBlank);
    Files.write(unknownOut, all);
    System.out.println("[AarResFix] framework attrs to add: " + all);
    System.out.println("[AarResFix] rewrote " + changed + " resource files, inlined " + macros.size() + " macros");
  }

  static void deleteTree(Path d) throws IOException {
    try (Stream<Path> s = Files.walk(d)) {
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
  }

  static String drop(String text, Pattern p, Set<String> known) {
    Matcher m = p.matcher(text);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      m.appendReplacement(sb, known.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
    }
    m.appendTail(sb);
    return sb.toString();
  }
}
