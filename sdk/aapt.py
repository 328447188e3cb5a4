#!/usr/bin/env python3
"""Resources for the build, with Debian's aapt: R.java for com.example.ad_lib and a resource apk
for Robolectric, from src/main/res and the res/ of every AAR that aars/unpack.sh unpacked.
An AAR's own classes read their resources through an R class in their package, which aapt
(version 1) can only make whole; so each AAR gets an R class holding just the names its R.txt
lists, with the ids from the one table that aapt made."""
import os, re, subprocess, sys

root, out, framework = sys.argv[1], sys.argv[2], sys.argv[3]
aars = os.path.join(root, "aars", "target", "aar")
gen = os.path.join(out, "generated-sources", "r")
os.makedirs(gen, exist_ok=True)

libs = []  # (package, R.txt lines) of each AAR that has resources
args = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", gen,
        "-M", os.path.join(root, "src", "main", "AndroidManifest.xml"),
        "-S", os.path.join(root, "src", "main", "res"),
        "-I", framework, "-F", os.path.join(out, "resources.ap_")]
for name in sorted(os.listdir(aars)):
    res, rtxt = os.path.join(aars, name, "res"), os.path.join(aars, name, "R.txt")
    if os.path.isdir(res) and os.path.isfile(rtxt):
        manifest = open(os.path.join(aars, name, "AndroidManifest.xml")).read()
        libs.append((re.search(r'package="([^"]+)"', manifest).group(1), open(rtxt).read().splitlines()))
        args += ["-S", res]
subprocess.run(args, check=True)

# every constant of the generated R: (type, name) -> its Java text
main_r = open(os.path.join(gen, "com", "example", "ad_lib", "R.java")).read()
fields = {}
for cls, body in re.findall(r"public static final class (\w+) \{(.*?)\n    \}", main_r, re.S):
    for decl in re.findall(r"public static final int(?:\[\])? \w+ ?=[^;]*;", body):
        fields[(cls, re.search(r"int(?:\[\])? (\w+)", decl).group(1))] = decl
for package, lines in libs:
    classes = {}
    for line in lines:
        parts = line.split()
        if len(parts) >= 3 and (parts[1], parts[2]) in fields:
            classes.setdefault(parts[1], []).append(fields[(parts[1], parts[2])])
    folder = os.path.join(gen, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write("package %s;\n\npublic final class R {\n" % package)
        for cls, decls in classes.items():
            f.write("    public static final class %s {\n%s\n    }\n" % (cls, "\n".join("        " + d for d in decls)))
        f.write("}\n")
