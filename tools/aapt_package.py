#!/usr/bin/env python3
"""Library and resource step of the build. Unpacks every AAR into target/aars/<name>, puts the
classes of its classes.jar (and of its libs/*.jar) into target/classes (the compilers' and tests' class path; androidx.test's
monitor stays apart, for the tests alone), then packages src/main/res and the manifest with every
AAR's resources through Debian's aapt (aapt 1), which also writes R for the app and for each
library package. Writes the Robolectric test config that points at the result.

Usage: aapt_package.py <project dir> <AAR files dir> <framework-res.apk>
"""
import io, os, re, shutil, subprocess, sys, zipfile

project, aar_files, framework = sys.argv[1:4]
target = os.path.join(project, "target")
aars = os.path.join(target, "aars")
classes = os.path.join(target, "classes")
shutil.rmtree(aars, ignore_errors=True)
for file in sorted(os.listdir(aar_files)):
    name = file[:-len(".aar")]
    with zipfile.ZipFile(os.path.join(aar_files, file)) as aar:
        aar.extractall(os.path.join(aars, name))
        if name != "monitor":
            # classes.jar, and the jars that older AARs keep under libs/
            for entry in ["classes.jar"] + [n for n in aar.namelist() if n.startswith("libs/") and n.endswith(".jar")]:
                with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                    jar.extractall(classes, [n for n in jar.namelist() if n != "META-INF/MANIFEST.MF"])
fixed_root = os.path.join(target, "aar-res")
gen = os.path.join(target, "generated-sources", "r")
apk = os.path.join(target, "app.ap_")
manifest = os.path.join(project, "src", "main", "AndroidManifest.xml")


def fix_values(text):
    """Library values written for aapt 2, rewritten so that aapt 1 takes them."""
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)

    def styleable(match):
        seen = set()

        def attr(element):
            name = re.search(r'name="([^"]+)"', element.group(0)).group(1)
            if name in seen:
                return ""
            seen.add(name)
            return re.sub(r'\s+format="[^"]*"', "", element.group(0)) if name.startswith("android:") else element.group(0)

        return re.sub(r"<attr\b[^>]*?/>", attr, match.group(0))

    return re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)


shutil.rmtree(fixed_root, ignore_errors=True)
res_dirs, support, packages = [os.path.join(project, "src", "main", "res")], [], []
for name in sorted(os.listdir(aars)):
    lib = os.path.join(aars, name)
    with open(os.path.join(lib, "AndroidManifest.xml"), encoding="utf-8") as f:
        packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
    res = os.path.join(lib, "res")
    if not os.path.isdir(res) or not os.listdir(res):
        continue
    fixed = os.path.join(fixed_root, name)
    shutil.copytree(res, fixed)
    for folder in os.listdir(fixed):
        for file in os.listdir(os.path.join(fixed, folder)):
            path = os.path.join(fixed, folder, file)
            if not file.endswith(".xml"):
                continue
            with open(path, encoding="utf-8") as f:
                text = f.read()
            if folder.startswith("values"):
                text = fix_values(text)
            elif folder.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
            with open(path, "w", encoding="utf-8") as f:
                f.write(text)
    (support if packages[-1].startswith("android.support.") else res_dirs).append(fixed)


def values_files(dirs):
    return [os.path.join(d, folder, file) for d in dirs for folder in os.listdir(d) if folder.startswith("values")
            for file in os.listdir(os.path.join(d, folder))]


# The old support library (under uCrop) shares its resource names with AndroidX. Its resources go beneath
# AndroidX's (aapt takes the first -S that holds a name), and its definitions of attributes that AndroidX
# defines too, some with another format, become plain references. Its layouts name its own view classes:
# they are packaged under a prefix, and the support packages' R points at them (see the end).
LAYOUT_PREFIX = "support_v7_"
support_layouts = set()
for d in support:
    for folder in [f for f in os.listdir(d) if f.startswith("layout")]:
        for file in os.listdir(os.path.join(d, folder)):
            support_layouts.add(file[:-len(".xml")])
            os.rename(os.path.join(d, folder, file), os.path.join(d, folder, LAYOUT_PREFIX + file))
ATTR = r'<attr\b[^>]*?\bname="([^":]+)"[^>]*?(?:/>|>.*?</attr>)'
defined = set()
for path in values_files(res_dirs):
    with open(path, encoding="utf-8") as f:
        defined.update(m.group(1) for m in re.finditer(ATTR, f.read(), flags=re.S) if re.search(r"format=|</attr>", m.group(0)))


def reference(match):
    return '<attr name="%s"/>' % match.group(1) if match.group(1) in defined else match.group(0)


def drop_defined(match):
    if match.group(0).startswith("<declare-styleable"):
        return re.sub(ATTR, reference, match.group(0), flags=re.S)
    return "" if match.group(1) in defined else match.group(0)


for path in [os.path.join(root, file) for d in support for root, _, files in os.walk(d) for file in files if file.endswith(".xml")]:
    with open(path, encoding="utf-8") as f:
        text = re.sub(r'@layout/(\w+)', lambda m: "@layout/" + LAYOUT_PREFIX * (m.group(1) in support_layouts) + m.group(1), f.read())
    if "values" in os.path.basename(os.path.dirname(path)):
        text = re.sub(r"<declare-styleable.*?</declare-styleable>|" + ATTR, drop_defined, text, flags=re.S)
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)
res_dirs += support

shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
command = ["aapt", "package", "-f", "-m", "-J", gen, "-M", manifest, "--auto-add-overlay",
           "-A", os.path.join(project, "src", "main", "assets"),
           "--extra-packages", ":".join(packages), "-I", framework, "-F", apk]
for res in res_dirs:
    command += ["-S", res]
subprocess.run(command, check=True)
for package in [p for p in packages if p.startswith("android.support.")]:
    path = os.path.join(gen, *package.split("."), "R.java")
    with open(path, encoding="utf-8") as f:
        text = f.read()
    layouts = re.search(r"class layout \{.*?\}", text, flags=re.S).group(0)
    ids = dict(re.findall(r"int (\w+)=(\w+);", layouts))
    # each support layout's own name, also where AndroidX has no layout of that name, gives its prefixed copy
    ids.update({name: ids[LAYOUT_PREFIX + name] for name in support_layouts})
    text = text.replace(layouts, "class layout {\n" + "".join(
        "        public static final int %s=%s;\n" % field for field in sorted(ids.items())) + "    }")
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)

config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
    f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n"
            "android_custom_package=com.valsanor.photocompression\n"
            % (apk, manifest, os.path.join(project, "src", "main", "assets")))
