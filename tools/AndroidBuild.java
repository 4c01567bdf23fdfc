/*
 * Turns a folder of Android library archives into inputs that a plain Java build can use. The
 * classes command unpacks their jars into one class tree. The resources command extracts their res
 * folders, rewrites what aapt 1 cannot parse, links them with the app's resources into one
 * resource package, writes an R.java for each library package and writes Robolectric's config. The
 * resources steps run in a fixed order over a work folder that each run clears and rebuilds, and
 * each step reads the files the one before it wrote, so that order must be kept.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Small build helper for a Maven-built Android app, run as a single-file program
 * (java tools/AndroidBuild.java COMMAND ...) by exec-maven-plugin.
 *
 *   classes   AAR_DIR OUT_CLASSES_DIR
 *       Unzips classes.jar and libs/*.jar of every *.aar in AAR_DIR into OUT_CLASSES_DIR.
 *       (maven-dependency-plugin has no unarchiver for the "aar" type.)
 *
 *   resources --aars DIR --manifest FILE --res DIR [--assets DIR] --framework APK [--framework-api 29]
 *             --package APP_PACKAGE --work DIR --r-out DIR --test-config-out DIR
 *             [--check-r COMMITTED_R_JAVA[,COMMITTED_R_JAVA...]] [--aapt EXE]
 *       Extracts res/ of every AAR (rewritten where aapt 1 cannot read it), links them with the
 *       app's res into WORK/resources.ap_ with aapt 1, writes R.java of every library package
 *       (from the AAR's R.txt) into --r-out -- the app package's own R.java is NOT written there:
 *       the app commits its own: every int id of the --check-r files whose resource exists in the
 *       app's res is pinned to its committed number (a generated values/public.xml), the build fails
 *       if a linked id differs, and it prints how many of their entries have no resource yet -- and
 *       writes com/android/tools/test_config.properties for Robolectric.
 */
public class AndroidBuild {

    public static void main(String[] args) throws Exception {
        // No argument, or any first argument other than the two commands, ends in usage, which
        // exits with status 2.
        if (args.length == 0) usage();
        switch (args[0]) {
            case "classes": classes(Paths.get(args[1]), Paths.get(args[2])); break;
            case "resources": resources(parse(Arrays.copyOfRange(args, 1, args.length))); break;
            default: usage();
        }
    }

    static void usage() {
        System.err.println("usage: AndroidBuild classes AAR_DIR OUT | resources --opt value ...");
        System.exit(2);
    }

