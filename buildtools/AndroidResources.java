// Build step run by exec-maven-plugin (generate-sources), as a single-file Java program:
// 1. unpacks each AAR that Maven copied to target/aar (classes.jar and libs/*.jar into target/classes, res/ into
//    target/aar-res), rewriting the few resource constructs that Debian's aapt v1 rejects;
// 2. runs aapt over src/main/res and the libraries' res: R.java for the app and every library package, and the
//    resources apk that Robolectric loads;
// 3. compiles the R classes into target/classes and writes Robolectric's test_config.properties.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

public class AndroidResources {
    /**
     * Framework resources that aapt links against through -I and that readFrameworkAttrs dumps to
     * learn which android: attributes exist.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String APP_PACKAGE = "it.daltalor.app.axa.com.daltalor";
    /**
     * Seeds the --extra-packages set, so aapt writes an R class for each of these packages whether
     * or not any AAR manifest names it.
     */
    static final List<String> OWN_PACKAGES = List.of("com.lanmezo.universal", "com.lanmezo.mediacapture", "com.lanmezo.graphik", "com.lanmezo.sharemedia",
            "com.lanmezo.livetranslation", "com.lanmezo.videoplayer");
    /**
     * tooNew skips any res folder qualified -vN with N above this, e.g. values-v31 is skipped
     * while values-v29 is kept.
     */
    static final int MAX_API = 29;

    /**
     * Set once in main from args[0] before any other method runs; every other path is resolved
     * from them.
     */
    static Path base, target, classes;
    /**
     * Filled once by readFrameworkAttrs before the first unpack; rewrite keeps an android:
     * attribute, style item or styleable attr only if its bare name is in this set.
     */
    static Set<String> frameworkAttrs = new HashSet<>();
    // styleable -> attr names dropped from it (android: attrs aapt v1 does not know)
    static Map<String, Set<String>> droppedStyleableAttrs = new TreeMap<>();
    /**
     * Space-joined styleable and attr pairs dropped from the AAR being unpacked; replaced with a
     * new set per unpack and written as that AAR's stamp lines, so a later run with a fresh stamp
     * can refill droppedStyleableAttrs without rewriting anything.
     */
    static Set<String> dropped = new TreeSet<>();
    static Map<String, String> macros = new HashMap<>();

