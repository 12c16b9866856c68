#!/usr/bin/env bash
# Android glue that Maven lacks, run by the pom before compiling:
# 1. puts every AAR's classes.jar (and libs/*.jar) into target/aar-classes, which the pom adds to
#    the class paths of kotlinc, javac and the tests;
# 2. compiles src/main/res and every AAR's res with Debian's aapt (v1) into R.java sources for the
#    app and each library package, and into target/resources.ap_;
# 3. writes com/android/tools/test_config.properties, through which Robolectric finds them.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aars $T/aar-classes $T/aar-res $T/generated-sources/r
resdirs=() pkgs=()
for file in $T/aar-files/*.aar; do
  name=$(basename "$file" .aar) aar=$T/aars/$name
  if [ ! -d "$aar" ]; then
    unzip -qo "$file" -d "$aar"
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d $T/aar-classes
    for lib in "$aar"/libs/*.jar; do [ -f "$lib" ] && unzip -qo "$lib" -d $T/aar-classes; done
  fi
  pkg=$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    rm -rf "$T/aar-res/$name"; cp -r "$aar/res" "$T/aar-res/$name"; resdirs+=(-S "$T/aar-res/$name")
  fi
done
# aapt v1 rejects three forms these AARs use: <id name=".."/>, a format on a redeclared
# android: attribute, and ids that are only referenced (declared here once, in ids.xml).
find $T/aar-res -name '*.xml' -path '*/values*' -exec perl -0pi -e \
  's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/<attr (?:format="[^"]*"\s+)?name="(android:[^"]*)"(?:\s+format="[^"]*")?/<attr name="$1"/g' {} +
mkdir -p $T/aar-res/ids/values
grep -rhoE '@\+?id/[A-Za-z0-9_]+' $T/aar-res src/main/res 2>/dev/null | sed -E 's/@\+?id\///' | sort -u |
  awk 'BEGIN{print "<resources>"} {print "  <item type=\"id\" name=\""$1"\"/>"} END{print "</resources>"}' > $T/aar-res/ids/values/ids.xml
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx com.ralnera.notes | paste -sd:)
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -I $FW \
  --min-sdk-version 23 --target-sdk-version 30 -S src/main/res "${resdirs[@]}" -S $T/aar-res/ids \
  --extra-packages "$extra" -J $T/generated-sources/r -F $T/resources.ap_
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.ralnera.notes
PROPS
