#!/usr/bin/env python3
"""Compiles the app's resources with the AARs' resources through Debian's aapt.

Writes R.java for the app package and its extra packages, one R.java per library package
(only that library's symbols, with the app's final ids), target/R.txt and the resource apk
target/resources.ap_ that Robolectric reads. Usage: resources.py <app dir> <source dir> <target dir>
"""
import os
import re
import subprocess
import sys
import zipfile

APP_PACKAGES = ["com.beldevia.ticktime.habits", "com.beldevia.ticktime.data", "com.beldevia.datacore"]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def fix_xml(text, layout):
    # aapt 1 rejects what aapt2 accepts.
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'(<attr\s+)format="[^"]*"\s+(name="android:[^"]+")', r'\1\2', text)
    text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    # Attributes that API 29's framework does not know.
    text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
    if layout:
        text = re.sub(r'"@id/', '"@+id/', text)
    return text


def unpack(aar, dest):
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        for n in names:
            if n.startswith("res/") and not n.endswith("/") or n in ("AndroidManifest.xml", "R.txt"):
                data = z.read(n)
                if n.startswith("res/") and n.endswith(".xml"):
                    folder = n.split("/")[1]
                    data = fix_xml(data.decode("utf-8"), folder.startswith("layout")).encode("utf-8")
                path = os.path.join(dest, n)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, "wb") as f:
                    f.write(data)


def read_symbols(path):
    symbols = []
    with open(path) as f:
        for line in f:
            parts = line.split(" ", 3)
            if len(parts) == 4:
                symbols.append(parts)
    return symbols


def main():
    app, src, target = sys.argv[1:4]
    aar_dir = os.path.join(target, "aar")
    res_dir = os.path.join(target, "aar-res")
    gen = os.path.join(target, "generated-sources", "r")
    libs = []
    for name in sorted(os.listdir(aar_dir)) if os.path.isdir(aar_dir) else []:
        if not name.endswith(".aar"):
            continue
        dest = os.path.join(res_dir, name[:-4])
        if not os.path.isdir(dest):
            unpack(os.path.join(aar_dir, name), dest)
        libs.append(dest)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(src, "AndroidManifest.xml"),
           "-I", FRAMEWORK, "-J", gen, "--output-text-symbols", target,
           "-F", os.path.join(target, "resources.ap_"),
           "--extra-packages", ":".join(APP_PACKAGES)]
    if os.path.isdir(os.path.join(src, "res")):
        cmd += ["-S", os.path.join(src, "res")]
    for lib in libs:
        if os.path.isdir(os.path.join(lib, "res")):
            cmd += ["-S", os.path.join(lib, "res")]
    if os.path.isdir(os.path.join(src, "assets")):
        cmd += ["-A", os.path.join(src, "assets")]
    os.makedirs(gen, exist_ok=True)
    subprocess.run(cmd, check=True)

    ids = {}
    for kind, rtype, name, value in read_symbols(os.path.join(target, "R.txt")):
        ids[(rtype, name)] = (kind, value.strip())
    app_packages = set(APP_PACKAGES)
    with open(os.path.join(src, "AndroidManifest.xml")) as f:
        app_packages.add(re.search(r'package="([^"]+)"', f.read()).group(1))
    per_package = {}
    for lib in libs:
        rtxt = os.path.join(lib, "R.txt")
        manifest = os.path.join(lib, "AndroidManifest.xml")
        if not os.path.exists(rtxt) or not os.path.exists(manifest):
            continue
        with open(manifest) as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        if package in app_packages:
            continue
        by_type = per_package.setdefault(package, {})
        for kind, rtype, name, _ in read_symbols(rtxt):
            if (rtype, name) in ids:
                by_type.setdefault(rtype, {})[name] = (kind, ids[(rtype, name)][1])
            elif rtype == "styleable" and name.endswith("_android_lStar"):
                # android:lStar (API 31) was stripped above; the library's own lStar stands in.
                own = (rtype, name[:-len("_android_lStar")] + "_lStar")
                if own in ids:
                    by_type.setdefault(rtype, {})[name] = (kind, ids[own][1])
    for package, by_type in per_package.items():
        out = ["package %s;" % package, "", "public final class R {"]
        for rtype in sorted(by_type):
            out.append("  public static final class %s {" % rtype)
            for name, (kind, value) in sorted(by_type[rtype].items()):
                out.append("    public static final %s %s = %s;" % (kind, name, value))
            out.append("  }")
        out.append("}")
        path = os.path.join(gen, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "w") as f:
            f.write("\n".join(out) + "\n")


if __name__ == "__main__":
    main()
