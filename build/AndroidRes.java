/*
 * Turns a set of AAR libraries and an app's res tree into one compiled resource package and
 * matching R classes with aapt 1, keeping the ids of checked-in R classes fixed. main runs
 * everything in a fixed order. readFramework fills fw before any filtering. collectMacros fills
 * macros from every res dir before filterRes expands them. writePublicXml writes the pins before
 * aapt compiles them with the app. The static fields are shared state: filtered counts each change
 * made by replace plus each deleted version directory, and MISSING collects library R entries that
 * writeLibraryR could not resolve. Each fatal condition goes through fail, which prints and exits.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android resource step of a Maven build without the Android SDK (JDK 11+ single-file program,
 * run by exec-maven-plugin as `java build/AndroidRes.java key=value ...`).
 *
 *  1. For every AAR in aars= (a path-separator list written by dependency:build-classpath): unzip
 *     classes.jar and libs/*.jar into classes=, keep res/ (filtered, see filterValues/filterXml), assets/, R.txt.
 *     AARs in testAars= only give classes, into testClasses=.
 *     The app's res= is staged to out/app-res and filtered the same way; res/navigation/ graphs become
 *     res/xml/ files plus <item type="navigation"> aliases (see navigationAsXml).
 *  2. keepR= packages have a checked-in R.java (under src=). Their int fields are turned into
 *     <public> declarations (out/pins/values/public.xml) so that aapt assigns exactly those ids
 *     (pins=existing: only for resources that res= defines yet, ids always).
 *  3. Debian's aapt (API 29, framework-res.apk 29) compiles app res + pins + all library res + assets into
 *     out/resources.ap_ and writes the symbol table out/R.txt.
 *  4. R.java: the app package's from aapt (unless in keepR); one per library package, built from the
 *     library's own R.txt and the final ids (as the Android Gradle plugin does). Then every checked-in
 *     R.java is compared with the final ids; any difference fails the build.
 *     appR= packages (in-project packages that use R without a checked-in R.java) get a copy of the app's R.
 *  5. com/android/tools/test_config.properties goes into testClasses= for Robolectric.
 *  0. Before all that, the source roots in sources= are copied to staged=, less the files that notCompiling= lists
 *     (paths relative to the project; they are not built yet): the compilers read staged=.
 */
public class AndroidRes {
    /**
     * Command-line options, key to value, read once by main and consulted throughout.
     */
    static final Map<String, String> opt = new HashMap<>();
    static final Set<String> fw = new HashSet<>();        // "type/name" of public framework-res 29 resources
    /**
     * Macro name to trimmed body, gathered from every res dir before any file is filtered.
     */
    static final Map<String, String> macros = new HashMap<>();
    /**
     * Counts each regex match whose replacement differed and each deleted version directory; only
     * reported in the summary line.
     */
    static int filtered = 0;
    /**
     * Sorted, de-duplicated "pkg type/name" lines of library R entries that had no compiled
     * resource; written to library-r-missing.txt.
     */
    static final Set<String> MISSING = new TreeSet<>();

