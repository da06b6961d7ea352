// Build tool, run by the JDK's source launcher from android-libs/pom.xml:
//   java tools/AndroidLibs.java <aars.txt> <classes-dir> <res-dir>
// Merges the classes of every AAR (classes.jar and libs/*.jar) into one module's classes, and keeps each AAR's
// res/ (rewritten for Debian's aapt v1), R.txt and manifest package under <res-dir>/<n>-<artifact>/, listed in
// <res-dir>/index.txt in the order given (dependents before their dependencies).
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidLibs {
    static final Path FRAMEWORK = Paths.get("/usr/share/android-framework-res/framework-res.apk");
    static final int FRAMEWORK_API = 29;
    static Set<String> frameworkAttrs = new HashSet<>();
    static Map<String, String> macros = new HashMap<>();

    public static void main(String[] args) throws Exception {
        String list = Files.readString(Paths.get(args[0])).trim();
        Path classes = Paths.get(args[1]);
        Path resOut = Paths.get(args[2]);
        Path stamp = resOut.resolve("stamp.txt");
        // The run is skipped only when the stamp holds exactly this trimmed list and the classes
        // directory exists; the stamp is written last, so a run that stops early leaves no
        // matching stamp.
        if (Files.exists(stamp) && Files.readString(stamp).equals(list) && Files.isDirectory(classes)) {
            return;
        }
        // Both outputs are cleared first because unpackJar never overwrites a file, so classes
        // left from an earlier list would otherwise stay in place.
        deleteTree(resOut);
        deleteTree(classes);
        Files.createDirectories(resOut);
        Files.createDirectories(classes);
        // This must finish before any rewrite call, since rewrite keeps android: attributes only
        // if they are in this set.
        readFrameworkAttrs();
        // Entries are split on the platform path separator, and blank pieces, such as one left by
        // a trailing separator, are dropped.
        List<Path> aars = Arrays.stream(list.split(File.pathSeparator)).filter(s -> !s.isBlank())
                .map(Paths::get).collect(Collectors.toList());
        // Pass 1: material's <macro> values, inlined wherever @macro/ is referenced.
        for (Path aar : aars) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    if (e.getName().startsWith("res/values") && e.getName().endsWith(".xml")) {
                        String xml = read(zip, e);
                        // The body may not contain '<', so only macros with plain text values are
                        // collected; a later definition with the same name replaces an earlier
                        // one.
                        Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(xml);
                        while (m.find()) {
                            macros.put(m.group(1), m.group(2).trim());
                        }
                    }
                }
            }
        }
        StringBuilder index = new StringBuilder();
        int n = 0;
        for (Path aar : aars) {
            n++;
            // For example, the third entry foo-1.2.aar gets the directory 003-foo-1.2, and the
            // zero-padded number keeps the given order when names are sorted.
            String name = String.format("%03d-%s", n, aar.getFileName().toString().replaceAll("\\.aar$", ""));
            Path dir = resOut.resolve(name);
            boolean hasRes = false;
            String pkg = null;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String en = e.getName();
                    if (e.isDirectory()) {
                        continue;
                    }
                    // Jar entries are merged in the AAR's entry order, and within the whole list
                    // the first file written for a path wins.
                    if (en.equals("classes.jar") || (en.startsWith("libs/") && en.endsWith(".jar"))) {
                        unpackJar(zip.getInputStream(e), classes);
                    } else if (en.equals("R.txt")) {
                        Files.createDirectories(dir);
                        Files.write(dir.resolve("R.txt"), zip.getInputStream(e).readAllBytes());
                    } else if (en.equals("AndroidManifest.xml")) {
                        // The first package attribute found anywhere in the manifest text is
                        // taken.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip, e));
                        if (m.find()) {
                            pkg = m.group(1);
                        }
                    } else if (en.startsWith("res/")) {
                        // For res/layout/a.xml the folder is layout; it decides both whether the
                        // entry is kept and how rewrite treats it.
                        String folder = en.split("/")[1];
                        if (!keepFolder(folder)) {
                            continue;
                        }
                        Path target = dir.resolve(en);
                        Files.createDirectories(target.getParent());
                        // Only XML is rewritten; images and other files are copied byte for byte.
                        if (en.endsWith(".xml")) {
                            Files.writeString(target, rewrite(folder, read(zip, e)));
                        } else {
                            Files.write(target, zip.getInputStream(e).readAllBytes());
                        }
                        hasRes = true;
                    }
                }
            }
            // An AAR with no manifest package, or with neither kept resources nor R.txt, gets no
            // package.txt and no index line.
            if (pkg != null && (hasRes || Files.exists(dir.resolve("R.txt")))) {
                Files.createDirectories(dir);
                Files.writeString(dir.resolve("package.txt"), pkg);
                // Each index line reads "<dir> res <package>" or "<dir> nores <package>", where
                // nores means only R.txt was kept.
                index.append(name).append(hasRes ? " res " : " nores ").append(pkg).append('\n');
            }
        }
        Files.writeString(resOut.resolve("index.txt"), index.toString());
        Files.writeString(stamp, list);
    }

    static boolean keepFolder(String folder) {
        // A folder is dropped only when it ends in -vN with N above the framework level:
        // values-v31 goes, while values-v21 and drawable stay.
        Matcher m = Pattern.compile("-v(\\d+)$").matcher(folder);
        return !(m.find() && Integer.parseInt(m.group(1)) > FRAMEWORK_API);
    }

    /** Rewrites a library's resource XML into what aapt v1 reads. */
    static String rewrite(String folder, String xml) {
        // Two reference forms are inlined: text that runs right up to the next '<', as in
        // <item>@macro/m</item>, and a whole quoted attribute value, as in "@macro/m".
        for (Map.Entry<String, String> macro : macros.entrySet()) {
            xml = xml.replace("@macro/" + macro.getKey() + "<", macro.getValue() + "<")
                    .replace("\"@macro/" + macro.getKey() + "\"", "\"" + macro.getValue() + "\"");
        }
        if (folder.startsWith("values")) {
            // With every reference now inlined, the macro definitions themselves are removed.
            xml = xml.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
            // Both self-closing and empty <id> elements become generic id items.
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // A dimen whose text ends in %, such as 50%, becomes a fraction item.
            xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                    "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            // android: attributes inside declare-styleable take no format; unknown ones go.
            Matcher m = Pattern.compile("<attr\\b([^>]*?)\\bname=\"android:([A-Za-z0-9_]+)\"([^>]*?)(/>|>)").matcher(xml);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String repl;
                if (!frameworkAttrs.contains(m.group(2))) {
                    // An unknown self-closing attr is deleted at once; one with a body is renamed
                    // to a __dropped marker so that the next step can remove it together with its
                    // body.
                    repl = m.group(4).equals("/>") ? "" : "<attr name=\"android:" + m.group(2) + "__dropped\">";
                } else {
                    repl = "<attr name=\"android:" + m.group(2) + "\""
                            + (m.group(1) + m.group(3)).replaceAll("\\s*format=\"[^\"]*\"", "") + m.group(4);
                }
                // quoteReplacement keeps any $ or backslash in the new text literal.
                m.appendReplacement(sb, Matcher.quoteReplacement(repl));
            }
            m.appendTail(sb);
            // The lazy match stops at the first </attr>, so each marked attr goes with its enum or
            // flag children.
            xml = sb.toString().replaceAll("<attr name=\"android:[A-Za-z0-9_]+__dropped\">[\\s\\S]*?</attr>", "");
            // style items naming android: attributes the framework lacks go.
            Matcher it = Pattern.compile("<item name=\"android:([A-Za-z0-9_]+)\"[^>]*>[^<]*</item>").matcher(xml);
            sb = new StringBuilder();
            while (it.find()) {
                it.appendReplacement(sb, frameworkAttrs.contains(it.group(1)) ? Matcher.quoteReplacement(it.group()) : "");
            }
            it.appendTail(sb);
            xml = sb.toString();
        } else {
            // In non-values folders, each android:name="..." attribute the framework lacks is
            // removed together with its leading whitespace.
            Matcher m = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"").matcher(xml);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                m.appendReplacement(sb, frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
            }
            m.appendTail(sb);
            xml = sb.toString();
        }
        return xml;
    }

    static void readFrameworkAttrs() throws Exception {
        // Stderr is merged into stdout, and the output is read to the end before waitFor, so one
        // read drains the process.
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK.toString()).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        // Only the attr names from spec lines are taken from the dump; every other resource type
        // is ignored.
        Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+)").matcher(out);
        while (m.find()) {
            frameworkAttrs.add(m.group(1));
        }
    }

    static void unpackJar(InputStream in, Path classes) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String en = e.getName();
            // Module descriptors, versioned multi-release classes, signature files and the
            // manifest are skipped because they describe a single jar rather than the merged tree.
            if (e.isDirectory() || en.equals("module-info.class") || en.startsWith("META-INF/versions/")
                    || en.endsWith(".SF") || en.endsWith(".RSA") || en.equals("META-INF/MANIFEST.MF")) {
                continue;
            }
            Path target = classes.resolve(en);
            // Duplicate paths keep the first copy, so the list order and the entry order decide
            // which class survives.
            if (Files.exists(target)) {
                continue;
            }
            Files.createDirectories(target.getParent());
            Files.write(target, zin.readAllBytes());
        }
    }

    static String read(ZipFile zip, ZipEntry e) throws IOException {
        return new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
    }

    static void deleteTree(Path p) throws IOException {
        if (Files.exists(p)) {
            try (Stream<Path> s = Files.walk(p)) {
                // Reverse ordering puts every path after the entries beneath it, so children are
                // deleted before their directories.
                for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) {
                    Files.delete(q);
                }
            }
        }
    }
}
