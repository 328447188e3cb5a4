#!/usr/bin/env bash
# Maven puts no AAR on a class path. This unpacks each AAR that maven-dependency-plugin copied to
# target/deps: its classes go into one jar (target/aar-classes.jar, with the plain jars that the AARs
# need; Kotlin's own are left to the sdk module); its res/, manifest and R.txt stay under target/aar/NAME
# for aapt, which makes their R classes (sdk/aapt.py). Debian's aapt is version 1: their values are
# put in its older forms (an <item type="id"> for <id>, no format on a framework attribute, no
# attribute newer than its framework).
set -e
cd "$(dirname "$0")/target"
rm -rf aar merged aar-classes.jar && mkdir -p aar merged
for f in deps/*.aar; do
  n=$(basename "$f" .aar)
  mkdir -p "aar/$n" && (cd "aar/$n" && jar xf "../../$f" classes.jar res AndroidManifest.xml R.txt)
done
for f in aar/*/res/values*/*.xml; do
  sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#; /<attr name="android:lStar"/d' "$f"
done
for j in aar/*/classes.jar $(ls deps/*.jar | grep -v -e /kotlin -e /annotations-13); do
  (cd merged && jar xf "../$j")
done
rm -rf merged/META-INF && jar cf aar-classes.jar -C merged .
