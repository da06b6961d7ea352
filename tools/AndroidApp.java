// Build tool, run by the JDK's source launcher from app/pom.xml before the compilers:
//   java tools/AndroidApp.java <project-root> <app-target-dir> <aar-res-dir> <android-all.jar>
// 1. Copies src/main/java, less the files that build-out.txt names, to <target>/gen-src/java.
// 2. Compiles the resources with Debian's aapt (app res first, then each library's, dependents first) into
//    <target>/resources.apk, with navigation graphs compiled as xml and given R.navigation entries of the same ids,
//    every @+id declared up front, and the ids of the first commit's partial R classes kept (res/values/public.xml).
// 3. Writes R for the app and for each library package from aapt's symbols (final ids), and Robolectric's
//    com/android/tools/test_config.properties.
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Runs a build in a fixed order from main: copySources mirrors the kept main sources, copyTests
 * rebuilds the test tree, then compileResources stages resources, runs aapt once or twice and
 * hands the final symbols to writeR. Every step reads the static paths that main sets, so none can
 * run before main has filled them. globToRegex serves both copy steps for the patterns in
 * build-out.txt. Within the resource step, R.txt is parsed by readSymbols, pinned ids come from
 * givenIds, and writeR merges in framework attribute ids before writeRClass emits one R.java per
 * package.
 */
public class AndroidApp {
    static final String APP_PKG = "com.zalnovik.learning";
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /** The first commit's partial R classes: joined into the generated R, their ids kept. */
    static final String[] GIVEN_R = {
            "com/zalnovik/learning/R$style.java", "com/zalnovik/learning/R$xml.java",
            "com/zalnovik/learning/R$styleable.java", "com/bumptech/glide/R$string.java",
            "com/google/android/material/R$drawable.java"};

    /**
     * Set once by main and shared by every step; extraIn stays null unless a fifth argument names
     * an existing file.
     */
    static Path root, target, aarRes, javaSrc, genJava, staging, extraIn;

    public static void main(String[] args) throws Exception {
        root = Paths.get(args[0]).toAbsolutePath().normalize();
        target = Paths.get(args[1]).toAbsolutePath().normalize();
        aarRes = Paths.get(args[2]).toAbsolutePath().normalize();
        Path androidAll = Paths.get(args[3]);
        // The fifth argument is optional: blank, absent or naming no file all mean no extra list.
        if (args.length > 4 && !args[4].isBlank() && Files.exists(Paths.get(args[4]))) {
            extraIn = Paths.get(args[4]);
        }
        javaSrc = root.resolve("src/main/java");
        genJava = target.resolve("gen-src/java");
        staging = target.resolve("res-staging");
        copySources();
        // An absent sixth argument becomes the empty string, which copyTests treats as every test.
        copyTests(args.length > 5 ? args[5] : "");
        compileResources(androidAll);
    }

    // ---------------------------------------------------------------- sources