    public static void main(String[] args) throws Exception {
        // args[0] is the project folder; target, classes and all inputs are resolved from it.
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        classes = target.resolve("classes");
        Files.createDirectories(classes);
        readFrameworkAttrs();
        Path aarRes = target.resolve("aar-res");
        List<Path> resDirs = new ArrayList<>();
        // A TreeSet keeps the joined --extra-packages list sorted and free of duplicates when
        // several AARs share a package.
        Set<String> packages = new TreeSet<>(OWN_PACKAGES);
        List<Path> aars;
        // Sorting by file name fixes the unpack order and with it the order of the -S folders
        // passed to aapt.
        try (Stream<Path> s = Files.list(target.resolve("aar"))) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path out = aarRes.resolve(name);
            Path stamp = out.resolve(".stamp");
            // Runs for every AAR before the up-to-date check, so droppedStyleableAttrs is filled,
            // from stamps or from a fresh rewrite, on every build.
            String pkg = unpack(aar, out, stamp);
            // The app package is left out because it is already passed as --custom-package.
            if (pkg != null && !pkg.equals(APP_PACKAGE)) packages.add(pkg);
            if (Files.isDirectory(out.resolve("res"))) resDirs.add(out.resolve("res"));
        }
        Path gen = target.resolve("generated-r");
        Path apk = target.resolve("resources.ap_");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path appRes = base.resolve("src/main/res");
        Path assets = base.resolve("src/main/assets");
        // aapt is skipped only when the apk exists and its time is strictly later than every file
        // and folder under the app res, manifest, assets, target/aar and buildtools; e.g. a layout
        // saved after the apk was written makes newest at least the apk time and forces a full
        // run. The test config is rewritten either way.
        if (Files.exists(apk) && newest(List.of(appRes, manifest, assets, target.resolve("aar"), base.resolve("buildtools"))) < Files.getLastModifiedTime(apk).toMillis()) {
            writeTestConfig(manifest, assets);
            return;
        }
        // Clearing the folder keeps R.java files of packages no longer listed from being compiled,
        // as compileR walks all of gen.
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m puts each R.java in its package folder under -J. The apk is written to a .tmp file
        // first, because the real apk's presence and time are what the up-to-date check reads.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", FRAMEWORK, "-J", gen.toString(),
                "-F", apk.toString() + ".tmp", "--custom-package", APP_PACKAGE));
        // -S order: app res first, then each AAR's res in file-name order.
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        cmd.add("--extra-packages");
        // Joined with colons, e.g. com.a and com.b become "com.a:com.b".
        cmd.add(String.join(":", packages));
        // inheritIO sends aapt's output and errors to the build log; a non-zero exit aborts before
        // compileR.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new RuntimeException("aapt failed");
        // Compiled before the move, so if compilation throws, the .tmp file is left behind, the
        // apk keeps its old time and the next build runs aapt again.
        compileR(gen);
        Files.move(Paths.get(apk + ".tmp"), apk, StandardCopyOption.REPLACE_EXISTING);
        writeTestConfig(manifest, assets);
    }

    static void readFrameworkAttrs() throws Exception {
        // Stderr is merged into the read stream, so one reader drains both outputs.
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        // Captures the bare name: a dump line holding "android:attr/layout_width:" adds
        // layout_width.
        Pattern attr = Pattern.compile("android:attr/(\\w+):");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String l; (l = r.readLine()) != null; ) {
                Matcher m = attr.matcher(l);
                if (m.find()) frameworkAttrs.add(m.group(1));
            }
        }
        // Waited for only after the output has been read to its end.
        p.waitFor();
    }

    /** Unpacks one AAR unless its stamp is newer; returns its manifest package. */
    static String unpack(Path aar, Path out, Path stamp) throws Exception {
        // Fresh needs all three: the stamp newer than the AAR, newer than this build script, and
        // the AAR's marker still in target/classes; e.g. after target/classes is cleaned the
        // marker is gone, so the AAR is unpacked again and its classes copied back.
        boolean fresh = Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) > 0
                && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(base.resolve("buildtools/AndroidResources.java"))) > 0
                && Files.exists(classes.resolve(".aar-" + aar.getFileName()));
        String pkg = null;
        // Old output is removed first, so resources gone from a newer AAR, or now filtered by
        // tooNew, do not remain.
        if (!fresh) deleteTree(out);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            ZipEntry me = zip.getEntry("AndroidManifest.xml");
            if (me != null) {
                String m = new String(zip.getInputStream(me).readAllBytes(), StandardCharsets.UTF_8);
                // The package is the first package="..." in the manifest text; it stays null when
                // there is no manifest or no match.
                Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                if (pm.find()) pkg = pm.group(1);
            }
            if (fresh) {
                // Each stamp line holding a styleable and an attr goes back into
                // droppedStyleableAttrs; lines without exactly two space-separated parts, such as
                // empty ones, are ignored. No files are touched on this path.
                for (String l : Files.readAllLines(stamp)) {
                    String[] sa = l.split(" ");
                    if (sa.length == 2) droppedStyleableAttrs.computeIfAbsent(sa[0], k -> new TreeSet<>()).add(sa[1]);
                }
                return pkg;
            }
            dropped = new TreeSet<>();
            // All res entries are gathered before any is rewritten, since a layout may use an
            // @macro defined in a values file that comes later in the archive.
            Map<String, byte[]> res = new TreeMap<>();
            macros.clear();
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                ZipEntry z = e.nextElement();
                String n = z.getName();
                if (z.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    unzipClasses(zip.getInputStream(z));
                } else if (n.startsWith("res/") && !tooNew(n.substring(4, n.indexOf('/', 4)))) {
                    byte[] data = zip.getInputStream(z).readAllBytes();
                    res.put(n, data);
                    if (n.startsWith("res/values") && n.endsWith(".xml")) {
                        Matcher mm = MACRO.matcher(new String(data, StandardCharsets.UTF_8));
                        while (mm.find()) macros.put(mm.group(1), mm.group(2).trim());
                    }
                }
            }
            for (Map.Entry<String, byte[]> r : res.entrySet()) {
                String n = r.getKey();
                byte[] data = r.getValue();
                // Only XML files are rewritten, with the folder name choosing the values or the
                // non-values rules; other files are copied byte for byte.
                if (n.endsWith(".xml")) data = rewrite(n.substring(4, n.indexOf('/', 4)), new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                Path f = out.resolve(n);
                Files.createDirectories(f.getParent());
                Files.write(f, data);
            }
        }
        // Created even for an AAR with no res, so the stamp can always be written.
        Files.createDirectories(out);
        // The stamp holds this AAR's dropped pairs, one per line, and may be empty.
        Files.write(stamp, dropped);
        // Empty marker whose presence the freshness check requires.
        Files.writeString(classes.resolve(".aar-" + aar.getFileName()), "");
        return pkg;
    }

    static boolean tooNew(String dir) {
        // Matches -v and digits followed by a dash or the end: drawable-v31 gives 31, above
        // MAX_API, so true; values-v21 and plain values give false.
        Matcher m = Pattern.compile("-v(\\d+)(?:-|$)").matcher(dir);
        return m.find() && Integer.parseInt(m.group(1)) > MAX_API;
    }

    static void unzipClasses(InputStream in) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            // && binds tighter than ||: directories are skipped, and META-INF entries are skipped
            // unless under META-INF/services/ or ending in .kotlin_module; e.g.
            // META-INF/MANIFEST.MF is skipped, META-INF/services/x is kept.
            if (e.isDirectory() || n.startsWith("META-INF/") && !n.startsWith("META-INF/services/") && !n.endsWith(".kotlin_module")) continue;
            Path f = classes.resolve(n);
            Files.createDirectories(f.getParent());
            Files.write(f, z.readAllBytes());
        }
    }

    /**
     * Takes the leading whitespace too, so a removed attribute leaves no extra space.
     */
    static final Pattern ANDROID_ATTR_USE = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"");
    /**
     * Matches a whole style item, self-closing or with a body, whose name has the android: prefix.
     */
    static final Pattern ITEM_ANDROID = Pattern.compile("(?s)<item\\b[^>]*?name=\"android:(\\w+)\"[^>]*?(?:/>|>.*?</item>)");
    static final Pattern STYLEABLE = Pattern.compile("(?s)<declare-styleable\\s+name=\"(\\w+)\"[^>]*>(.*?)</declare-styleable>");
    /**
     * Group 1 keeps any prefix, as in android:textSize, which is how framework attrs are told from
     * the library's own.
     */
    static final Pattern STYLEABLE_ATTR = Pattern.compile("(?s)<attr\\b[^>]*?name=\"([\\w:]+)\"[^>]*?(?:/>|>.*?</attr>)");
    /**
     * Group 2 is the macro body, which cannot contain '<'.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"(\\w+)\"\\s*>([^<]*)</macro>");

    /** Rewrites the constructs aapt v1 rejects (see the build notes). */
    static String rewrite(String dir, String xml) {
        // Macros are expanded before the macro definitions are removed below.
        xml = expandMacros(xml);
        if (dir.startsWith("values")) {
            // Both the self-closing and the empty-element form of an id become an id item.
            xml = xml.replaceAll("<id\\s+name=\"(\\w+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            xml = xml.replaceAll("<id\\s+name=\"(\\w+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // A percent dimen becomes a fraction item: a dimen w holding 50% turns into an item of
            // type dimen, format fraction, holding 50%.
            xml = xml.replaceAll("<dimen\\s+name=\"(\\w+)\"\\s*>([\\d.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            xml = MACRO.matcher(xml).replaceAll("");
            // A style item for an android: attribute the framework lacks is removed whole.
            xml = replaceAll(ITEM_ANDROID, xml, m -> frameworkAttrs.contains(m.group(1)) ? m.group() : "");
            // In each declare-styleable a repeated attr name keeps only its first entry, an
            // unknown android: attr is recorded in both sets and removed, and a known one is cut
            // to a bare attr element, losing any format or body.
            xml = replaceAll(STYLEABLE, xml, s -> {
                Set<String> seen = new HashSet<>();
                String body = replaceAll(STYLEABLE_ATTR, s.group(2), a -> {
                    String n = a.group(1);
                    if (!seen.add(n)) return "";
                    if (!n.startsWith("android:")) return a.group();
                    String bare = n.substring(8);
                    if (!frameworkAttrs.contains(bare)) {
                        droppedStyleableAttrs.computeIfAbsent(s.group(1), k -> new TreeSet<>()).add(bare);
                        dropped.add(s.group(1) + " " + bare);
                        return "";
                    }
                    return "<attr name=\"" + n + "\"/>";
                });
                // Swaps the old body text inside the matched element for the new body.
                return s.group().replace(s.group(2), body);
            });
        } else {
            // Outside values folders, every attribute value starting "@id/" becomes "@+id/", which
            // makes aapt declare the id even when no values file does.
            xml = xml.replace("\"@id/", "\"@+id/");

            // Android attributes the framework lacks are removed from layouts, drawables and other
            // non-values XML.
            xml = replaceAll(ANDROID_ATTR_USE, xml, m -> frameworkAttrs.contains(m.group(1)) ? m.group() : "");
        }
        return xml;
    }

    static String expandMacros(String xml) {
        // An unknown macro name leaves the "@macro/" reference as it was.
        return replaceAll(Pattern.compile("@macro/(\\w+)"), xml, m -> macros.getOrDefault(m.group(1), m.group()));
    }

    static String replaceAll(Pattern p, String s, java.util.function.Function<Matcher, String> f) {
        Matcher m = p.matcher(s);
        StringBuilder b = new StringBuilder();
        while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(f.apply(m)));
        m.appendTail(b);
        return b.toString();
    }

    /** Strips comments, adds aliases for styleable entries aapt dropped, compiles every R.java into target/classes. */
    static void compileR(Path gen) throws Exception {
        List<File> files = new ArrayList<>();
        try (Stream<Path> s = Files.walk(gen)) {
            for (Path f : s.filter(x -> x.toString().endsWith("R.java")).collect(Collectors.toList())) {
                // Removes block comments and whole-line // comments before the alias search below.
                String src = Files.readString(f).replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("(?m)^\\s*//.*$", "");
                StringBuilder aliases = new StringBuilder();
                for (Map.Entry<String, Set<String>> e : droppedStyleableAttrs.entrySet()) {
                    for (String a : e.getValue()) {
                        // E.g. styleable Foo with dropped attr bar: if src has "Foo_bar = 3;" and
                        // no Foo_android_bar yet, a Foo_android_bar field equal to 3 is added, so
                        // code using the android: index name compiles against that index. Every
                        // R.java is checked against the whole map, which holds pairs from all
                        // AARs.
                        String own = e.getKey() + "_" + a, alias = e.getKey() + "_android_" + a;
                        Matcher m = Pattern.compile("\\b" + own + "\\s*=\\s*(\\d+);").matcher(src);
                        if (m.find() && !Pattern.compile("\\b" + alias + "\\s*=").matcher(src).find())
                            aliases.append("public static final int ").append(alias).append("=").append(m.group(1)).append(";\n");
                    }
                }
                if (aliases.length() > 0) {
                    // Aliases go right after the opening brace of the styleable class; a file
                    // without that class gets none.
                    int i = src.indexOf("public static final class styleable {");
                    if (i >= 0) { int j = src.indexOf('{', i) + 1; src = src.substring(0, j) + "\n" + aliases + src.substring(j); }
                }
                Files.writeString(f, src);
                files.add(f.toFile());
            }
        }
        // Returns null when no compiler is present, so this step needs a JDK.
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            // R classes land in target/classes beside the unpacked library classes; annotation
            // processing is off.
            List<String> opts = List.of("-d", classes.toString(), "-nowarn", "-proc:none", "--release", "17");
            if (!javac.getTask(null, fm, null, opts, null, fm.getJavaFileObjectsFromFiles(files)).call())
                throw new RuntimeException("compiling R failed");
        }
    }

    static void writeTestConfig(Path manifest, Path assets) throws IOException {
        // Robolectric reads this file from the classpath; it points at the resources apk, the
        // manifest, the assets folder and the app package.
        Path f = classes.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(f.getParent());
        Files.writeString(f, "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_manifest=" + manifest + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /** Newest modification time of the given files and folders (their contents, names included). */
    static long newest(List<Path> paths) throws IOException {
        // Each existing path is walked with its folders, so a folder's own time counts too; paths
        // that do not exist are skipped, and 0 results when none exist.
        long t = 0;
        for (Path p : paths) {
            if (!Files.exists(p)) continue;
            try (Stream<Path> s = Files.walk(p)) {
                for (Path x : s.collect(Collectors.toList())) t = Math.max(t, Files.getLastModifiedTime(x).toMillis());
            }
        }
        return t;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts each child before its parent, so every folder is empty when it is
            // deleted.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