    public static void main(String[] args) throws Exception {
        // Splits at the first '=', so a value may itself contain '='; a repeated key keeps its
        // last value.
        for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
        String aapt = opt.getOrDefault("aapt", "aapt");
        Path fwApk = Paths.get(opt.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk"));
        // Made absolute so the paths in the aapt command and in test_config.properties do not
        // depend on the working directory.
        Path out = Paths.get(opt.get("out")).toAbsolutePath();
        Path classes = Paths.get(opt.get("classes"));
        Path testClasses = Paths.get(opt.get("testClasses"));
        Path gen = Paths.get(opt.get("gen"));
        Path src = Paths.get(opt.getOrDefault("src", "src/main/java"));
        Path manifest = Paths.get(opt.get("manifest")).toAbsolutePath();
        Path appRes = Paths.get(opt.get("res"));
        Path appAssets = Paths.get(opt.getOrDefault("assets", "src/main/assets"));
        // Comma list, trimmed, with empty entries dropped, so an absent option gives an empty
        // list.
        List<String> keepR = Arrays.stream(opt.getOrDefault("keepR", "").split(","))
                .map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toList());

        // Staging runs before the framework check and needs sources=, notCompiling= and staged=
        // together; sources= is read as the path list itself, not from a file.
        if (opt.containsKey("staged")) stageSources(list(opt.get("sources"), false), Paths.get(opt.get("notCompiling")), Paths.get(opt.get("staged")));
        if (!Files.isRegularFile(fwApk)) fail(fwApk + " is missing: apt-get install aapt android-framework-res");
        // These options name files holding the path list; an absent option or missing file gives
        // an empty list.
        List<Path> aars = list(opt.get("aars")), testAars = list(opt.get("testAars"));
        // Only out and gen are wiped; classes and testClasses keep earlier content, and extracted
        // entries overwrite files of the same name.
        deleteTree(out); deleteTree(gen);
        for (Path d : List.of(out, gen, classes, testClasses)) Files.createDirectories(d);
        // Must precede filterRes, whose filters look up framework names in fw.
        readFramework(aapt, fwApk);

        // 1. AARs
        List<Path> libRes = new ArrayList<>();
        Map<String, List<String>> libSymbols = new TreeMap<>();   // package -> lines of its R.txt
        Path assets = Files.createDirectories(out.resolve("assets"));
        for (Path aar : aars) {
            // e.g. core-1.0.aar is extracted to out/aar/core-1.0.
            Path dir = out.resolve("aar").resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
            unzip(aar, dir, e -> true);
            // Entries of every jar merge into one class tree; a later jar overwrites an entry of
            // the same name from an earlier one.
            for (Path jar : jarsOf(dir)) unzip(jar, classes, AndroidRes::isClassEntry);
            // Only a res dir holding at least one regular file becomes an aapt -S input.
            if (Files.isDirectory(dir.resolve("res")) && hasFiles(dir.resolve("res"))) libRes.add(dir.resolve("res"));
            // All AAR assets merge into one dir, a later AAR overwriting same-named files.
            if (Files.isDirectory(dir.resolve("assets"))) copyTree(dir.resolve("assets"), assets);
            Path rtxt = dir.resolve("R.txt");
            // Lines of non-empty R.txt files are grouped by the AAR's manifest package; two AARs
            // with one package append to one list.
            if (Files.isRegularFile(rtxt) && Files.size(rtxt) > 0)
                libSymbols.computeIfAbsent(manifestPackage(dir.resolve("AndroidManifest.xml")), k -> new ArrayList<>())
                        .addAll(Files.readAllLines(rtxt));
        }
        for (Path aar : testAars) {
            Path dir = out.resolve("test-aar").resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
            // Only entries ending in .jar are extracted, since test AARs give classes and nothing
            // else.
            unzip(aar, dir, e -> e.endsWith(".jar"));
            for (Path jar : jarsOf(dir)) unzip(jar, testClasses, AndroidRes::isClassEntry);
        }
        // Copied after the library assets, so an app file replaces a library file at the same
        // path.
        if (Files.isDirectory(appAssets)) copyTree(appAssets, assets);
        // the app's res is staged too: aapt 1 needs the same syntax fixes and has no "navigation" type
        Path stagedRes = out.resolve("app-res");
        // An empty staged dir still gives aapt a valid -S directory when the app has no res.
        if (Files.isDirectory(appRes)) copyTree(appRes, stagedRes); else Files.createDirectories(stagedRes);
        List<Path> allRes = new ArrayList<>(List.of(stagedRes));
        allRes.addAll(libRes);
        // All macros are collected before filtering, since expandMacros throws on a name not yet
        // seen; a name defined twice keeps the last one read, so a library's wins over the app's.
        for (Path res : allRes) collectMacros(res);
        // Navigation files are filtered as ordinary XML before they move; the alias files are
        // written afterwards and never filtered.
        for (Path res : allRes) { filterRes(res); navigationAsXml(res); }

        // 2. ids of the checked-in R classes -> public.xml
        String appPackage = manifestPackage(manifest);
        Map<String, Map<String, Object>> checkedIn = new LinkedHashMap<>();   // package -> "type/name" -> Integer | int[]
        // e.g. keepR=com.example reads src/com/example/R.java; a missing file fails the build.
        for (String pkg : keepR) checkedIn.put(pkg, parseRJava(src.resolve(pkg.replace('.', '/')).resolve("R.java")));
        Path pins = out.resolve("pins");
        // pins=existing (while resources are still being written): pin only what app res defines; ids are always pinned
        Set<String> present = opt.getOrDefault("pins", "all").equals("existing") ? appResources(stagedRes) : null;
        Set<String> unpinned = writePublicXml(checkedIn, stagedRes, present, pins.resolve("values/public.xml"));
        // Written on every run, empty when every entry was pinned.
        Files.write(out.resolve("unpinned.txt"), unpinned);

        // 3. aapt
        Path apk = out.resolve("resources.ap_");
        Path appGen = out.resolve("r-app");
        Files.createDirectories(appGen);
        // --auto-add-overlay lets resources found only in later -S dirs be added; -m creates the
        // package directories under -J; the staged app res is the first -S.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", fwApk.toString(), "-A", assets.toString(), "-F", apk.toString(),
                "-J", appGen.toString(), "--output-text-symbols", out.toString(),
                "-S", stagedRes.toString(), "-S", pins.toString()));
        for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
        // The command is saved so a failure can be reproduced by hand.
        Files.write(out.resolve("aapt-command.txt"), List.of(String.join(" ", cmd)));
        // inheritIO routes aapt's messages into the build log.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) fail("aapt failed; command line in " + out.resolve("aapt-command.txt"));

        // 4. R classes
        Map<String, Long> ids = new HashMap<>();          // "type/name" -> id, from aapt's R.txt
        // Lines look like "int string title 0x7f0a0001"; int[] lines and styleable indexes are
        // left out because they are not resource ids.
        for (String l : Files.readAllLines(out.resolve("R.txt"))) {
            String[] f = l.split(" ", 4);
            if (f[0].equals("int") && !f[1].equals("styleable")) ids.put(f[1] + "/" + f[2], Long.decode(f[3]));
        }
        // When the app package is in keepR, its checked-in R.java is compiled instead and only
        // verified below.
        if (!keepR.contains(appPackage)) copyTree(appGen, gen);
        // Read even when not copied to gen, because the appR copies are made from it.
        String appR = read(appGen.resolve(appPackage.replace('.', '/')).resolve("R.java"));
        for (String pkg : opt.getOrDefault("appR", "").split(",")) {
            if (pkg.isBlank()) continue;
            Path f = gen.resolve(pkg.trim().replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            // Only the first package declaration changes; Pattern.quote makes the dots of the app
            // package literal.
            Files.write(f, appR.replaceFirst("package " + Pattern.quote(appPackage) + ";", "package " + pkg.trim() + ";").getBytes(StandardCharsets.UTF_8));
        }
        int missing = 0;
        // Packages with a checked-in R and the app package itself get no generated library R.
        libSymbols.keySet().removeAll(keepR);
        libSymbols.remove(appPackage);
        // Each library R returns its count of unresolved names, summed for the summary line.
        for (Map.Entry<String, List<String>> e : libSymbols.entrySet()) missing += writeLibraryR(e.getKey(), e.getValue(), ids, gen);
        // Written even when empty, so the file always reflects the last run.
        Files.write(out.resolve("library-r-missing.txt"), MISSING);
        List<String> errors = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : checkedIn.entrySet())
            verify(e.getKey(), e.getValue(), out.resolve("R.txt"), present == null ? Set.of() : unpinned, errors);
        if (!errors.isEmpty()) {
            // Only the first 50 differences are printed; the count in the failure message covers
            // all of them.
            errors.stream().limit(50).forEach(s -> System.err.println("[AndroidRes] " + s));
            fail(errors.size() + " checked-in R values differ from the compiled resources");
        }

        // 5. Robolectric's build-system properties
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.write(cfg, List.of(
                "android_merged_manifest=" + manifest,
                "android_resource_apk=" + apk,
                "android_custom_package=" + appPackage));
        // filtered covers changed regex matches and deleted version directories, not the plain
        // string rewrites.
        System.out.println("[AndroidRes] " + libRes.size() + " library res dirs, " + libSymbols.size() + " library R classes, "
                + filtered + " filter edits, " + missing + " library R entries without a resource (set to 0), "
                + checkedIn.size() + " checked-in R classes verified"
                + (unpinned.isEmpty() ? "" : ", " + unpinned.size() + " of their entries have no resource yet (" + out.resolve("unpinned.txt") + ")"));
    }

    // ------------------------------------------------------------------ framework-res symbols
    static void readFramework(String aapt, Path apk) throws Exception {
        // Runs aapt dump resources on framework-res and records each "type/name" whose spec line
        // carries the flags in the pattern; stderr is merged so one reader drains the process.
        Process p;
        try {
            p = new ProcessBuilder(aapt, "dump", "resources", apk.toString()).redirectErrorStream(true).start();
        } catch (IOException e) {
            fail("cannot run " + aapt + ": apt-get install aapt android-framework-res");
            // fail never returns, but the compiler cannot know that; the return keeps p definitely
            // assigned.
            return;
        }
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+/[^:]+): flags=0x40000000");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String l; (l = r.readLine()) != null; ) { Matcher m = spec.matcher(l); if (m.find()) fw.add(m.group(1)); }
        }
        // An empty set counts as a failed dump, since every android: reference except ids would
        // otherwise be filtered out.
        if (p.waitFor() != 0 || fw.isEmpty()) fail("cannot read " + apk);
    }

    // ------------------------------------------------------------------ library resource filters
    static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)$");
    /**
     * Matches a whole <macro> element with its leading whitespace and a body free of tags; the
     * body is trimmed when stored.
     */
    static final Pattern MACRO = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    /**
     * Group 1 is @ or ?, group 2 the optional type, group 3 the name; e.g.
     * "?android:textColorPrimary" has no type and is treated as an attr, "@*android:color/x" as
     * color/x.
     */
    static final Pattern ANDROID_REF = Pattern.compile("([@?])\\*?android:(?:([a-z]+)/)?([A-Za-z0-9_.]+)");
    /**
     * Matches a self-closing <attr name="android:x"/> or one with a body up to </attr>; the
     * lookbehind keeps the body form from starting at a "/>".
     */
    static final Pattern ANDROID_ATTR_EL = Pattern.compile("\\s*<attr\\b[^>]*?\\bname=\"android:([A-Za-z0-9_]+)\"(?:[^>]*?/>|[^>]*?(?<!/)>.*?</attr>)", Pattern.DOTALL);
    /**
     * Needs format before name: <attr format="color" name="android:textColor" becomes <attr
     * name="android:textColor" with the format dropped.
     */
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"");
    /**
     * Leading whitespace is part of the match, so a removed <item> takes its indentation and
     * preceding line break with it.
     */
    static final Pattern ITEM_EL = Pattern.compile("\\s*<item\\b[^>]*?(?:/>|>.*?</item>)", Pattern.DOTALL);
    static final Pattern ITEM_ANDROID_NAME = Pattern.compile("name=\"android:([A-Za-z0-9_]+)\"");
    /**
     * \1 ties the closing tag to the opening one; only plain-text content matches, and group 2 is
     * that text.
     */
    static final Pattern VALUE_EL = Pattern.compile("\\s*<(color|dimen|string|integer|bool|drawable)\\b[^>]*>([^<]*)</\\1>");
    /**
     * e.g. <dimen name="w">50%</dimen> becomes an <item> of type dimen with format fraction.
     */
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>");
    /**
     * Groups are the opening tag, the body and the closing tag, so the body can be rewritten on
     * its own.
     */
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    static final Pattern STYLEABLE_ATTR = Pattern.compile("\\s*<attr\\b[^>]*?\\bname=\"([^\"]+)\"(?:[^>]*?/>|[^>]*?(?<!/)>.*?</attr>)", Pattern.DOTALL);
    /**
     * Group 1 holds the name of an android: attribute; other prefixed attributes match with group
     * 1 null, and unprefixed ones do not match at all.
     */
    static final Pattern XML_ATTR = Pattern.compile("\\s+(?:android:([A-Za-z0-9_]+)|[A-Za-z0-9_]+:[A-Za-z0-9_]+)=\"([^\"]*)\"");

    static void collectMacros(Path res) throws IOException {
        for (Path f : filesUnder(res, "values")) {
            Matcher m = MACRO.matcher(read(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
    }

    /**
     * Deletes each directory qualified above -v29 and rewrites the .xml files directly inside the
     * others, values* through filterValues and the rest through filterXml; a file is written only
     * when filtering changed it.
     */
    static void filterRes(Path res) throws IOException {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) { dirs = s.filter(Files::isDirectory).collect(Collectors.toList()); }
        for (Path d : dirs) {
            Matcher v = VERSION_QUALIFIER.matcher(d.getFileName().toString());
            // The whole deleted directory counts as one filter edit.
            if (v.find() && Integer.parseInt(v.group(1)) > 29) { deleteTree(d); filtered++; continue; }  // needs API 30+ framework
            boolean values = d.getFileName().toString().startsWith("values");
            try (Stream<Path> s = Files.list(d)) {
                for (Path f : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    String text = read(f), result = values ? filterValues(text) : filterXml(text);
                    if (!result.equals(text)) Files.write(f, result.getBytes(StandardCharsets.UTF_8));
                }
            }
        }
    }

    /**
     * aapt 1 rejects res/navigation/. Each graph moves to res/xml/ and res/values/ gets an alias
     * <item type="navigation" name="g">@xml/g</item>: R.navigation.g keeps its own type and id, and
     * Resources.getXml(R.navigation.g) (what NavInflater calls) follows the reference to the file.
     */
    static void navigationAsXml(Path res) throws IOException {
        // e.g. navigation-land/main.xml becomes xml-land/main.xml plus an alias in
        // values-land/navigation-aliases.xml.
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) { dirs = s.filter(d -> d.getFileName().toString().matches("navigation(-.*)?")).collect(Collectors.toList()); }
        for (Path d : dirs) {
            String qualifiers = d.getFileName().toString().substring("navigation".length());
            Path xml = Files.createDirectories(res.resolve("xml" + qualifiers));
            List<String> aliases = new ArrayList<>(List.of("<?xml version=\"1.0\" encoding=\"utf-8\"?>", "<resources>"));
            try (Stream<Path> s = Files.list(d)) {
                // Sorted so the alias file lists graphs in a stable order.
                for (Path f : s.sorted().collect(Collectors.toList())) {
                    String name = f.getFileName().toString().replaceAll("\\.xml$", "");
                    // A clash with an existing xml resource stops the build rather than
                    // overwriting it.
                    if (Files.exists(xml.resolve(f.getFileName()))) fail(f + ": res/xml" + qualifiers + " has a file of the same name");
                    Files.move(f, xml.resolve(f.getFileName()));
                    aliases.add("  <item type=\"navigation\" name=\"" + name + "\">@xml/" + name + "</item>");
                }
            }
            aliases.add("</resources>");
            // Every file has moved out, so the directory can be deleted and aapt never sees it.
            Files.delete(d);
            Files.write(Files.createDirectories(res.resolve("values" + qualifiers)).resolve("navigation-aliases.xml"), aliases);
        }
    }

    /**
     * Order matters: macro definitions are removed before references are expanded, and android:
     * checks run after the syntax rewrites.
     */
    static String filterValues(String s) {
        s = MACRO.matcher(s).replaceAll("");                                       // aapt2-only <macro>: inline
        s = expandMacros(s);
        // A plain string replace, so these edits are not counted in filtered.
        s = s.replace("<id name=", "<item type=\"id\" name=").replace("</id>", "</item>");   // aapt2-only <id>
        s = replace(s, FRACTION_DIMEN, m ->                                       // aapt 1: no fraction in <dimen>
                "<item name=\"" + m.group(1) + "\" type=\"dimen\" format=\"fraction\">" + m.group(2) + "</item>");
        s = replace(s, ANDROID_ATTR_EL, m -> fw.contains("attr/" + m.group(1)) ? m.group() : "");  // e.g. android:lStar
        s = replace(s, ANDROID_ATTR_FORMAT, m -> "<attr name=\"" + m.group(1) + "\"");  // aapt 1 reads it as a redefinition
        // An <item> is removed when it names an android: attr unknown to fw or refers to an
        // unknown framework resource.
        s = replace(s, ITEM_EL, m -> {
            Matcher n = ITEM_ANDROID_NAME.matcher(m.group());
            if (n.find() && !fw.contains("attr/" + n.group(1))) return "";
            return unknownAndroidRef(m.group()) ? "" : m.group();
        });
        // A simple value whose text refers to an unknown framework resource is removed whole.
        s = replace(s, VALUE_EL, m -> unknownAndroidRef(m.group(2)) ? "" : m.group());
        // seen is new per styleable, so only repeats inside one declare-styleable are dropped; the
        // first <attr> of each name survives.
        s = replace(s, STYLEABLE, m -> {                                          // aapt 1: no repeated <attr>
            Set<String> seen = new HashSet<>();
            return m.group(1) + replace(m.group(2), STYLEABLE_ATTR, a -> seen.add(a.group(1)) ? a.group() : "") + m.group(3);
        });
        return s;
    }

    static String filterXml(String s) {
        s = expandMacros(s);
        s = s.replace("=\"@id/", "=\"@+id/");       // aapt 1: no reference to an id declared later in the file
        // An android: attribute not in fw is removed; any other prefixed attribute survives unless
        // its value refers to an unknown framework resource.
        return replace(s, XML_ATTR, m -> {
            if (m.group(1) != null && !fw.contains("attr/" + m.group(1))) return "";
            return unknownAndroidRef(m.group(2)) ? "" : m.group();
        });
    }

    static String expandMacros(String s) {
        // Up to ten passes, so a macro whose body uses another macro is expanded too; references
        // still left after ten passes stay as they are.
        for (int i = 0; i < 10 && s.contains("@macro/"); i++)
            s = replace(s, MACRO_REF, m -> {
                String v = macros.get(m.group(1));
                // An unknown macro aborts with an exception instead of leaving the reference for
                // aapt.
                if (v == null) throw new IllegalStateException("unknown macro " + m.group(1));
                return v;
            });
        return s;
    }

    /** true if s names a framework resource that framework-res 29 does not have */
    static boolean unknownAndroidRef(String s) {
        // Every reference in s is checked; e.g. "@android:color/white" looks up color/white, and
        // @android:id/... always passes since ids are exempt.
        Matcher m = ANDROID_REF.matcher(s);
        while (m.find()) {
            String type = m.group(2) != null ? m.group(2) : "attr";
            if (!type.equals("id") && !fw.contains(type + "/" + m.group(3))) return true;
        }
        return false;
    }

    interface Fn { String apply(Matcher m); }
    /**
     * Like replaceAll with a function, but increments filtered for each match whose replacement
     * differs; quoteReplacement keeps $ and \ in the new text literal.
     */
    static String replace(String s, Pattern p, Fn fn) {
        Matcher m = p.matcher(s);
        StringBuilder b = new StringBuilder();
        while (m.find()) {
            String r = fn.apply(m);
            if (!r.equals(m.group())) filtered++;
            m.appendReplacement(b, Matcher.quoteReplacement(r));
        }
        return m.appendTail(b).toString();
    }

    // ------------------------------------------------------------------ checked-in R.java
    static final Pattern R_CLASS = Pattern.compile("static\\s+final\\s+class\\s+(\\w+)");
    static final Pattern R_INT = Pattern.compile("int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
    static final Pattern R_ARRAY = Pattern.compile("int\\s*\\[\\]\\s*(\\w+)\\s*=\\s*\\{([^}]*)}");

    /** "type/name" -> Integer (id or styleable index) | int[] (styleable array) */
    static Map<String, Object> parseRJava(Path file) throws IOException {
        // fail exits, so a missing file never reaches the read.
        if (!Files.isRegularFile(file)) fail("keepR: " + file + " not found");
        // Comments are stripped first so commented-out fields are not parsed.
        String s = read(file).replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("//[^\\n]*", "");
        Map<String, Object> r = new LinkedHashMap<>();
        Matcher c = R_CLASS.matcher(s);
        List<Integer> starts = new ArrayList<>();
        List<String> types = new ArrayList<>();
        while (c.find()) { starts.add(c.end()); types.add(c.group(1)); }
        for (int k = 0; k < types.size(); k++) {       // an inner class's body runs to the next class declaration
            // Each body runs from the end of one class header to the end of the next, so a field
            // is filed under the class declared just before it.
            String body = s.substring(starts.get(k), k + 1 < types.size() ? starts.get(k + 1) : s.length());
            Matcher a = R_ARRAY.matcher(body);
            // e.g. int[] Foo = { 0x0101014f, 0x7f010005 } in class styleable gives styleable/Foo;
            // Long.decode reads hex above Integer.MAX_VALUE and intValue keeps the low 32 bits.
            while (a.find())
                r.put(types.get(k) + "/" + a.group(1), Arrays.stream(a.group(2).split(",")).map(String::trim)
                        .filter(x -> !x.isEmpty()).mapToInt(x -> Long.decode(x).intValue()).toArray());
            // R_INT does not match int[] fields, because a word must follow the whitespace after
            // int.
            Matcher i = R_INT.matcher(body);
            while (i.find()) r.put(types.get(k) + "/" + i.group(1), Long.decode(i.group(2)).intValue());
        }
        return r;
    }

    /**
     * <public> for every id of the checked-in R classes (field names map back to resource names via the app's values);
     * with present != null only for resources in present, and ids. Returns the "type/name" keys left out.
     */
    static Set<String> writePublicXml(Map<String, Map<String, Object>> checkedIn, Path appRes, Set<String> present, Path file) throws IOException {
        Set<String> unpinned = new TreeSet<>();
        // Maps an R field name back to its resource name, e.g. Theme_App -> Theme.App, from every
        // name="..." in the app's values files; one map serves all types and unknown names stay as
        // they are.
        Map<String, String> names = new HashMap<>();
        Pattern name = Pattern.compile("\\bname=\"([^\"]+)\"");
        if (Files.isDirectory(appRes))
            for (Path f : filesUnder(appRes, "values")) { Matcher m = name.matcher(read(f)); while (m.find()) names.put(m.group(1).replace('.', '_'), m.group(1)); }
        Map<String, String> pub = new TreeMap<>();
        for (Map<String, Object> r : checkedIn.values())
            for (Map.Entry<String, Object> e : r.entrySet()) {
                String[] tn = e.getKey().split("/");
                // Styleables get no <public>; their values follow from the attr ids.
                if (tn[0].equals("styleable")) continue;
                // With pins=existing, a non-id entry the app res lacks is recorded as unpinned
                // instead of pinned.
                if (present != null && !tn[0].equals("id") && !present.contains(e.getKey())) { unpinned.add(e.getKey()); continue; }
                // e.g. 0x7f030004 shifts to 0x7f03 and stops the build; 0x7f010004 passes.
                if (tn[0].equals("attr") && ((Integer) e.getValue() >>> 16) != 0x7f01)
                    fail(String.format("R.attr.%s=0x%08x: aapt 1 aborts (\"First type is not attr!\") unless attr is type 0x01;"
                            + " change 0x7f03 to 0x7f01 in the attr class and the styleable arrays of the checked-in R.java", tn[1], (Integer) e.getValue()));
                String n = names.getOrDefault(tn[1], tn[1]);
                String line = String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>", tn[0], n, (Integer) e.getValue());
                // Two fields mapping to one resource are allowed only with an identical line, e.g.
                // two kept packages listing the same id.
                String old = pub.put(tn[0] + "/" + n, line);
                if (old != null && !old.equals(line)) fail("two ids for " + tn[0] + "/" + n + ": " + old.trim() + " " + line.trim());
            }
        Files.createDirectories(file.getParent());
        List<String> lines = new ArrayList<>(List.of("<?xml version=\"1.0\" encoding=\"utf-8\"?>", "<resources>"));
        // pub is a TreeMap, so the <public> lines come out sorted by type/name.
        lines.addAll(pub.values());
        // aapt 1 checks <public> before it compiles the layouts that declare @+id/..., so ids are declared here too
        for (String k : pub.keySet()) if (k.startsWith("id/")) lines.add("  <item type=\"id\" name=\"" + k.substring(3) + "\"/>");
        lines.add("</resources>");
        Files.write(file, lines);
        return unpinned;
    }

    /** "type/name" (name as in R: '.' -> '_') of the resources an app res dir defines */
    static Set<String> appResources(Path res) throws IOException {
        Set<String> r = new HashSet<>();
        Pattern el = Pattern.compile("<([\\w-]+)\\s[^>]*?\\bname=\"([^\"]+)\"[^>]*>");
        Pattern type = Pattern.compile("\\btype=\"([^\"]+)\"");
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String dir = f.getParent().getFileName().toString().split("-")[0], file = f.getFileName().toString();
                // Outside values, the directory name before the first '-' is the type and the file
                // name before the first '.' the name, e.g. drawable-hdpi/icon.9.png gives
                // drawable/icon.
                if (!dir.equals("values")) { r.add(dir + "/" + file.split("\\.")[0]); continue; }
                // In values files every element with a name attribute counts, including <attr>
                // inside a declare-styleable.
                Matcher m = el.matcher(read(f));
                while (m.find()) {
                    String t = m.group(1);
                    // An <item> without a type attribute, such as a style's item, is skipped.
                    if (t.equals("item")) { Matcher ty = type.matcher(m.group()); if (!ty.find()) continue; t = ty.group(1); }
                    if (t.endsWith("-array")) t = "array";
                    // Dots become underscores to match R field names, e.g. style Theme.App gives
                    // style/Theme_App.
                    r.add(t + "/" + m.group(2).replace('.', '_'));
                }
            }
        }
        return r;
    }

    /**
     * Compares each checked-in field with aapt's R.txt and appends one message per mismatch to
     * errors; nothing is thrown here.
     */
    static void verify(String pkg, Map<String, Object> r, Path symbols, Set<String> skip, List<String> errors) throws IOException {
        Map<String, Object> actual = new HashMap<>();
        for (String l : Files.readAllLines(symbols)) {
            String[] f = l.split(" ", 4);
            // Arrays key as styleable/<name> and their index lines as styleable/<Array>_<attr>,
            // the same keys parseRJava makes.
            if (f[0].equals("int[]")) actual.put("styleable/" + f[2], parseArray(f[3]));
            else actual.put(f[1] + "/" + f[2], Long.decode(f[3]).intValue());
        }
        for (Map.Entry<String, Object> e : r.entrySet()) {
            // Besides the keys in skip, a non-empty skip also lets styleable keys that are absent
            // from the compiled symbols pass.
            if (skip.contains(e.getKey()) || (!skip.isEmpty() && e.getKey().startsWith("styleable/") && !actual.containsKey(e.getKey()))) continue;
            Object a = actual.get(e.getKey()), want = e.getValue();
            // Arrays compare by content; a missing compiled value never matches.
            boolean same = a != null && (want instanceof int[] ? a instanceof int[] && Arrays.equals((int[]) want, (int[]) a) : want.equals(a));
            if (!same) errors.add(pkg + ".R." + e.getKey().replace('/', '.') + ": checked in " + show(want) + ", compiled " + show(a));
        }
    }

    static String show(Object o) {
        if (o == null) return "(no such resource)";
        if (o instanceof int[]) return Arrays.stream((int[]) o).mapToObj(i -> String.format("0x%08x", i)).collect(Collectors.joining(",", "{", "}"));
        return String.format("0x%08x", (Integer) o);
    }

    // ------------------------------------------------------------------ library R classes
    static int[] parseArray(String s) {
        // e.g. "{ 0x0101014f, 0x7f010005 }" gives two ints; "{ }" gives an empty array.
        String b = s.replaceAll("[{}\\s]", "");
        return b.isEmpty() ? new int[0] : Arrays.stream(b.split(",")).mapToInt(x -> Long.decode(x).intValue()).toArray();
    }

    /** R.java for a library package from its R.txt (names) and the final ids; returns how many names had no resource */
    static int writeLibraryR(String pkg, List<String> rtxt, Map<String, Long> ids, Path gen) throws IOException {
        // TreeMaps, so classes and fields are emitted sorted by name; a field seen twice keeps its
        // last declaration.
        Map<String, TreeMap<String, String>> classes = new TreeMap<>();   // type -> field -> declaration
        int missing = 0;
        for (int i = 0; i < rtxt.size(); i++) {
            String[] f = rtxt.get(i).trim().split(" ", 4);
            if (f.length < 4) continue;
            TreeMap<String, String> fields = classes.computeIfAbsent(f[1], k -> new TreeMap<>());
            // Plain ids take the final id from aapt; a name aapt did not compile becomes 0 and is
            // listed in MISSING.
            if (f[0].equals("int") && !f[1].equals("styleable")) {
                Long id = ids.get(f[1] + "/" + f[2]);
                if (id == null) { missing++; MISSING.add(pkg + " " + f[1] + "/" + f[2]); id = 0L; }
                fields.put(f[2], String.format("public static final int %s=0x%08x;", f[2], id));
            } else if (f[0].equals("int[]")) {
                // the children follow their array in R.txt: "int styleable <Array>_<attr> <index>"
                String name = f[2];
                int[] libIds = parseArray(f[3]);
                List<long[]> children = new ArrayList<>();                 // {id, order}
                List<String> childNames = new ArrayList<>();
                // Consumes the index lines right after the array; e.g. for Foo, "int styleable
                // Foo_bar 0" and "int styleable Foo_android_text 1" give the attrs bar and
                // android_text.
                while (i + 1 < rtxt.size() && rtxt.get(i + 1).startsWith("int styleable " + name + "_")) {
                    String[] c = rtxt.get(++i).trim().split(" ");
                    String attr = c[2].substring(name.length() + 1);
                    int index = Integer.parseInt(c[3]);
                    long id;
                    // e.g. with libIds { 0x7f010005, 0x0101014f }, android_text keeps 0x0101014f,
                    // while bar is looked up as attr/bar in the final ids.
                    if (index < libIds.length && (libIds[index] >>> 24) == 0x01) id = libIds[index];   // android: attribute
                    else {
                        Long a = ids.get("attr/" + attr);
                        if (a == null) { missing++; MISSING.add(pkg + " attr/" + attr + " (in styleable " + name + ")"); a = 0L; }
                        id = a;
                    }
                    // Stores {final id, position in childNames} so the name is still found after
                    // sorting.
                    children.add(new long[]{id, childNames.size()});
                    childNames.add(c[2]);
                }
                List<long[]> sorted = new ArrayList<>(children);
                // Ordered by final id, with each index field set to its new position; e.g. bar at
                // 0x7f010020 and android_text at 0x0101014f give { 0x0101014f, 0x7f010020 },
                // Foo_android_text=0 and Foo_bar=1.
                sorted.sort(Comparator.comparingLong(x -> x[0]));
                StringBuilder arr = new StringBuilder();
                for (int k = 0; k < sorted.size(); k++) {
                    arr.append(k == 0 ? "" : ", ").append(String.format("0x%08x", sorted.get(k)[0]));
                    fields.put(childNames.get((int) sorted.get(k)[1]),
                            String.format("public static final int %s=%d;", childNames.get((int) sorted.get(k)[1]), k));
                }
                fields.put(name, "public static final int[] " + name + "={ " + arr + " };");
            }
        }
        // R and each inner class get a private constructor; ids are written as 0x%08x, styleable
        // indexes in decimal.
        StringBuilder b = new StringBuilder("/* Generated by build/AndroidRes.java from the library's R.txt. */\npackage ")
                .append(pkg).append(";\n\npublic final class R {\n    private R() {}\n");
        for (Map.Entry<String, TreeMap<String, String>> c : classes.entrySet()) {
            b.append("    public static final class ").append(c.getKey()).append(" {\n        private ").append(c.getKey()).append("() {}\n");
            for (String decl : c.getValue().values()) b.append("        ").append(decl).append('\n');
            b.append("    }\n");
        }
        b.append("}\n");
        Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.write(f, b.toString().getBytes(StandardCharsets.UTF_8));
        return missing;
    }

    // ------------------------------------------------------------------ sources
    /** copies the .kt/.java files of the roots to staged, less those named in the list file (one project-relative path a line) */
    static void stageSources(List<Path> roots, Path listFile, Path staged) throws IOException {
        Path project = listFile.toAbsolutePath().getParent().getParent();
        Set<Path> left = new HashSet<>();
        for (String l : Files.readAllLines(listFile)) {
            // Text after # is a comment; blank lines are skipped.
            l = l.split("#")[0].trim();
            if (l.isEmpty()) continue;
            Path f = project.resolve(l).normalize();
            // A listed path that is not a file stops the build, so the list cannot keep stale
            // entries.
            if (!Files.isRegularFile(f)) fail(listFile + ": " + l + " is not a file; take it off the list");
            left.add(f);
        }
        // staged is rebuilt from scratch, so a file removed from the sources disappears from it
        // too.
        deleteTree(staged);
        int n = 0;
        for (Path root : roots) {
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                for (Path p : s.filter(Files::isRegularFile).filter(f -> f.toString().matches(".*\\.(kt|java)$")).collect(Collectors.toList())) {
                    // Paths compare absolute and normalized, so relative roots still match the
                    // listed files.
                    if (left.contains(p.toAbsolutePath().normalize())) continue;
                    // Files land at their path relative to their root; when two roots share one,
                    // the later root's file replaces the earlier.
                    Path t = staged.resolve(root.relativize(p).toString());
                    Files.createDirectories(t.getParent());
                    Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
                    n++;
                }
            }
        }
        System.out.println("[AndroidRes] " + n + " source files staged, " + left.size() + " not compiling yet (" + listFile.getFileName() + ")");
    }

    // ------------------------------------------------------------------ files
    static List<Path> list(String file) throws IOException {
        return list(file, true);
    }

    /** the paths of a path-separator list, read from a file (fromFile) or given as it is */
    static List<Path> list(String file, boolean fromFile) throws IOException {
        // When fromFile is false the value is the list itself and null gives an empty list;
        // File.pathSeparator is ':' on Unix and ';' on Windows.
        if (!fromFile) return file == null ? List.of() : Arrays.stream(file.split(Pattern.quote(File.pathSeparator))).map(Paths::get).collect(Collectors.toList());
        // A missing or empty file, like an absent option, gives an empty list.
        if (file == null || !Files.exists(Paths.get(file))) return List.of();
        String s = read(Paths.get(file)).trim();
        if (s.isEmpty()) return List.of();
        return Arrays.stream(s.split(Pattern.quote(File.pathSeparator))).map(Paths::get).collect(Collectors.toList());
    }

    static List<Path> jarsOf(Path dir) throws IOException {
        List<Path> r = new ArrayList<>();
        if (Files.isRegularFile(dir.resolve("classes.jar"))) r.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs")))
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(f -> f.toString().endsWith(".jar")).sorted().forEach(r::add); }
        return r;
    }

    static boolean isClassEntry(String name) {
        // Accepts every entry, resources included, except the jar manifest, module-info.class and
        // META-INF/versions/ entries.
        return !name.equals("META-INF/MANIFEST.MF") && !name.endsWith("module-info.class") && !name.startsWith("META-INF/versions/");
    }

    static List<Path> filesUnder(Path res, String dirPrefix) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            // Keeps XML files whose immediate parent directory starts with dirPrefix, e.g.
            // values-de/strings.xml for "values", at any depth.
            return s.filter(f -> f.getParent().getFileName().toString().startsWith(dirPrefix) && f.toString().endsWith(".xml"))
                    .collect(Collectors.toList());
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        // Takes the first package="..." in the text, without parsing the XML.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(manifest));
        if (!m.find()) fail("no package in " + manifest);
        return m.group(1);
    }

    interface Filter { boolean accept(String entry); }
    static void unzip(Path zip, Path to, Filter f) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Directory entries are skipped; parents are created per file instead.
                if (e.isDirectory() || !f.accept(e.getName())) continue;
                Path t = to.resolve(e.getName()).normalize();
                // An entry whose normalized path would leave to, e.g. ../x, is skipped.
                if (!t.startsWith(to.normalize())) continue;
                Files.createDirectories(t.getParent());
                // Copies only the current entry, since the stream ends at the entry's end.
                Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            // Files.walk lists a directory before its contents, so targets exist before files are
            // copied in; existing files are replaced and others in to stay.
            for (Path p : (Iterable<Path>) s::iterator) {
                Path t = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(t);
                else Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static boolean hasFiles(Path d) throws IOException {
        try (Stream<Path> s = Files.walk(d)) { return s.anyMatch(Files::isRegularFile); }
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            // Reverse order puts each path ahead of its parent, so every directory is empty when
            // deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    static String read(Path f) throws IOException { return new String(Files.readAllBytes(f), StandardCharsets.UTF_8); }

    /**
     * Exits with status 1, so nothing after a call runs and the exec step sees a failing process.
     */
    static void fail(String msg) { System.err.println("[AndroidRes] " + msg); System.exit(1); }
}