    static void copySources() throws IOException {
        // Each rule is a sign ("+" keep, "-" drop) and a regex; they are applied in list order and
        // the last match decides.
        List<String[]> rules = new ArrayList<>();
        List<String> lines = new ArrayList<>(Files.readAllLines(root.resolve("build-out.txt")));
        if (extraIn != null) {
            // a side build's own list of files taken back in (one pattern a line, no '!')
            for (String l : Files.readAllLines(extraIn)) {
                if (!l.isBlank() && !l.startsWith("#")) {
                    lines.add("!" + l.trim());
                }
            }
        }
        for (String line : lines) {
            // Everything from '#' to the end of the line is a comment.
            String l = line.replaceAll("#.*", "").trim();
            if (l.isEmpty()) {
                continue;
            }
            boolean include = l.startsWith("!");
            String pat = include ? l.substring(1).trim() : l;
            rules.add(new String[]{include ? "+" : "-", globToRegex(pat)});
        }
        Set<String> wanted = new TreeSet<>();
        try (Stream<Path> s = Files.walk(javaSrc)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = javaSrc.relativize(p).toString().replace('\\', '/');
                // A file matching no rule stays in the build.
                boolean in = true;
                for (String[] r : rules) {
                    if (rel.matches(r[1])) {
                        in = r[0].equals("+");
                    }
                }
                // These files are dropped whatever the rules say; givenIds reads them from javaSrc
                // instead.
                if (Arrays.asList(GIVEN_R).contains(rel)) {
                    in = false;
                }
                if (in) {
                    wanted.add(rel);
                }
            }
        }
        // Sync: drop what is no longer wanted, copy what changed.
        if (Files.exists(genJava)) {
            try (Stream<Path> s = Files.walk(genJava)) {
                for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    String rel = genJava.relativize(p).toString().replace('\\', '/');
                    // Files under R/ are not in wanted but belong to writeR, which deletes and
                    // rewrites that folder itself.
                    if (!wanted.contains(rel) && !rel.startsWith("R/")) {
                        Files.delete(p);
                    }
                }
            }
        }
        for (String rel : wanted) {
            Path from = javaSrc.resolve(rel), to = genJava.resolve(rel);
            // A file is copied when it is absent or its time or size differs; COPY_ATTRIBUTES
            // carries the source time over, so an unchanged file matches on the next run and is
            // left untouched.
            if (!Files.exists(to) || Files.getLastModifiedTime(to).compareTo(Files.getLastModifiedTime(from)) != 0
                    || Files.size(to) != Files.size(from)) {
                Files.createDirectories(to.getParent());
                Files.copy(from, to, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        System.out.println("[AndroidApp] " + wanted.size() + " source files in the build");
    }

    /**
     * Copies src/test/java to <target>/gen-test/java, less the tests that build-out.txt names (lines starting with
     * src/test/java/); a side build may take only the tests its globs name.
     */
    static void copyTests(String globs) throws IOException {
        Path from = root.resolve("src/test/java"), to = target.resolve("gen-test/java");
        // The test tree is rebuilt from scratch each run rather than synced.
        deleteTree(to);
        // Globs are comma-separated; an empty string yields no regexes, which the filter below
        // reads as "take every test".
        List<String> regexes = Arrays.stream(globs.split(",")).map(String::trim).filter(g -> !g.isEmpty())
                .map(AndroidApp::globToRegex).collect(Collectors.toList());
        List<String> outTests = new ArrayList<>();
        for (String line : Files.readAllLines(root.resolve("build-out.txt"))) {
            String l = line.replaceAll("#.*", "").trim();
            // Only lines with this prefix apply to tests; the prefix is cut so the rest matches
            // paths relative to src/test/java.
            if (l.startsWith("src/test/java/")) {
                outTests.add(globToRegex(l.substring("src/test/java/".length())));
            }
        }
        // Checked after the delete, so with no test sources gen-test/java simply does not exist.
        if (!Files.isDirectory(from)) {
            return;
        }
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = from.relativize(p).toString().replace('\\', '/');
                if ((regexes.isEmpty() || regexes.stream().anyMatch(rel::matches))
                        && outTests.stream().noneMatch(rel::matches)) {
                    Path t = to.resolve(rel);
                    Files.createDirectories(t.getParent());
                    Files.copy(p, t);
                }
            }
        }
    }

    static String globToRegex(String glob) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < glob.length(); i++) {
            char c = glob.charAt(i);
            if (c == '*') {
                if (i + 1 < glob.length() && glob.charAt(i + 1) == '*') {
                    sb.append(".*");
                    i++;
                    if (i + 1 < glob.length() && glob.charAt(i + 1) == '/') {
                        i++;
                        sb.append("/?");
                    }
                } else {
                    // A single '*' or '?' stays within one path segment.
                    sb.append("[^/]*");
                }
            } else if (c == '?') {
                sb.append("[^/]");
            } else if ("\\.[]{}()+-^$|".indexOf(c) >= 0) {
                sb.append('\\').append(c);
            } else {
                sb.append(c);
            }
        }
        // A trailing slash means everything under that folder: "com/x/" becomes "com/x/.*".
        if (glob.endsWith("/")) {
            sb.append(".*");
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- resources

    static void compileResources(Path androidAll) throws Exception {
        // Staging is rebuilt each run so no resource from an earlier run survives.
        deleteTree(staging);
        Path appRes = staging.resolve("app/res");
        Files.createDirectories(appRes);
        Set<String> navigation = new TreeSet<>();
        Path srcRes = root.resolve("src/main/res");
        if (Files.isDirectory(srcRes)) {
            try (Stream<Path> s = Files.walk(srcRes)) {
                for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    String rel = srcRes.relativize(p).toString().replace('\\', '/');
                    // A graph moves to xml/ and its bare name is kept so writeR can add an
                    // R.navigation alias; navigation/main.xml becomes xml/main.xml and "main".
                    if (rel.startsWith("navigation/")) {
                        String name = rel.substring("navigation/".length());
                        navigation.add(name.replaceAll("\\.xml$", ""));
                        rel = "xml/" + name;
                    }
                    Path to = appRes.resolve(rel);
                    Files.createDirectories(to.getParent());
                    if (rel.endsWith(".xml")) {
                        // aapt v1 has no navigation type: graphs are xml, and so are references to them
                        Files.writeString(to, Files.readString(p).replace("@navigation/", "@xml/"));
                    } else {
                        Files.copy(p, to);
                    }
                }
            }
        }
        // Each index.txt line is "name hasRes package" separated by single spaces; only "res" in
        // the second field adds a res folder, in index order after the app's.
        List<String[]> libs = new ArrayList<>();   // name, hasRes, package
        for (String line : Files.readAllLines(aarRes.resolve("index.txt"))) {
            if (!line.isBlank()) {
                libs.add(line.trim().split(" "));
            }
        }
        List<Path> resDirs = new ArrayList<>();
        resDirs.add(appRes);
        for (String[] lib : libs) {
            if (lib[1].equals("res")) {
                resDirs.add(aarRes.resolve(lib[0]).resolve("res"));
            }
        }
        // Every @+id declared up front.
        Set<String> ids = new TreeSet<>();
        // Dotted names are allowed; the TreeSet drops duplicates found across files and libraries.
        Pattern plusId = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
        for (Path dir : resDirs) {
            try (Stream<Path> s = Files.walk(dir)) {
                for (Path p : s.filter(q -> q.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    Matcher m = plusId.matcher(Files.readString(p));
                    while (m.find()) {
                        ids.add(m.group(1));
                    }
                }
            }
        }
        Path idsRes = staging.resolve("ids/res");
        Files.createDirectories(idsRes.resolve("values"));
        Files.writeString(idsRes.resolve("values/ids.xml"), "<resources>\n" + ids.stream()
                .map(i -> "  <item type=\"id\" name=\"" + i + "\"/>\n").collect(Collectors.joining()) + "</resources>\n");
        // The generated ids folder goes right after the app's own resources, ahead of every
        // library.
        resDirs.add(1, idsRes);

        Path manifest = root.resolve("src/main/AndroidManifest.xml");
        Path apk = target.resolve("resources.apk");
        Path symbols = staging.resolve("symbols");
        Files.createDirectories(symbols);
        // This first run tells which resources exist, so only ids still defined get pinned.
        aapt(manifest, resDirs, apk, symbols);
        Map<String, Integer> given = givenIds();
        Map<String, String> defined = readSymbols(symbols.resolve("R.txt"));
        // R names dotted styles with underscores; public.xml needs the style's own name.
        Map<String, String> styleNames = new HashMap<>();
        Pattern styleName = Pattern.compile("<style\\s+name=\"([^\"]+)\"");
        for (Path dir : resDirs) {
            try (Stream<Path> s = Files.walk(dir)) {
                // Only xml files directly in a values folder or qualified variant (values-night
                // and the like) are scanned for styles.
                for (Path p : s.filter(q -> q.getParent().getFileName().toString().startsWith("values")
                        && q.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    Matcher m = styleName.matcher(Files.readString(p));
                    while (m.find()) {
                        // Keyed by the underscore form R.txt uses; if two styles share that form,
                        // the later file's name wins.
                        styleNames.put(m.group(1).replace('.', '_'), m.group(1));
                    }
                }
            }
        }
        StringBuilder pub = new StringBuilder("<resources>\n");
        int kept = 0;
        // A given id whose resource aapt no longer defines is dropped; e.g. "string/foo" =
        // 0x7f0e0001 with "int string foo" in R.txt becomes a public entry with that id.
        for (Map.Entry<String, Integer> e : given.entrySet()) {
            String[] tn = e.getKey().split("/");
            if (defined.containsKey("int " + tn[0] + " " + tn[1])) {
                String name = tn[0].equals("style") ? styleNames.getOrDefault(tn[1], tn[1]) : tn[1];
                pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", tn[0], name, e.getValue()));
                kept++;
            }
        }
        pub.append("</resources>\n");
        // The second aapt run happens only when something is pinned; public.xml is inserted ahead
        // of the ids folder and R.txt is reread so writeR sees the final ids.
        if (kept > 0) {
            Path pubRes = staging.resolve("public/res");
            Files.createDirectories(pubRes.resolve("values"));
            Files.writeString(pubRes.resolve("values/public.xml"), pub.toString());
            resDirs.add(1, pubRes);
            aapt(manifest, resDirs, apk, symbols);
            defined = readSymbols(symbols.resolve("R.txt"));
        }
        writeR(defined, navigation, libs, androidAll);
        // The properties point Robolectric at the manifest, the compiled resources.apk and the app
        // package.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk
                + "\nandroid_custom_package=" + APP_PKG + "\n");
    }

    static void aapt(Path manifest, List<Path> resDirs, Path apk, Path symbols) throws Exception {
        // -J also writes a Java R under symbols, but only the text R.txt is read afterwards;
        // --auto-add-overlay lets later folders add resources the app lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", FRAMEWORK, "-F", apk.toString(),
                "-m", "-J", symbols.toString(), "--output-text-symbols", symbols.toString()));
        Path assets = root.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        for (Path d : resDirs) {
            cmd.add("-S");
            cmd.add(d.toString());
        }
        // Output is merged and read to the end before waitFor, so a full pipe cannot stall aapt;
        // it is shown only on failure.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new IllegalStateException("aapt failed");
        }
    }

    /** type/name -> id, from the first commit's partial R classes. */
    static Map<String, Integer> givenIds() throws IOException {
        Map<String, Integer> ids = new TreeMap<>();
        // Only int fields with a decimal or hex literal are read; styleables are skipped, since
        // their values are arrays and indices rather than resource ids.
        Pattern f = Pattern.compile("public static int (\\w+) = (0x[0-9a-fA-F]+|\\d+);");
        for (String rel : GIVEN_R) {
            Path p = javaSrc.resolve(rel);
            // The type comes from the file name: "com/bumptech/glide/R$string.java" gives
            // "string", so keys look like "string/name".
            String type = rel.replaceAll(".*R\\$(\\w+)\\.java", "$1");
            if (!Files.exists(p) || type.equals("styleable")) {
                continue;
            }
            Matcher m = f.matcher(Files.readString(p));
            while (m.find()) {
                ids.put(type + "/" + m.group(1), Integer.decode(m.group(2)));
            }
        }
        return ids;
    }

    /** "int type name" / "int[] styleable name" -> value text, in aapt's R.txt order. */
    static Map<String, String> readSymbols(Path rtxt) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            // A limit of four keeps an int[] value such as "{ 0x1, 0x2 }" whole in the last part;
            // lines with fewer parts are ignored.
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) {
                map.put(parts[0] + " " + parts[1] + " " + parts[2], parts[3]);
            }
        }
        return map;
    }

    static void writeR(Map<String, String> app, Set<String> navigation, List<String[]> libs, Path androidAll)
            throws Exception {
        // The merged copy leaves the app map intact; a navigation alias reuses the xml id, and a
        // missing one stays null and is skipped by writeRClass.
        Map<String, String> all = new LinkedHashMap<>(app);
        for (String nav : navigation) {
            all.put("int navigation " + nav, app.get("int xml " + nav));
        }
        // Styleable entries for android: attributes that aapt v1's framework (API 29) lacks: the libraries
        // read them by index, so they are added with the runtime framework's ids and each array re-sorted.
        Map<String, Integer> frameworkIds = frameworkAttrIds(androidAll);
        Map<String, Set<String>> extra = new TreeMap<>();
        for (String[] lib : libs) {
            Path rtxt = aarRes.resolve(lib[0]).resolve("R.txt");
            if (!Files.exists(rtxt)) {
                continue;
            }
            for (String key : readSymbols(rtxt).keySet()) {
                Matcher m = Pattern.compile("int styleable (\\w+)_android_(\\w+)").matcher(key);
                // An entry is added only when a library indexes an android: attribute the app's
                // symbols lack, the styleable array exists, and the runtime jar knows that
                // attribute's id.
                if (m.matches() && !all.containsKey(key) && all.containsKey("int[] styleable " + m.group(1))
                        && frameworkIds.containsKey(m.group(2))) {
                    extra.computeIfAbsent(m.group(1), k -> new TreeSet<>()).add(m.group(2));
                }
            }
        }
        for (Map.Entry<String, Set<String>> e : extra.entrySet()) {
            String styleable = e.getKey();
            List<Object[]> entries = new ArrayList<>();   // attr name, id
            // Brace text such as "{ 0x7f030001, 0x7f030002 }" is parsed back into ids; "{ }" gives
            // an empty list.
            String arr = all.get("int[] styleable " + styleable).replaceAll("[{} ]", "");
            List<Integer> values = arr.isEmpty() ? List.of()
                    : Arrays.stream(arr.split(",")).map(Integer::decode).collect(Collectors.toList());
            for (Map.Entry<String, String> s : all.entrySet()) {
                if (s.getKey().startsWith("int styleable " + styleable + "_")) {
                    int idx = Integer.parseInt(s.getValue().trim());
                    String attr = s.getKey().substring(("int styleable " + styleable + "_").length());
                    if (idx < values.size() && attr.matches("\\w+")) {
                        entries.add(new Object[]{attr, values.get(idx)});
                    }
                }
            }
            // keep only entries that name this styleable's own attributes (no longer-prefixed styleables)
            if (entries.size() != values.size()) {
                continue;
            }
            for (String a : e.getValue()) {
                entries.add(new Object[]{"android_" + a, frameworkIds.get(a)});
            }
            // Entries are sorted by id compared unsigned and renumbered: array { 0x7f030001 } with
            // Foo_bar = 0, plus a framework attribute with id 0x01010001, becomes { 0x01010001,
            // 0x7f030001 } with Foo_android_x = 0 and Foo_bar = 1.
            entries.sort(Comparator.comparingLong(o -> Integer.toUnsignedLong((Integer) o[1])));
            StringBuilder sb = new StringBuilder("{ ");
            for (int i = 0; i < entries.size(); i++) {
                sb.append(i > 0 ? ", " : "").append(String.format("0x%08x", (Integer) entries.get(i)[1]));
                all.put("int styleable " + styleable + "_" + entries.get(i)[0], String.valueOf(i));
            }
            all.put("int[] styleable " + styleable, sb.append(" }").toString());
        }
        Path rDir = genJava.resolve("R");
        deleteTree(rDir);
        // The app's R gets every merged symbol; a library's R gets only the keys of its own R.txt,
        // but with the merged values, so all packages agree on the final ids.
        writeRClass(rDir, APP_PKG, all, all.keySet());
        Set<String> done = new HashSet<>(Set.of(APP_PKG));
        for (String[] lib : libs) {
            Path rtxt = aarRes.resolve(lib[0]).resolve("R.txt");
            // Each package is written once; because done starts with the app package, a library
            // naming it cannot overwrite the app's R.
            if (!Files.exists(rtxt) || !done.add(lib[2])) {
                continue;
            }
            writeRClass(rDir, lib[2], all, readSymbols(rtxt).keySet());
        }
    }

    static void writeRClass(Path rDir, String pkg, Map<String, String> values, Collection<String> keys)
            throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String key : keys) {
            String value = values.get(key);
            if (value == null) {
                continue;
            }
            String[] parts = key.split(" ");
            // int[] values keep aapt's brace text, which is valid as a Java array initializer.
            String decl = parts[0].equals("int[]")
                    ? "    public static int[] " + parts[2] + " = " + value.trim() + ";\n"
                    : "    public static int " + parts[2] + " = " + value.trim() + ";\n";
            // Fields are grouped by resource type; the TreeMap orders the nested classes by name.
            types.computeIfAbsent(parts[1], t -> new StringBuilder()).append(decl);
        }
        StringBuilder sb = new StringBuilder("// Generated by tools/AndroidApp.java from aapt's symbols.\npackage ")
                .append(pkg).append(";\n\npublic final class R {\n    private R() {}\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ")
                    .append(t.getKey()).append("() {}\n").append(t.getValue()).append("  }\n");
        }
        sb.append("}\n");
        Path file = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, sb.toString());
    }

    static Map<String, Integer> frameworkAttrIds(Path androidAll) throws Exception {
        Map<String, Integer> ids = new HashMap<>();
        // The parent of the loader is null, so android.R$attr is resolved from the given jar
        // rather than the build's own classpath.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            Class<?> attr = Class.forName("android.R$attr", false, cl);
            for (Field f : attr.getFields()) {
                if (f.getType() == int.class && Modifier.isStatic(f.getModifiers())) {
                    ids.put(f.getName(), f.getInt(null));
                }
            }
        }
        return ids;
    }

    static void deleteTree(Path p) throws IOException {
        if (Files.exists(p)) {
            try (Stream<Path> s = Files.walk(p)) {
                // Reverse order visits children before their folders, so each folder is empty when
                // deleted.
                for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) {
                    Files.delete(q);
                }
            }
        }
    }
}
