// The project's own Android build step, run by Maven (exec-maven-plugin) in generate-sources:
// 1. unpacks each AAR's classes.jar (and libs/*.jar) into target/classes (test-only AARs into
//    target/test-classes) and its res/ into target/android/res/<aar>, patched for Debian's aapt v1;
// 2. runs aapt over the app's resources and the AARs' (app first), writing the app's R, the
//    resource package target/android/resources.ap_ and the symbol table;
// 3. writes an R class for each library package, with the final ids of the app's symbol table;
// 4. writes Robolectric's com/android/tools/test_config.properties into target/test-classes.
// Usage: java build/AndroidBuild.java <project dir> <target dir>

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class AndroidBuild {
    /**
     * The app's manifest package; a library AAR declaring this same package gets no separate R,
     * and the test config names it as the custom package.
     */
    static final String APP_PACKAGE = "com.quavinor.lullaby";
    /**
     * Passed to aapt with -I so android: attributes and framework resources resolve; the build
     * needs this file at exactly this path.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path project = Paths.get(args[0]).toAbsolutePath();
        Path target = Paths.get(args[1]).toAbsolutePath();
        Path android = target.resolve("android");
        Path mainAars = target.resolve("aars/main");
        Path testAars = target.resolve("aars/test");
        // AAR res directories are appended in the sorted order list() returns, and the -S flags
        // below keep that order, so the sequence is the same on every build.
        List<Path> resDirs = new ArrayList<>();
        resDirs.add(project.resolve("src/main/res"));
        // Library package to its R.txt files; a TreeMap writes each package's R in name order, and
        // several AARs sharing one package merge into a single R.
        Map<String, List<Path>> libRTxt = new TreeMap<>();

        for (Path aar : list(mainAars)) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path out = android.resolve("aar").resolve(name);
            // The .done marker makes unpacking run once per AAR and is written only after unpack
            // returns, so an interrupted unpack is redone next time; classes already copied into
            // target/classes are not removed.
            if (!Files.exists(out.resolve(".done"))) {
                unpack(aar, target.resolve("classes"), out);
                Files.writeString(out.resolve(".done"), "");
            }
            // An AAR without res/ adds no -S directory but is still checked for a manifest and
            // R.txt.
            if (Files.isDirectory(out.resolve("res"))) resDirs.add(out.resolve("res"));
            Path manifest = out.resolve("AndroidManifest.xml");
            Path rTxt = out.resolve("R.txt");
            // Only an AAR with a manifest and a non-empty R.txt gets a library R; an empty R.txt
            // has no symbols to mirror.
            if (Files.exists(manifest) && Files.exists(rTxt) && Files.size(rTxt) > 0) {
                // A text regex, not an XML parse: it takes the first package="..." attribute found
                // anywhere in the manifest.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                // A library whose package equals the app's would collide with the R that aapt
                // writes for the app, so it is left out.
                if (m.find() && !m.group(1).equals(APP_PACKAGE)) {
                    libRTxt.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(rTxt);
                }
            }
        }
        for (Path aar : list(testAars)) {
            // An AAR in both folders had its classes unpacked into target/classes above, so they
            // are not copied again into test-classes.
            if (Files.exists(mainAars.resolve(aar.getFileName()))) continue;
            Path done = android.resolve("test-aar").resolve(aar.getFileName() + ".done");
            if (Files.exists(done)) continue;
            unpackClasses(aar, target.resolve("test-classes"));
            Files.createDirectories(done.getParent());
            Files.writeString(done, "");
        }

        Path gen = target.resolve("generated-sources/r");
        Path apk = android.resolve("resources.ap_");
        Path manifest = project.resolve("src/main/AndroidManifest.xml");
        Path assets = project.resolve("src/main/assets");
        Files.createDirectories(gen);
        // -m with -J writes the app's R.java under gen by package, -f overwrites the output,
        // --auto-add-overlay lets a resource found only in a later -S directory be added, and
        // --output-text-symbols writes the R.txt that readSymbols reads next.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", FRAMEWORK,
                "--min-sdk-version", "21", "--target-sdk-version", "29", "-J", gen.toString(),
                "-F", apk.toString(), "--output-text-symbols", android.toString()));
        // A missing directory, such as an app with no res, is skipped so aapt is never given a
        // path that does not exist.
        for (Path res : resDirs) {
            if (Files.isDirectory(res)) {
                cmd.add("-S");
                cmd.add(res.toString());
            }
        }
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        // inheritIO sends aapt's output to the build log; a non-zero exit stops the run before any
        // library R or test config is written.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // This table holds the ids aapt assigned across all merged resources, so each library R
        // gets the same numbers as the app's R and the resource package.
        Map<String, String> symbols = readSymbols(android.resolve("R.txt"));
        for (Map.Entry<String, List<Path>> lib : libRTxt.entrySet()) {
            writeLibraryR(gen, lib.getKey(), lib.getValue(), symbols);
        }

        // Robolectric reads this file from the test classpath to find the manifest, the resource
        // package and the assets; it is rewritten on every run.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        StringBuilder props = new StringBuilder()
                .append("android_merged_manifest=").append(manifest).append('\n')
                .append("android_resource_apk=").append(apk).append('\n')
                .append("android_custom_package=").append(APP_PACKAGE).append('\n');
        // The assets key appears only when the app has an assets directory, matching the -A flag
        // given to aapt.
        if (Files.isDirectory(assets)) props.append("android_merged_assets=").append(assets).append('\n');
        Files.writeString(config, props.toString());
    }

    /**
     * Returns only .aar files, sorted by path so resource order and output are stable; a missing
     * directory gives an empty list instead of an error.
     */
    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
    }

    /** classes.jar and libs/*.jar into classes; res/, R.txt and the manifest into out. */
    static void unpack(Path aar, Path classes, Path out) throws IOException {
        // Classes go first; the loop below reopens the same archive to extract the resource side.
        unpackClasses(aar, classes);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (!(n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml"))) continue;
                Path dest = out.resolve(n);
                Files.createDirectories(dest.getParent());
                try (InputStream in = zip.getInputStream(e)) {
                    // Only XML under res/ passes through patch; other files such as images are
                    // copied byte for byte, replacing what an earlier unpack left.
                    if (n.startsWith("res/") && n.endsWith(".xml")) {
                        Files.writeString(dest, patch(n, new String(in.readAllBytes(), StandardCharsets.UTF_8)));
                    } else {
                        Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }

    static void unpackClasses(Path aar, Path classes) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            String cn = c.getName();
                            // Directory entries, the jar manifest and .SF/.RSA signature files are
                            // left out because many jars carry the same names and would overwrite
                            // each other in one tree; entries containing .. are skipped as well.
                            if (c.isDirectory() || cn.equals("META-INF/MANIFEST.MF") || cn.endsWith(".SF")
                                    || cn.endsWith(".RSA") || cn.contains("..")) continue;
                            Path dest = classes.resolve(cn);
                            Files.createDirectories(dest.getParent());
                            // Files.copy reads only the current entry of the stream; a later jar
                            // with the same entry name replaces the earlier copy.
                            Files.copy(jar, dest, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
    }

    /** The three things in the shipped AARs that aapt v1 cannot read. */
    static String patch(String name, String xml) {
        // In values files only an exact <id name="x"/> is rewritten, for example to <item
        // type="id" name="x"/>, so an id tag with any other attribute is left unchanged; in every
        // other res XML, such as layouts, each "@id/ reference becomes "@+id/ so an id used before
        // its declaration is created instead of failing.
        if (name.startsWith("res/values")) {
            xml = xml.replaceAll("<id\\s+name=\"([^\"]*)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // Matches an opening attr tag whose name starts with android:, for example <attr
            // name="android:textSize" format="dimension"/> becomes <attr
            // name="android:textSize"/>; other attrs keep their format.
            Matcher attr = Pattern.compile("<attr\\s[^>]*name=\"android:[^>]*>").matcher(xml);
            StringBuilder sb = new StringBuilder();
            while (attr.find()) {
                String tag = attr.group().replaceAll("\\s+format=\"[^\"]*\"", "");
                // quoteReplacement keeps $ or backslashes inside the tag from being read as group
                // references.
                attr.appendReplacement(sb, Matcher.quoteReplacement(tag));
            }
            xml = attr.appendTail(sb).toString();
        } else {
            xml = xml.replace("\"@id/", "\"@+id/");
        }
        return xml;
    }

    /** "type/name" -> value (an int literal, or an array initializer for styleables). */
    static Map<String, String> readSymbols(Path rTxt) throws IOException {
        // LinkedHashMap keeps R.txt line order; a repeated type/name keeps the value from its last
        // line.
        Map<String, String> map = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // Fields are java type, resource type, name and value; the limit of 4 keeps a
            // styleable's { a, b } initializer, which contains spaces, whole in the last field.
            // Example: "int string title 0x7f0e0001" maps string/title to 0x7f0e0001.
            String[] p = line.split(" ", 4);
            if (p.length == 4) map.put(p[1] + "/" + p[2], p[3]);
        }
        return map;
    }

    /**
     * Each library symbol is looked up by type/name in the app's table and dropped if absent, so
     * the library R holds only resources present in the final package, with the app's ids.
     */
    static void writeLibraryR(Path gen, String pkg, List<Path> rTxts, Map<String, String> symbols)
            throws IOException {
        Map<String, Map<String, String>> types = new TreeMap<>();
        for (Path rTxt : rTxts) {
            for (String line : Files.readAllLines(rTxt)) {
                String[] p = line.split(" ", 4);
                // A line with fewer than three fields cannot name a symbol and is skipped.
                if (p.length < 3) continue;
                String value = symbols.get(p[1] + "/" + p[2]);
                if (value == null) continue;
                // The Java type comes from the library's line but the value from the app's table,
                // so an int[] styleable line becomes an int[] field holding the app's initializer.
                String decl = (p[0].equals("int[]") ? "int[] " : "int ") + p[2] + " = " + value;
                // Nested TreeMaps sort types and names, and a symbol listed in several R.txt files
                // of one package is declared only once.
                types.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], decl);
            }
        }
        // Each resource type becomes a nested static class such as R.string; the file is written
        // under gen by package path, next to the app's R from aapt.
        StringBuilder java = new StringBuilder("package ").append(pkg).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, Map<String, String>> type : types.entrySet()) {
            java.append("  public static final class ").append(type.getKey()).append(" {\n");
            for (String decl : type.getValue().values()) {
                java.append("    public static final ").append(decl).append(";\n");
            }
            java.append("  }\n");
        }
        java.append("}\n");
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, java.toString());
    }
}
