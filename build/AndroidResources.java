// Build step, run by Maven in generate-sources: puts the classes of the AAR libraries on the class
// paths, makes their res/ readable by Debian's aapt (API 29), links the app's resources with
// theirs into target/resources.ap_ and the R classes, and tells Robolectric where they are.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidResources {
    /**
     * Framework resources of API 29: aapt links the app against them with -I, and frameworkAttrs
     * dumps them for the attribute names they define.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]).toAbsolutePath(), target = base.resolve("target");
        Path manifest = base.resolve("src/main/AndroidManifest.xml"), apk = target.resolve("resources.ap_");
        Path rDir = target.resolve("generated-sources/r"), libRes = target.resolve("aar-res");
        // The app's own res/ is the first -S, and aapt lets the earliest directory win when
        // several define a resource, so the app overrides its libraries. --auto-add-overlay lets
        // library directories add resources the app lacks, and -m with -J writes each R.java under
        // its package folders.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", FRAMEWORK, "-F", apk.toString(), "-m", "-J", rDir.toString(),
                "-S", base.resolve("src/main/res").toString()));
        // Manifest packages of the libraries that have resources; --extra-packages makes aapt
        // write an R class for each of them too, with the same ids as the app's R.
        List<String> packages = new ArrayList<>();
        // Sorted by file name, so the order of the -S directories, and which copy wins when two
        // AARs hold the same class, is the same on every build.
        for (Path aar : aars(target.resolve("aars/main"))) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                extractClasses(zip, target.resolve("classes"));
                // One folder per AAR, named after its file, keeps same-named resource files of
                // different libraries apart.
                Path res = libRes.resolve(aar.getFileName().toString()).resolve("res");
                if (extractRes(zip, res)) {
                    command.add("-S");
                    command.add(res.toString());
                }
                ZipEntry rTxt = zip.getEntry("R.txt");
                // A non-empty R.txt marks a library that declares resources. The first
                // package="..." in its manifest names it, and a manifest without one adds nothing.
                if (rTxt != null && rTxt.getSize() > 0) {
                    String text = read(zip.getInputStream(zip.getEntry("AndroidManifest.xml")));
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(text);
                    if (m.find()) packages.add(m.group(1));
                }
            }
        }
        for (Path aar : aars(target.resolve("aars/test"))) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                extractClasses(zip, target.resolve("test-classes"));
            }
        }
        // Runs after every main AAR is extracted and before aapt, so each library file is
        // rewritten before aapt reads it.
        rewrite(libRes, frameworkAttrs());

        Files.createDirectories(rDir);
        command.add("--extra-packages");
        command.add(String.join(":", packages));
        // inheritIO sends aapt's messages to the build log; a non-zero exit stops the build before
        // any R.java is edited.
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // Core reads this field on API 31 and later; rule 5 below removed the attr it names.
        try (Stream<Path> files = Files.walk(rDir)) {
            for (Path r : files.filter(p -> p.toString().endsWith("R.java")).collect(Collectors.toList())) {
                String text = Files.readString(r);
                // Appends a twin field with the same value, e.g. "...ColorStateListItem_lStar =
                // 4;" is followed by "public static final int ColorStateListItem_android_lStar =
                // 4;". Files without that field are written back unchanged.
                text = text.replaceAll("(public static (?:final )?int ColorStateListItem_lStar = (\\d+);)",
                        "$1 public static final int ColorStateListItem_android_lStar = $2;");
                Files.writeString(r, text);
            }
        }

        // Robolectric reads this file from the test class path to find the manifest, the linked
        // resource APK and the package of the R class.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk
                + "\nandroid_custom_package=com.velrofen.flashlight\n");
    }

    static List<Path> aars(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> files = Files.list(dir)) {
            return files.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static void extractClasses(ZipFile zip, Path out) throws IOException {
        for (ZipEntry entry : Collections.list(zip.entries())) {
            String name = entry.getName();
            if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                ZipInputStream jar = new ZipInputStream(zip.getInputStream(entry));
                for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
                    if (e.isDirectory() || e.getName().startsWith("META-INF") || e.getName().endsWith("module-info.class")) continue;
                    Path file = out.resolve(e.getName());
                    Files.createDirectories(file.getParent());
                    // Files.copy reads the ZipInputStream only to the end of the current entry, so
                    // each file gets just its own bytes.
                    Files.copy(jar, file, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** Copies res/ but the folders qualified for an API above 29 (rule 1); true if any file was copied. */
    static boolean extractRes(ZipFile zip, Path res) throws IOException {
        boolean any = false;
        for (ZipEntry entry : Collections.list(zip.entries())) {
            String[] parts = entry.getName().split("/");
            if (entry.isDirectory() || parts.length != 3 || !parts[0].equals("res")) continue;
            Matcher version = Pattern.compile("-v(\\d+)$").matcher(parts[1]);
            // The API qualifier must end the folder name: values-v31 is skipped, values-v21 and
            // drawable-anydpi-v26 are kept, and values-night has none and is kept.
            if (version.find() && Integer.parseInt(version.group(1)) > 29) continue;
            Path file = res.resolve(parts[1]).resolve(parts[2]);
            Files.createDirectories(file.getParent());
            Files.copy(zip.getInputStream(entry), file, StandardCopyOption.REPLACE_EXISTING);
            any = true;
        }
        return any;
    }

    static Set<String> frameworkAttrs() throws Exception {
        Process dump = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).start();
        // Reading the output to its end before waitFor keeps aapt from blocking on a full pipe
        // while this thread waits.
        String text = read(dump.getInputStream());
        dump.waitFor();
        Set<String> attrs = new HashSet<>();
        Matcher m = Pattern.compile("android:attr/(\\w+):").matcher(text);
        while (m.find()) attrs.add(m.group(1));
        return attrs;
    }

    /** Rules 2 to 7: the markup of these libraries that aapt v1 against API 29 rejects. */
    static void rewrite(Path libRes, Set<String> frameworkAttrs) throws IOException {
        List<Path> xml;
        try (Stream<Path> files = Files.walk(libRes)) {
            xml = files.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        Pattern macroDef = Pattern.compile("\\s*<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
        Map<String, String> macros = new HashMap<>();
        // First pass over every file, so a use in one library can take a body defined in another;
        // a later definition of the same name replaces an earlier one.
        for (Path file : xml) {
            Matcher m = macroDef.matcher(Files.readString(file));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        Pattern macroUse = Pattern.compile("@macro/([\\w.]+)");
        Pattern styleable = Pattern.compile("<declare-styleable.*?</declare-styleable>", Pattern.DOTALL);
        Pattern androidAttr = Pattern.compile("<attr\\b[^>]*?name=\"android:(\\w+)\"[^>]*?/>");
        for (Path file : xml) {
            String original = Files.readString(file), text = macroDef.matcher(original).replaceAll("");
            // A fresh matcher each round finds the first remaining use, so a body that itself
            // holds @macro/... is expanded too; the loop ends when no use is left.
            for (Matcher m; (m = macroUse.matcher(text)).find(); )
                text = m.replaceFirst(Matcher.quoteReplacement(macros.get(m.group(1))));
            // Id elements become id items, and a percentage dimen becomes a fraction: <dimen
            // name="w">50%</dimen> turns into <item name="w" type="dimen"
            // format="fraction">50%</item>.
            text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                    .replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>")
                    .replaceAll("<dimen name=\"([^\"]+)\">([\\d.]+%)</dimen>",
                            "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            // Inside each declare-styleable, an <attr .../> for android:X is cut down to <attr
            // name="android:X"/> when API 29 defines X, and removed when it does not.
            // quoteReplacement keeps a $ or \ in the rewritten block from being read as a group
            // reference.
            text = styleable.matcher(text).replaceAll(block -> Matcher.quoteReplacement(androidAttr.matcher(block.group())
                    .replaceAll(a -> frameworkAttrs.contains(a.group(1)) ? "<attr name=\"android:$1\"/>" : "")));
            String folder = file.getParent().getFileName().toString();
            // In layout and xml folders each @id/ reference becomes @+id/, so an id used there is
            // declared even if no other file declares it.
            if (folder.startsWith("layout") || folder.startsWith("xml")) text = text.replace("=\"@id/", "=\"@+id/");
            if (!text.equals(original)) Files.writeString(file, text);
        }
    }

    static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
}