    /**
     * Reads the arguments in pairs of "--key value" into a map keyed without the dashes. A key
     * that does not start with "--" exits through usage, a repeated key keeps its last value, and
     * a trailing argument with no partner is not read; for example
     * ["--res","app/res","--aars","x"] gives {res=app/res, aars=x}.
     */
    static Map<String, String> parse(String[] a) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i + 1 < a.length; i += 2) {
            if (!a[i].startsWith("--")) usage();
            m.put(a[i].substring(2), a[i + 1]);
        }
        return m;
    }

    /**
     * Callers never get null back: a missing option prints its flag name and exits with status 2.
     */
    static String req(Map<String, String> m, String k) {
        String v = m.get(k);
        if (v == null) { System.err.println("missing --" + k); System.exit(2); }
        return v;
    }

    /**
     * Only the direct children of dir that end in .aar are listed, sorted by path, so extraction
     * and the -S order given to aapt are the same on every run.
     */
    static List<Path> aars(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    // ---------------------------------------------------------------- classes
    static void classes(Path aarDir, Path out) throws IOException {
        // Each AAR is opened as a zip, and only its classes.jar and the jars under libs/ are read,
        // each as a nested zip stream; the jar itself is never written to disk.
        Files.createDirectories(out);
        int jars = 0, files = 0;
        for (Path aar : aars(aarDir)) {
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        jars++;
                        try (ZipInputStream in = new ZipInputStream(z.getInputStream(e))) {
                            files += explode(in, out);
                        }
                    }
                }
            }
        }
        // jars counts nested jars and files counts entries written, so a path that several jars
        // hold is counted once for each of them.
        System.out.println("[AndroidBuild] unpacked " + jars + " jars from AARs (" + files + " files) into " + out);
    }

    /**
     * Copies each file entry of one jar stream into out and returns how many it wrote. An entry at
     * a path that an earlier jar already wrote replaces it. Jar manifests, module-info classes and
     * signature files are dropped.
     */
    static int explode(ZipInputStream in, Path out) throws IOException {
        int n = 0;
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            String name = e.getName();
            if (e.isDirectory() || name.equals("META-INF/MANIFEST.MF") || name.endsWith("module-info.class")
                    || name.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
            Path t = out.resolve(name).normalize();
            // Because the path is normalized before the prefix test, an entry such as "../x.class"
            // that would land outside out is skipped without any message.
            if (!t.startsWith(out)) continue;
            Files.createDirectories(t.getParent());
            // Files.copy reads the ZipInputStream only up to the end of the current entry, so the
            // loop can go on with getNextEntry.
            Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
            n++;
        }
        return n;
    }

    // ---------------------------------------------------------------- resources
    static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    /**
     * These patterns work on raw XML text, not on a parsed tree, so they only match elements whose
     * attributes appear in the orders the patterns spell out.
     */
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    /**
     * Matches an attr element that names an android: attribute and also has a format, whether
     * format comes before or after the name. The replacement keeps groups 1 and 2, or group 3, so
     * only the format is dropped: <attr name="android:textSize" format="dimension"/> becomes <attr
     * name="android:textSize"/>.
     */
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("(<attr\\b[^>]*?)\\s+format=\"[^\"]*\"([^>]*name=\"android:[^\"]+\")|(<attr\\b[^>]*name=\"android:[^\"]+\"[^>]*?)\\s+format=\"[^\"]*\"");
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>");
    /**
     * The lookahead makes the match a whole qualifier segment: "drawable-v21" gives 21 and
     * "values-night-v31" gives 31.
     */
    static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)(?=-|$)");
    static final Pattern PACKAGE = Pattern.compile("<manifest[^>]*?\\spackage=\"([^\"]+)\"", Pattern.DOTALL);

    /**
     * Every path the tool hands to aapt or writes into the test config is made absolute here,
     * because aapt is started as a separate process.
     */
    static void resources(Map<String, String> o) throws Exception {
        Path aarDir = Paths.get(req(o, "aars"));
        Path manifest = Paths.get(req(o, "manifest")).toAbsolutePath();
        Path appRes = Paths.get(req(o, "res")).toAbsolutePath();
        Path framework = Paths.get(req(o, "framework"));
        String appPackage = req(o, "package");
        Path work = Paths.get(req(o, "work")).toAbsolutePath();
        Path rOut = Paths.get(req(o, "r-out")).toAbsolutePath();
        Path cfgOut = Paths.get(req(o, "test-config-out")).toAbsolutePath();
        String aapt = o.getOrDefault("aapt", "aapt");
        // API level of the framework-res given to aapt -I (Debian's android-framework-res is API 29):
        // AAR resource folders qualified -vNN with NN above it are left out (they name framework
        // resources aapt cannot find there, e.g. @android:color/system_neutral1_600 in material's color-v31)
        int frameworkApi = Integer.parseInt(o.getOrDefault("framework-api", "29"));
        // aapt always gets -A and the test config always names an assets path, so when no assets
        // folder is given or it does not exist, an empty folder under work is used instead.
        Path assets = o.containsKey("assets") && Files.isDirectory(Paths.get(o.get("assets")))
                ? Paths.get(o.get("assets")).toAbsolutePath() : work.resolve("empty-assets");

        if (!Files.isRegularFile(framework)) {
            throw new FileNotFoundException(framework + " not found: install Debian's android-framework-res package");
        }
        // Clearing the extraction folders and rOut first stops files from an earlier run, such as
        // an AAR since removed, from being linked again or compiled.
        deleteTree(work.resolve("aar"));
        deleteTree(work.resolve("r-app"));
        deleteTree(rOut);
        Files.createDirectories(work.resolve("r-app"));
        Files.createDirectories(rOut);
        Files.createDirectories(assets);

        // 1. extract res/ + manifest of every AAR
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        // The TreeMap writes R.java files in package order. Two AARs that declare the same package
        // have their R.txt lines appended to one list.
        Map<String, List<String>> libSymbols = new TreeMap<>();   // package -> lines of its R.txt
        Map<String, String> macros = new HashMap<>();
        int skipped = 0;
        for (Path aar : aars(aarDir)) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dest = work.resolve("aar").resolve(name);
            boolean hasRes = false;
            String pkg = null;
            List<String> rtxt = List.of();
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("AndroidManifest.xml")) {
                        String m = new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                        Matcher pm = PACKAGE.matcher(m);
                        // An AAR whose manifest names the app's own package still gives its res,
                        // but it adds no library package and no R.txt symbols.
                        if (pm.find() && !pm.group(1).equals(appPackage)) pkg = pm.group(1);
                    } else if (n.equals("R.txt")) {
                        rtxt = new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8).lines()
                                .filter(l -> !l.isBlank()).collect(Collectors.toList());
                    } else if (n.startsWith("res/")) {
                        String[] parts = n.split("/");
                        // parts[1] is the folder under res/, for example "color-v31". With
                        // frameworkApi 29, res/color-v31/x.xml is counted in skipped and not
                        // extracted, while res/values-v21/values.xml is kept. A file directly
                        // under res/ is never skipped.
                        Matcher q = API_QUALIFIER.matcher(parts.length > 2 ? parts[1] : "");
                        if (q.find() && Integer.parseInt(q.group(1)) > frameworkApi) { skipped++; continue; }
                        // The entry name keeps its res/ prefix, so each AAR's resources land in
                        // work/aar/NAME/res, which is the folder added to resDirs below.
                        Path t = dest.resolve(n).normalize();
                        Files.createDirectories(t.getParent());
                        try (InputStream in = z.getInputStream(e)) { Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING); }
                        hasRes = true;
                    }
                }
            }
            if (hasRes) resDirs.add(dest.resolve("res"));
            if (pkg != null) packages.add(pkg);
            // Symbols are kept only for AARs that have both a library package and a non-empty
            // R.txt; only those get an R.java.
            if (pkg != null && !rtxt.isEmpty()) libSymbols.computeIfAbsent(pkg, k -> new ArrayList<>()).addAll(rtxt);
        }
        // 2. make AAR resources readable by aapt 1
        for (Path r : resDirs) collectMacros(r, macros);
        int fixed = 0;
        for (Path r : resDirs) fixed += sanitize(r, macros);
        System.out.println("[AndroidBuild] " + resDirs.size() + " AAR res folders, " + packages.size()
                + " library packages, " + macros.size() + " macros expanded, " + fixed + " files rewritten, "
                + skipped + " files in -vNN folders above API " + frameworkApi + " left out");

        // 2b. android:lStar (API 31) is named by androidx.core's declare-styleable ColorStateListItem,
        // whose R field core's ColorStateListInflaterCompat reads: give aapt a second -I holding that
        // one framework attribute at its real id, so R.styleable.ColorStateListItem_android_lStar exists.
        List<String> includes = new ArrayList<>(List.of(framework.toString()));
        // The extra include is built only when the framework is below API 31; at 31 or above the
        // framework itself already holds the attribute.
        if (frameworkApi < 31) includes.add(frameworkDelta(aapt, work).toString());

        // 3. aapt package: the app's res first (with aapt 1 the FIRST -S wins a clash), then every AAR's res
        Path appRDir = work.resolve("r-app");
        // -m creates package folders under -J. --auto-add-overlay lets later -S folders add
        // resources that the first one lacks. --output-text-symbols writes work/R.txt, which steps
        // 4 and the committed-R check read.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors",
                "-M", manifest.toString(),
                "-A", assets.toString(),
                "-J", appRDir.toString(),
                "-F", work.resolve("resources.ap_").toString(),
                "--output-text-symbols", work.toString()));
        for (String i : includes) { cmd.add("-I"); cmd.add(i); }
        // aapt 1 aborts ("First type is not attr!") unless attr is type 0x01; an R.java made by
        // aapt 2 has attr at 0x04 (anim at 0x01). Link with those two type numbers swapped in a
        // copy of the app's res, then swap them back in the binary output (swapTypes below).
        List<Path> committedR = new ArrayList<>();
        // check-r holds a comma-separated list of committed R.java paths.
        if (o.containsKey("check-r")) for (String f : o.get("check-r").split(",")) committedR.add(Paths.get(f));
        // The app res goes through up to three copies in this order: navigation graphs become xml,
        // then pinning adds a public.xml built from the committed R files, and pinnedType reads
        // the pinned copy, so attr's type byte comes from the committed numbers.
        appRes = navigationAsXml(appRes, work);
        if (!committedR.isEmpty()) appRes = pinnedCopy(appRes, resDirs, committedR, work);
        int attrType = pinnedType(appRes, "attr");
        Path linkRes = appRes;
        // When attrType is 0 (attr not pinned) or 1, the app res is linked as it is and no swap
        // takes place.
        if (attrType > 1) linkRes = swappedPublicRes(appRes, work, attrType);
        cmd.add("-S"); cmd.add(linkRes.toString());
        // Ids are gathered from the pinned copy before any swap; id names do not depend on type
        // bytes.
        Path idsRes = declarePublicIds(appRes, work);
        if (idsRes != null) { cmd.add("-S"); cmd.add(idsRes.toString()); }
        // The -S order is: app res first so it wins any clash, then the generated id declarations,
        // then each AAR in sorted file-name order.
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        run(cmd, work.resolve("aapt-command.txt"));
        if (attrType > 1) {
            // Both the binary package and R.txt are swapped back, because step 4 and
            // checkCommittedR take their numbers from R.txt. With attrType 4, an attr linked at
            // 0x7f010003 ends as 0x7f040003 and an anim linked at 0x7f040000 ends as 0x7f010000.
            swapTypes(work.resolve("resources.ap_"), 1, attrType);
            swapTypesInRTxt(work.resolve("R.txt"), 1, attrType);
            System.out.println(String.format("[AndroidBuild] type ids 0x01 and 0x%02x swapped after linking (attr -> 0x%02x)", attrType, attrType));
        }

        // 4. R.java of each library package, holding just the symbols of that AAR's R.txt with the
        //    ids of the linked table (work/R.txt), as the Android Gradle plugin does. (aapt's
        //    --extra-packages would write the whole table into every package: ~2.5 MB of source each.)
        Map<String, String> table = readSymbols(work.resolve("R.txt"));
        int files = 0, missing = 0;
        for (Map.Entry<String, List<String>> lib : libSymbols.entrySet()) {
            missing += writeR(lib.getKey(), lib.getValue(), table, rOut);
            files++;
        }
        System.out.println("[AndroidBuild] aapt linked " + work.resolve("resources.ap_") + "; wrote R.java for "
                + files + " library packages into " + rOut + (missing > 0 ? " (" + missing
                + " symbols not in the linked table, given id 0: they live only in left-out -vNN folders)" : ""));
        // aapt's own R.java for the app package stays in work/r-app (NOT a source root): the app
        // commits its R.java. Check that the committed ids are the linked ones.
        for (Path r : committedR) checkCommittedR(r, table);

        // 5. Robolectric's test config
        Path cfg = cfgOut.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // Properties.store escapes characters such as backslashes and colons in these paths, so
        // they read back unchanged.
        Properties props = new Properties();
        props.setProperty("android_resource_apk", work.resolve("resources.ap_").toString());
        props.setProperty("android_merged_manifest", manifest.toString());
        props.setProperty("android_merged_assets", assets.toString());
        props.setProperty("android_custom_package", appPackage);
        try (Writer w = Files.newBufferedWriter(cfg)) { props.store(w, "written by tools/AndroidBuild.java"); }
    }

    /** R.txt lines ("int attr foo 0x7f010001", "int[] styleable Bar { 0x.., 0x.. }", "int styleable Bar_x 1")
     *  keyed "type name" (styleable arrays keyed "styleable[] Name"). */
    static Map<String, String> readSymbols(Path rtxt) throws IOException {
        // Each line is split into at most four parts, so array values keep their spaces: "int[]
        // styleable Bar { 0x7f010001, 0x7f010002 }" gives key "styleable[] Bar" and value "{
        // 0x7f010001, 0x7f010002 }". Lines with fewer parts are skipped, and a repeated key keeps
        // its last value.
        Map<String, String> m = new HashMap<>();
        for (String l : Files.readAllLines(rtxt)) {
            String[] p = l.split(" ", 4);
            if (p.length < 4) continue;
            m.put((p[0].equals("int[]") ? p[1] + "[] " : p[1] + " ") + p[2], p[3]);
        }
        return m;
    }

    /**
     * The library's own numbers in R.txt are ignored; each field takes its value from the linked
     * table under the same key. For example, "int attr colorPrimary 0x7f030000" with a table value
     * of 0x7f040123 gives "public static final int colorPrimary = 0x7f040123;". A symbol missing
     * from the table gets 0 or an empty array and is counted.
     */
    static int writeR(String pkg, List<String> symbols, Map<String, String> table, Path rOut) throws IOException {
        // The sorted maps sort the nested classes and fields by name, so the output is the same on
        // every run. Repeated symbols of a package collapse into one field.
        Map<String, TreeMap<String, String>> byType = new TreeMap<>();
        int missing = 0;
        for (String l : symbols) {
            String[] p = l.split(" ", 4);
            if (p.length < 4) continue;
            boolean array = p[0].equals("int[]");
            String v = table.get((array ? p[1] + "[] " : p[1] + " ") + p[2]);
            if (v == null) { missing++; v = array ? "{ }" : "0"; }
            byType.computeIfAbsent(p[1], k -> new TreeMap<>())
                  .put(p[2], array ? "int[] " + p[2] + " = " + v : "int " + p[2] + " = " + v);
        }
        StringBuilder sb = new StringBuilder("/* Written by tools/AndroidBuild.java from the AAR's R.txt and the linked ids. */\n")
                .append("package ").append(pkg).append(";\n\npublic final class R {\n    private R() {}\n");
        for (Map.Entry<String, TreeMap<String, String>> t : byType.entrySet()) {
            sb.append("    public static final class ").append(t.getKey()).append(" {\n        private ")
              .append(t.getKey()).append("() {}\n");
            for (String f : t.getValue().values()) sb.append("        public static final ").append(f).append(";\n");
            sb.append("    }\n");
        }
        sb.append("}\n");
        // The file goes in the source tree under the package's folders, for example
        // com/example/lib/R.java.
        Path f = rOut.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb.toString());
        return missing;
    }

    /**
     * The scan goes line by line, so it assumes each class header and each field sits on its own
     * line. R_INT matches only int fields with a literal in hex or decimal, so int[] styleable
     * arrays are never checked.
     */
    static final Pattern R_CLASS = Pattern.compile("class\\s+(\\w+)\\s*\\{");
    static final Pattern R_INT = Pattern.compile("static\\s+final\\s+int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|-?\\d+)\\s*;");

    /** Fails the build when an int field of the committed R.java differs from the linked id. */
    static void checkCommittedR(Path committed, Map<String, String> table) throws IOException {
        // type is the most recent nested class header other than R, so fields that come before the
        // first nested class are ignored. A field that is absent from the linked table only counts
        // as absent. Each mismatch is printed before the build fails; for example, a committed
        // layout.main of 0x7f0b0001 that linked as 0x7f0b0002 fails it.
        String type = null;
        int checked = 0, absent = 0;
        List<String> bad = new ArrayList<>();
        for (String l : Files.readAllLines(committed)) {
            Matcher c = R_CLASS.matcher(l);
            if (c.find() && !c.group(1).equals("R")) type = c.group(1);
            Matcher f = R_INT.matcher(l);
            if (type == null || !f.find()) continue;
            // Values are decoded as long and compared as int, so a hex literal above 0x7fffffff
            // still compares by its bit pattern.
            long want = Long.decode(f.group(2));
            String have = table.get(type + " " + f.group(1));
            if (have == null) { absent++; continue; }
            checked++;
            if (Long.decode(have.trim()).intValue() != (int) want)
                bad.add(String.format("%s.%s: committed 0x%08x, linked %s", type, f.group(1), (int) want, have.trim()));
        }
        if (!bad.isEmpty()) {
            bad.forEach(b -> System.err.println("[AndroidBuild] R mismatch: " + b));
            throw new IllegalStateException(bad.size() + " of " + checked + " ids in " + committed
                    + " differ from the linked resources");
        }
        System.out.println("[AndroidBuild] all " + checked + " linked int ids of " + committed
                + " match; " + absent + " of its entries have no resource yet");
    }

    /**
     * Group 1 is the element and group 3 its name; groups 2 and 4 hold the rest of its attributes,
     * where an item's type= is searched for.
     */
    static final Pattern VALUE_ELEMENT = Pattern.compile("<(string|color|dimen|style|array|string-array|integer-array|attr|item|bool|integer|plurals|declare-styleable)\\b([^>]*?)\\bname=\"([^\"]+)\"([^>]*)>");
    static final Pattern ITEM_TYPE = Pattern.compile("\\btype=\"([a-z]+)\"");
    /**
     * Group 1 is an id created with "@+id/"; group 2 is the name of an enum or flag value.
     */
    static final Pattern NEW_ID = Pattern.compile("\"@\\+id/([A-Za-z0-9_.]+)\"|<(?:enum|flag)\\s+name=\"([A-Za-z0-9_.]+)\"");

    /** aapt 1 knows no res/navigation folder: a copy of the app's res that holds each graph as
     *  xml/navigation__NAME.xml and declares navigation/NAME as an alias of it (the same res if
     *  there is no navigation folder). */
    static Path navigationAsXml(Path appRes, Path work) throws IOException {
        // Example: res/navigation/main_graph.xml is copied to xml/navigation__main_graph.xml, and
        // the alias file gets <item type="navigation"
        // name="main_graph">@xml/navigation__main_graph</item>. Folders under navigation are not
        // created in the copy; only their files are moved into xml/.
        if (!Files.isDirectory(appRes.resolve("navigation"))) return appRes;
        Path copy = work.resolve("app-res-nav");
        deleteTree(copy);
        StringBuilder alias = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        try (Stream<Path> st = Files.walk(appRes)) {
            for (Path f : st.collect(Collectors.toList())) {
                String rel = appRes.relativize(f).toString();
                if (rel.startsWith("navigation")) {
                    if (Files.isDirectory(f)) continue;
                    String name = f.getFileName().toString().replaceAll("\\.xml$", "");
                    rel = "xml/navigation__" + name + ".xml";
                    alias.append("    <item type=\"navigation\" name=\"" + name + "\">@xml/navigation__" + name + "</item>\n");
                }
                Path t = copy.resolve(rel);
                if (Files.isDirectory(f)) { Files.createDirectories(t); continue; }
                Files.createDirectories(t.getParent());
                Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Files.createDirectories(copy.resolve("values"));
        Files.writeString(copy.resolve("values/zz_navigation.xml"), alias.append("</resources>\n").toString());
        return copy;
    }

    /** A copy of the app's res with a values/public.xml that pins, at its committed number, every
     *  int field of the committed R.java files whose resource the app's or an AAR's res declares. */
    static Path pinnedCopy(Path appRes, List<Path> aarRes, List<Path> committedR, Path work) throws IOException {
        // The map goes from R key to declared name because R fields turn '.' into '_' (style
        // Theme.App gives field Theme_App), while public.xml must name the resource itself.
        Map<String, String> exists = new HashMap<>();   // "type field" -> resource name
        List<Path> all = new ArrayList<>(List.of(appRes));
        all.addAll(aarRes);
        for (Path res : all) for (Path f : xmlFiles(res)) {
            // The resource type is the folder name before its first qualifier, for example
            // "drawable-hdpi" gives drawable and "values-night" gives values.
            String dir = f.getParent().getFileName().toString(), type = dir.split("-")[0];
            String s = Files.readString(f);
            Matcher id = NEW_ID.matcher(s);
            while (id.find()) {   // an enum or flag value of an attr is an id too
                String name = id.group(1) != null ? id.group(1) : id.group(2);
                exists.put("id " + name.replace('.', '_'), name);
            }
            if (!type.equals("values")) continue;
            Matcher m = VALUE_ELEMENT.matcher(s);
            while (m.find()) {
                String t = m.group(1), name = m.group(3);
                if (name.startsWith("android:")) continue;
                if (t.equals("item")) {
                    Matcher it = ITEM_TYPE.matcher(m.group(2) + m.group(4));
                    // An item with no type= is a child of a style or array and declares no
                    // resource of its own.
                    if (!it.find()) continue;          // an item of a style or array
                    t = it.group(1);
                }
                // string-array and integer-array are both array resources in R.
                if (t.endsWith("-array")) t = "array";
                if (t.equals("declare-styleable")) continue;
                exists.put(t + " " + name.replace('.', '_'), name);
            }
        }
        // Every resource that is a file is keyed by its name cut at the first dot, so "ic.9.png"
        // counts as drawable ic.
        for (Path res : all) try (Stream<Path> st = Files.walk(res)) {
            for (Path f : st.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String type = f.getParent().getFileName().toString().split("-")[0];
                if (type.equals("values")) continue;
                String name = f.getFileName().toString().replaceAll("\\..*$", "");
                exists.put(type + " " + name, name);
            }
        }
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        int pinned = 0;
        Set<String> done = new HashSet<>();
        for (Path committed : committedR) {
            String type = null;
            for (String l : Files.readAllLines(committed)) {
                Matcher c = R_CLASS.matcher(l);
                if (c.find() && !c.group(1).equals("R")) type = c.group(1);
                Matcher f = R_INT.matcher(l);
                // Styleables are never pinned, and neither are fields whose resource no res
                // declares. The done set stops a resource from being pinned twice when several
                // committed files, or several fields, name it.
                if (type == null || type.equals("styleable") || !f.find()) continue;
                String name = exists.get(type + " " + f.group(1));
                if (name == null || !done.add(type + " " + name)) continue;
                pub.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n",
                        type, name, Long.decode(f.group(2)).intValue()));
                pinned++;
            }
        }
        // The copy is taken from appRes as given, which may already be the navigation copy; the
        // pins go into a file of their own in its values folder.
        Path copy = work.resolve("app-res-pinned");
        deleteTree(copy);
        try (Stream<Path> st = Files.walk(appRes)) {
            for (Path f : st.collect(Collectors.toList())) {
                Path t = copy.resolve(appRes.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(t);
                else Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Files.createDirectories(copy.resolve("values"));
        Files.writeString(copy.resolve("values/zz_public_pins.xml"), pub.append("</resources>\n").toString());
        System.out.println("[AndroidBuild] pinned " + pinned + " resources at the numbers of the committed R files");
        return copy;
    }

    /**
     * Matches only ids in package 0x7f; group 2 is the type byte and group 3 the entry number.
     */
    static final Pattern PUBLIC_ANY = Pattern.compile("<public\\s+type=\"([a-z]+)\"\\s+name=\"[^\"]+\"\\s+id=\"0x7f([0-9a-fA-F]{2})([0-9a-fA-F]{4})\"");

    /** The type byte that res/values/public.xml gives TYPE (0 if it pins none). */
    static int pinnedType(Path appRes, String type) throws IOException {
        // Only files directly in a folder named exactly "values" are read. Every pin of the type
        // must give the same byte: if attr is pinned at 0x7f040000 the result is 4, and a second
        // attr pin at 0x7f050000 fails the build.
        int t = 0;
        for (Path f : xmlFiles(appRes)) {
            if (!f.getParent().getFileName().toString().equals("values")) continue;
            Matcher m = PUBLIC_ANY.matcher(Files.readString(f));
            while (m.find()) {
                if (!m.group(1).equals(type)) continue;
                int b = Integer.parseInt(m.group(2), 16);
                if (t != 0 && t != b) throw new IllegalStateException("public.xml gives " + type + " two type ids");
                t = b;
            }
        }
        return t;
    }

    /** A copy of the app's res whose public.xml has type bytes 0x01 and SWAP exchanged. */
    static Path swappedPublicRes(Path appRes, Path work, int swap) throws IOException {
        Path copy = work.resolve("app-res-for-aapt");
        deleteTree(copy);
        try (Stream<Path> st = Files.walk(appRes)) {
            for (Path f : st.collect(Collectors.toList())) {
                Path t = copy.resolve(appRes.relativize(f).toString());
                if (Files.isDirectory(f)) { Files.createDirectories(t); continue; }
                if (f.getParent().getFileName().toString().equals("values") && f.toString().endsWith(".xml")) {
                    Matcher m = PUBLIC_ANY.matcher(Files.readString(f));
                    StringBuilder sb = new StringBuilder();
                    while (m.find()) {
                        int b = Integer.parseInt(m.group(2), 16);
                        int nb = b == 1 ? swap : b == swap ? 1 : b;
                        String g = m.group();
                        m.appendReplacement(sb, Matcher.quoteReplacement(g.substring(0, g.length() - 7)
                                + String.format("%02x", nb) + m.group(3) + "\""));
                    }
                    m.appendTail(sb);
                    Files.writeString(t, sb.toString());
                } else {
                    Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        return copy;
    }

    static void swapTypesInRTxt(Path rtxt, int a, int b) throws IOException {
        // Every 0x7f id written in lowercase hex anywhere in the text is swapped, including values
        // inside styleable arrays; ids in uppercase hex are not matched.
        Matcher m = Pattern.compile("0x7f([0-9a-f]{2})([0-9a-f]{4})").matcher(Files.readString(rtxt));
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            int t = Integer.parseInt(m.group(1), 16);
            int n = t == a ? b : t == b ? a : t;
            m.appendReplacement(sb, String.format("0x7f%02x%s", n, m.group(2)));
        }
        m.appendTail(sb);
        Files.writeString(rtxt, sb.toString());
    }

    // ---- binary resources: exchange two type ids of package 0x7f everywhere ----------------
    static int swapId(int id, int a, int b) {
        // Ids outside package 0x7f pass through unchanged. With a=1 and b=4, 0x7f040010 becomes
        // 0x7f010010, while 0x7f020010 and 0x01010000 stay as they are.
        if ((id >>> 24) != 0x7f) return id;
        int t = (id >>> 16) & 0xff;
        int n = t == a ? b : t == b ? a : t;
        return (id & 0xff00ffff) | (n << 16);
    }

    static boolean isRef(int dataType) {   // TYPE_REFERENCE, TYPE_ATTRIBUTE, TYPE_DYNAMIC_REFERENCE, TYPE_DYNAMIC_ATTRIBUTE
        // Only values of these kinds hold a resource id in their data word; any other kind of
        // value is left alone.
        return dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08;
    }

    static void fixValue(java.nio.ByteBuffer bb, int at, int a, int b) {   // Res_value at 'at'
        // A Res_value is laid out as size (2 bytes), a zero byte, dataType (1 byte), then data (4
        // bytes), so the type is at +3 and the id at +4.
        int dataType = bb.get(at + 3) & 0xff;
        if (isRef(dataType)) bb.putInt(at + 4, swapId(bb.getInt(at + 4), a, b));
    }

    /**
     * Every entry is copied into a temporary zip that then replaces the original. The byte edits
     * keep each entry's length, so all offsets stay valid. STORED entries need their size and CRC
     * set before putNextEntry; deflated entries have theirs filled in by ZipOutputStream.
     */
    static void swapTypes(Path apk, int a, int b) throws IOException {
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        try (ZipFile in = new ZipFile(apk.toFile());
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(in.entries())) {
                byte[] data = in.getInputStream(e).readAllBytes();
                java.nio.ByteBuffer bb = java.nio.ByteBuffer.wrap(data).order(java.nio.ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) swapInTable(bb, a, b);
                else if (data.length >= 8 && bb.getShort(0) == 0x0003) swapInXml(bb, a, b);
                ZipEntry o = new ZipEntry(e.getName());
                o.setMethod(e.getMethod());
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    o.setSize(data.length);
                    o.setCompressedSize(data.length);
                    o.setCrc(crc.getValue());
                }
                out.putNextEntry(o);
                out.write(data);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    static void swapInTable(java.nio.ByteBuffer bb, int a, int b) {
        int tableHeader = bb.getShort(2) & 0xffff, tableSize = bb.getInt(4);
        // Walks the top-level chunks by each chunk's size word and edits only the package chunk
        // whose id is 0x7f.
        for (int p = tableHeader; p < tableSize; p += bb.getInt(p + 4)) {
            if ((bb.getShort(p) & 0xffff) != 0x0200) continue;                 // RES_TABLE_PACKAGE_TYPE
            if (bb.getInt(p + 8) != 0x7f) continue;
            int pkgHeader = bb.getShort(p + 2) & 0xffff, pkgSize = bb.getInt(p + 4);
            // The package header holds, in order, the chunk header (8 bytes), the id (4), a
            // 256-byte name, and then the offset of the type string pool.
            int typeStrings = p + bb.getInt(p + 8 + 4 + 256);
            // type names: string i names type i+1 -> exchange the offsets of strings a-1 and b-1
            int strHeader = bb.getShort(typeStrings + 2) & 0xffff;
            // Exchanging the two offsets makes each type name follow its new number, so type 4 is
            // named attr once the chunk ids below are swapped.
            int count = bb.getInt(typeStrings + 8);
            if (a - 1 < count && b - 1 < count) {
                int oa = typeStrings + strHeader + 4 * (a - 1), ob = typeStrings + strHeader + 4 * (b - 1);
                int va = bb.getInt(oa); bb.putInt(oa, bb.getInt(ob)); bb.putInt(ob, va);
            } else {
                throw new IllegalStateException("type string pool has only " + count + " types");
            }
            for (int c = p + pkgHeader; c < p + pkgSize; c += bb.getInt(c + 4)) {
                int type = bb.getShort(c) & 0xffff;
                if (type == 0x0202 || type == 0x0201) {                        // TYPE_SPEC / TYPE
                    // The type id byte sits at offset 8 of both TYPE_SPEC and TYPE chunks.
                    int id = bb.get(c + 8) & 0xff;
                    bb.put(c + 8, (byte) (id == a ? b : id == b ? a : id));
                }
                if (type != 0x0201) continue;
                int flags = bb.get(c + 9) & 0xff;
                if (flags != 0) throw new IllegalStateException("sparse/offset16 type chunks are not handled");
                int entryCount = bb.getInt(c + 12), entriesStart = bb.getInt(c + 16);
                int header = bb.getShort(c + 2) & 0xffff;
                for (int i = 0; i < entryCount; i++) {
                    int off = bb.getInt(c + header + 4 * i);
                    // An offset of -1 marks an entry that this configuration does not define.
                    if (off == -1) continue;
                    int e = c + entriesStart + off;
                    int size = bb.getShort(e) & 0xffff, eflags = bb.getShort(e + 2) & 0xffff;
                    if ((eflags & 0x0001) != 0) {                                  // FLAG_COMPLEX: a bag
                        bb.putInt(e + 8, swapId(bb.getInt(e + 8), a, b));          // parent
                        int n = bb.getInt(e + 12);
                        // Each map entry is 12 bytes: a 4-byte attr key followed by an 8-byte
                        // Res_value, which starts after the entry's own header size.
                        for (int k = 0, m = e + size; k < n; k++, m += 12) {
                            bb.putInt(m, swapId(bb.getInt(m), a, b));               // key (an attr)
                            fixValue(bb, m + 4, a, b);
                        }
                    } else {
                        fixValue(bb, e + size, a, b);
                    }
                }
            }
        }
    }

    static void swapInXml(java.nio.ByteBuffer bb, int a, int b) {
        int size = bb.getInt(4);
        for (int c = bb.getShort(2) & 0xffff; c < size; c += bb.getInt(c + 4)) {
            int type = bb.getShort(c) & 0xffff, header = bb.getShort(c + 2) & 0xffff;
            // The resource map holds the attr ids that attribute names of the compiled XML stand
            // for, so every one of them is swapped.
            if (type == 0x0180) {                                              // RES_XML_RESOURCE_MAP_TYPE
                for (int i = c + header; i < c + bb.getInt(c + 4); i += 4) bb.putInt(i, swapId(bb.getInt(i), a, b));
            } else if (type == 0x0102) {                                       // START_ELEMENT
                int ext = c + header;
                // The element extension holds namespace and name (4 bytes each), then the
                // attribute start, size and count. Each attribute's typed value sits after its
                // namespace, name and raw value, at +12.
                int attrStart = bb.getShort(ext + 8) & 0xffff, attrSize = bb.getShort(ext + 10) & 0xffff;
                int attrCount = bb.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < attrCount; i++) fixValue(bb, ext + attrStart + i * attrSize + 12, a, b);
            } else if (type == 0x0104) {                                       // CDATA
                // A CDATA chunk has a 4-byte string index followed by its typed value.
                fixValue(bb, c + header + 4, a, b);
            }
        }
    }

    static final Pattern PUBLIC_ID = Pattern.compile("<public\\s+type=\"id\"\\s+name=\"([^\"]+)\"");

    /** aapt 1 reads public.xml before the layouts, so an id that only a layout declares ("@+id/x")
     *  is "not defined" when public.xml pins it: declare every pinned id in a generated values file. */
    static Path declarePublicIds(Path appRes, Path work) throws IOException {
        // Example: a pinned id btn_ok gives <item type="id" name="btn_ok"/>. When nothing pins an
        // id, null is returned and no extra -S is added.
        Set<String> ids = new TreeSet<>();
        for (Path f : xmlFiles(appRes)) {
            if (!f.getParent().getFileName().toString().equals("values")) continue;
            Matcher m = PUBLIC_ID.matcher(Files.readString(f));
            while (m.find()) ids.add(m.group(1));
        }
        if (ids.isEmpty()) return null;
        Path dir = work.resolve("public-ids-res");
        Files.createDirectories(dir.resolve("values"));
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) sb.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(dir.resolve("values/public-ids.xml"), sb.append("</resources>\n").toString());
        return dir;
    }

    /**
     * Builds a tiny resource package named android that holds a single attr at its fixed framework
     * id. The -x flag makes aapt give it framework-style ids, so the returned apk can serve as a
     * second -I.
     */
    static Path frameworkDelta(String aapt, Path work) throws Exception {
        Path d = work.resolve("framework-delta");
        deleteTree(d);
        Files.createDirectories(d.resolve("res/values"));
        Files.writeString(d.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(d.resolve("res/values/attrs.xml"), "<resources>\n"
                + "  <attr name=\"lStar\" format=\"float\"/>\n"
                + "  <public type=\"attr\" name=\"lStar\" id=\"0x01010647\"/>\n"   // android.R.attr.lStar
                + "</resources>\n");
        Path apk = d.resolve("framework-delta.apk");
        run(List.of(aapt, "package", "-f", "-x", "-M", d.resolve("AndroidManifest.xml").toString(),
                "-S", d.resolve("res").toString(), "-F", apk.toString()), d.resolve("aapt-command.txt"));
        return apk;
    }

    /**
     * The command line is saved to cmdFile for rerunning by hand. stderr is merged into stdout and
     * read fully before waitFor, so aapt's output cannot fill a pipe and stall it; that output is
     * printed only when aapt fails.
     */
    static String run(List<String> cmd, Path cmdFile) throws Exception {
        Files.write(cmdFile, List.of(String.join(" ", cmd)));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        if (rc != 0) {
            System.err.println(log);
            throw new IllegalStateException("aapt failed with exit code " + rc + " (command in " + cmdFile + ")");
        }
        return log;
    }

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        for (Path f : xmlFiles(res)) {
            // Only folders whose names start with values are searched, and each macro body is
            // trimmed.
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            String s = Files.readString(f);
            Matcher m = MACRO_DEF.matcher(s);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
    }

    static String expand(String v, Map<String, String> macros, int depth) {
        if (depth > 20) throw new IllegalStateException("macro loop: " + v);
        Matcher m = MACRO_REF.matcher(v);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String r = macros.get(m.group(1));
            if (r == null) throw new IllegalStateException("unknown macro " + m.group(1));
            m.appendReplacement(sb, Matcher.quoteReplacement(expand(r, macros, depth + 1)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Each file is written back only when a rewrite changed it, and the count of changed files is
     * returned. For example, <id name="x"/> becomes <item type="id" name="x"/> and <dimen
     * name="w">50%</dimen> becomes <item name="w" type="dimen">50%</item>. Macro definitions are
     * removed from the file before its references are expanded.
     */
    static int sanitize(Path res, Map<String, String> macros) throws IOException {
        int n = 0;
        for (Path f : xmlFiles(res)) {
            String s = Files.readString(f), o = s;
            s = MACRO_DEF.matcher(s).replaceAll("");
            if (s.contains("@macro/")) s = expand(s, macros, 0);
            s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
            s = ANDROID_ATTR_FORMAT.matcher(s).replaceAll("$1$2$3");
            s = FRACTION_DIMEN.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
            // aapt 1 wants an id declared before "@id/x" refers to it; aapt 2 does not
            if (!f.getParent().getFileName().toString().startsWith("values")) s = s.replace("\"@id/", "\"@+id/");
            if (!s.equals(o)) { Files.writeString(f, s); n++; }
        }
        return n;
    }

    /**
     * The walk is recursive and the result is sorted, so files are always handled in the same
     * order.
     */
    static List<Path> xmlFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order deletes children before their parents; a path that does not exist
            // is left alone.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
