/*
 * Build step run by Maven (exec-maven-plugin, generate-sources): stands in for the Android Gradle plugin.
 * 1. Extracts the classes of each AAR copied to target/aars into target/classes (jetifying the few that still name android.support).
 * 2. Installs a jetified arouter-compiler into the local repository for annotationProcessorPaths.
 * 3. Copies the AARs' resources with the rewrites Debian's aapt v1 needs, then runs aapt once to make every R and resources.ap_.
 * Usage: java tools/AndroidBuild.java <target dir> <framework-res.apk> <local repository>
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Turns the AAR and JAR files under the target's aars folder into compiled classes, a jetified
 * annotation-processor jar in the local repository, and aapt-generated R sources plus a packaged
 * resource file. main drives everything: it must load typeMap from the jetifier-core jar first,
 * because jetifyClass and jetifyName read that static map. It then walks the archives in sorted
 * order, extracting classes, copying rewritten resources and collecting each library package whose
 * classes reference its own R. Macro definitions gathered across all values files are substituted
 * only after every archive is copied, and a single aapt run at the end consumes the collected
 * packages and resource folders.
 */
public class AndroidBuild {
    /**
     * File-name prefixes, matched with startsWith, so "arouter-api-1.5.2.aar" is jetified whatever
     * its version suffix.
     */
    static final List<String> JETIFY = List.of("arouter-api", "refresh-layout-kernel");
    /**
     * Always passed to aapt as extra packages, whether or not any archive names them.
     */
    static final List<String> APP_PACKAGES = List.of("com.norrovio.enjoyluoyang.home", "com.norrovio.enjoyluoyang.travel",
            "com.norrovio.enjoyluoyang.surrounding", "com.norrovio.enjoyluoyang.city_service", "com.norrovio.enjoy_luoyang.my",
            "com.norrovio.lib_base", "com.norrovio.lib_common", "com.norrovio.lib_gallery", "com.norrovio.lib_network");
    /**
     * Null until main calls loadTypeMap; every jetifying call depends on it being set.
     */
    static Map<String, String> typeMap;

    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]), frameworkRes = Paths.get(args[1]), repo = Paths.get(args[2]);
        Path aars = target.resolve("aars"), classes = target.resolve("classes"), libRes = target.resolve("aar-res");
        Files.createDirectories(classes);
        // Has to run before installJetifiedCompiler, which rewrites class files through
        // jetifyName.
        typeMap = loadTypeMap(aars);
        installJetifiedCompiler(aars, repo);
        // TreeSet drops duplicates and keeps the colon-joined aapt argument in a stable order.
        Set<String> packages = new TreeSet<>(APP_PACKAGES);
        List<Path> resDirs = new ArrayList<>();
        // One map shared by all archives, so a macro defined in one AAR's values can be
        // substituted in any copied XML.
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        // Sorting makes both the extraction order and the order of resource folders handed to aapt
        // repeatable.
        try (Stream<Path> s = Files.list(aars)) { files = s.sorted().collect(Collectors.toList()); }
        for (Path aar : files) {
            String name = aar.getFileName().toString();
            // These two jars serve as tools here and are handled by loadTypeMap and
            // installJetifiedCompiler, not copied into classes.
            if (name.startsWith("jetifier-core") || name.startsWith("arouter-compiler")) continue;
            // Plain jars are unpacked with no jetifying and no R check.
            if (name.endsWith(".jar")) { extractJar(Files.readAllBytes(aar), classes, false, null); continue; }
            if (!name.endsWith(".aar")) continue;
            String base = name.substring(0, name.length() - 4);
            boolean jetify = JETIFY.stream().anyMatch(name::startsWith);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                String pkg = null;
                ZipEntry manifest = zip.getEntry("AndroidManifest.xml");
                if (manifest != null) {
                    // A plain regex over the manifest text; if no package attribute matches, pkg
                    // stays null and the archive never adds an extra package.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(manifest).readAllBytes(), StandardCharsets.UTF_8));
                    if (m.find()) pkg = m.group(1);
                }
                // Becomes true once any inner jar has a class naming this package's R inner
                // classes.
                boolean[] ownR = {false};
                // For package a.b.c this is "a/b/c/R$", the internal-name prefix of classes such
                // as R$id or R$layout.
                String rRef = pkg == null ? null : pkg.replace('.', '/') + "/R$";
                for (ZipEntry e : Collections.list(zip.entries())) {
                    if (e.getName().equals("classes.jar") || (e.getName().startsWith("libs/") && e.getName().endsWith(".jar")))
                        ownR[0] |= extractJar(zip.getInputStream(e).readAllBytes(), classes, jetify, rRef);
                }
                Path res = libRes.resolve(base).resolve("res");
                boolean hasRes = zip.stream().anyMatch(e -> e.getName().startsWith("res/") && !e.isDirectory());
                if (hasRes) {
                    // A resource folder left from an earlier run is reused unchanged, so copyRes,
                    // and with it macro collection, runs only for new folders.
                    if (!Files.exists(res)) copyRes(zip, res, macros);
                    resDirs.add(res);
                }
                // Adding the package only when its code uses R avoids asking aapt for R classes
                // nobody reads.
                if (pkg != null && ownR[0]) packages.add(pkg);
            }
        }
        // Placed after the loop so macros collected from every archive reach XML copied from any
        // archive.
        substituteMacros(libRes, macros);
        runAapt(target, frameworkRes, packages, resDirs);
    }

    /** Unpacks a jar into the class folder; answers whether one of its classes names rRef. */
    static boolean extractJar(byte[] jar, Path classes, boolean jetify, String rRef) throws IOException {
        // Sticks once set, so later classes skip the byte search.
        boolean found = false;
        byte[] ref = rRef == null ? null : rRef.getBytes(StandardCharsets.UTF_8);
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // Signature files and module descriptors are left out of the merged class folder.
                if (e.isDirectory() || n.startsWith("META-INF/") || n.equals("module-info.class")) continue;
                byte[] data = in.readAllBytes();
                if (n.endsWith(".class")) {
                    if (jetify) data = jetifyClass(data);
                    if (ref != null && !found && indexOf(data, ref) >= 0) found = true;
                }
                // Same-named entries from later archives overwrite earlier ones, so the sorted
                // order decides which copy survives.
                Path out = classes.resolve(n);
                Files.createDirectories(out.getParent());
                Files.write(out, data);
            }
        }
        return found;
    }

    /**
     * Naive search for part's first occurrence; the loop never runs when part is longer than data,
     * giving -1.
     */
    static int indexOf(byte[] data, byte[] part) {
        outer:
        for (int i = 0; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- jetifier (type names only)

    static Map<String, String> loadTypeMap(Path aars) throws IOException {
        // Keys are android/support internal names in slash form.
        Map<String, String> map = new HashMap<>();
        Path jar;
        try (Stream<Path> s = Files.list(aars)) {
            // Throws NoSuchElementException when no jetifier-core jar is present, stopping the
            // build before any class is rewritten.
            jar = s.filter(p -> p.getFileName().toString().startsWith("jetifier-core")).findFirst().orElseThrow();
        }
        try (ZipFile zip = new ZipFile(jar.toFile())) {
            ZipEntry e = zip.stream().filter(x -> x.getName().endsWith("default.generated.config")).findFirst().orElseThrow();
            String text = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
            int types = text.indexOf("\"types\"");
            // The block runs from the "types" key to the first closing brace after it; a config
            // without that key makes substring throw.
            String block = text.substring(types, text.indexOf('}', types));
            // Only pairs whose key starts with android/support/ are kept.
            Matcher m = Pattern.compile("\"(android/support/[^\"]+)\"\\s*:\\s*\"([^\"]+)\"").matcher(block);
            while (m.find()) map.put(m.group(1), m.group(2));
        }
        return map;
    }

    /**
     * Accepts slash or dot separators, so both internal names and source-style names in strings
     * match, including inner-class $ parts.
     */
    static final Pattern SUPPORT = Pattern.compile("android[/.]support[/.][A-Za-z0-9_$/.]+");

    /**
     * Each support name is looked up by longest known prefix: the last $ or / segment is moved
     * onto rest until a key matches. For "android/support/v4/app/Fragment$SavedState" with only
     * the outer class mapped, the result is the mapped outer name plus "$SavedState". Names with
     * no known prefix are left untouched.
     */
    static String jetifyName(String s) {
        Matcher m = SUPPORT.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String found = m.group(), dotted = found.replace('.', '/');
            String mapped = null, rest = "";
            String key = dotted;
            while (key.contains("/")) {
                if (typeMap.containsKey(key)) { mapped = typeMap.get(key); break; }
                int cut = Math.max(key.lastIndexOf('$'), key.lastIndexOf('/'));
                rest = key.substring(cut) + rest;
                key = key.substring(0, cut);
            }
            String out = mapped == null ? found : mapped + rest;
            // A dotted match is converted back to dots after mapping; a match with any slash stays
            // in slash form.
            if (mapped != null && found.indexOf('.') >= 0 && found.indexOf('/') < 0) out = out.replace('/', '.');
            // quoteReplacement keeps $ in inner-class names from being read as group references.
            m.appendReplacement(sb, Matcher.quoteReplacement(out));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Rewrites only Utf8 constants of the class file's constant pool and copies everything after
     * the pool byte for byte.
     */
    static byte[] jetifyClass(byte[] data) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // Magic number, then minor and major version.
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        // The pool is indexed from 1 to count-1, hence the loop start.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                // readUTF and writeUTF use the same length-prefixed modified UTF-8 as class files,
                // so a longer or shorter name just shifts the bytes that follow.
                case 1: out.writeUTF(jetifyName(in.readUTF())); break;
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                case 15: out.write(in.readNBytes(3)); break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: out.write(in.readNBytes(4)); break;
                // Long and double constants occupy two pool slots, so the index skips one.
                case 5: case 6: out.write(in.readNBytes(8)); i++; break;
                // An unknown tag means the entry length is unknown, so parsing cannot continue.
                default: throw new IOException("constant pool tag " + tag);
            }
        }
        // Pool references elsewhere are indices, not byte offsets, so copying the remainder stays
        // valid after names change length.
        out.write(in.readAllBytes());
        return bytes.toByteArray();
    }

    static void installJetifiedCompiler(Path aars, Path repo) throws IOException {
        Path dir = repo.resolve("com/alibaba/arouter-compiler/1.5.2-jetified");
        Path jar = dir.resolve("arouter-compiler-1.5.2-jetified.jar");
        // Work is done once per local repository; delete the jar to regenerate it.
        if (Files.exists(jar)) return;
        Path original = aars.resolve("arouter-compiler-1.5.2.jar");
        Files.createDirectories(dir);
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(original));
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                if (e.getName().endsWith(".class")) data = jetifyClass(data);
                // A fresh entry carries only the name, so sizes and checksums come from the
                // rewritten bytes.
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(data);
                out.closeEntry();
            }
        }
        // A minimal POM so Maven can resolve the 1.5.2-jetified coordinates.
        Files.writeString(dir.resolve("arouter-compiler-1.5.2-jetified.pom"), "<project><modelVersion>4.0.0</modelVersion>"
                + "<groupId>com.alibaba</groupId><artifactId>arouter-compiler</artifactId><version>1.5.2-jetified</version></project>\n");
    }

    // ---------------------------------------------------------------- resources

    static final Pattern VERSION = Pattern.compile("-v(\\d+)(?=$|-)");

    /**
     * Copies only files directly under res/<folder>/, rewriting XML on the way.
     */
    static void copyRes(ZipFile zip, Path res, Map<String, String> macros) throws IOException {
        for (ZipEntry e : Collections.list(zip.entries())) {
            String n = e.getName();
            if (!n.startsWith("res/") || e.isDirectory()) continue;
            String[] parts = n.split("/");
            if (parts.length != 3) continue;
            Matcher v = VERSION.matcher(parts[1]);
            // Folders qualified above API 29 are dropped, e.g. values-v31 is skipped while
            // values-v21 is kept.
            if (v.find() && Integer.parseInt(v.group(1)) > 29) continue;
            byte[] data = zip.getInputStream(e).readAllBytes();
            if (n.endsWith(".xml")) {
                String text = new String(data, StandardCharsets.UTF_8);
                // Outside values folders, "@id/" references become "@+id/" so each id is declared
                // where it is used.
                text = parts[1].startsWith("values") ? rewriteValues(text, macros) : text.replace("=\"@id/", "=\"@+id/");
                data = text.getBytes(StandardCharsets.UTF_8);
            }
            Path out = res.resolve(parts[1]).resolve(parts[2]);
            Files.createDirectories(out.getParent());
            Files.write(out, data);
        }
    }

    static String rewriteValues(String text, Map<String, String> macros) {
        Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(text);
        while (m.find()) macros.put(m.group(1), m.group(2));
        text = m.replaceAll("");
        // The short <id/> form becomes an equivalent item element.
        text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        text = text.replaceAll("<attr name=\"android:lStar\"\\s*/>", "<attr name=\"android_lStar\" format=\"float\"/>");
        // Format attributes are removed from every android: attr declaration, e.g. <attr
        // name="android:textSize" format="dimension"/>.
        m = Pattern.compile("<attr [^>]*name=\"android:[^>]*>").matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(m.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
        text = m.appendTail(sb).toString();
        // Percentage dimens such as 50% become fraction-format items.
        text = text.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        return text;
    }

    static void substituteMacros(Path libRes, Map<String, String> macros) throws IOException {
        if (macros.isEmpty() || !Files.exists(libRes)) return;
        List<Path> xml;
        try (Stream<Path> s = Files.walk(libRes)) { xml = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        for (Path p : xml) {
            String text = Files.readString(p), before = text;
            // Plain text replacement of every "@macro/name" with the macro's body.
            for (Map.Entry<String, String> e : macros.entrySet()) text = text.replace("@macro/" + e.getKey(), e.getValue());
            // Files are rewritten only when something changed.
            if (!text.equals(before)) Files.writeString(p, text);
        }
    }

    static void runAapt(Path target, Path frameworkRes, Set<String> packages, List<Path> resDirs) throws Exception {
        // The project folder is taken as the parent of the target folder.
        Path base = target.getParent(), gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        // -m writes R sources into package folders under gen; --auto-add-overlay lets later -S
        // folders add resources the app does not define.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", frameworkRes.toString(),
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--extra-packages", String.join(":", packages), "-S", base.resolve("src/main/res").toString()));
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // Library folders follow the app's own res folder, in the sorted archive order.
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // aapt output reaches the console through inheritIO; a nonzero exit fails the Maven step.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }
}
