#!/usr/bin/env bash
# Run by Maven in generate-sources (see pom.xml): unpacks the AAR dependencies' classes into
# target/classes, compiles the app's and the libraries' resources with Debian's aapt2 against
# framework-res.apk (API 29) into target/recibi-resources.apk, writes the libraries' R classes
# and the test_config.properties through which Robolectric finds that APK.
# The app's ids stay those of the checked-in src/main/java/es/brasalor/recibi/R.java.
set -euo pipefail
cd "$(dirname "$0")"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
T=target
AARS=$T/aars
WORK=$T/aar-unpacked
GEN=$T/generated-sources/r
rm -rf "$WORK" "$T/flat" "$GEN"
mkdir -p "$WORK" "$T/flat" "$GEN" "$T/classes/com/android/tools"

packages=()
overlays=()
for aar in "$AARS"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$WORK/$name
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$T/classes" -x 'META-INF/*'
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes" -x 'META-INF/*'; done
  [ -d "$dir/res" ] || continue
  # The framework here is API 29: drop what needs API 30 and above.
  find "$dir/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
  sed -i 's|<attr name="android:lStar"/>|<attr format="float" name="android_lStar"/>|' "$dir"/res/values/values.xml 2>/dev/null || true
  aapt2 compile --dir "$dir/res" -o "$T/flat/$name.zip"
  overlays+=(-R "$T/flat/$name.zip")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done

# Stable ids from the checked-in R.java (styles are named with '.' where R has '_').
awk '/static final class/ { type = $5 }
     /public static int/ { name = $4; if (type == "style") gsub("_", ".", name);
                           gsub(";", "", $6); printf "es.brasalor.recibi:%s/%s = 0x%08x\n", type, name, $6 }' \
  src/main/java/es/brasalor/recibi/R.java > "$T/stable-ids.txt"

aapt2 compile --dir src/main/res -o "$T/flat/app.zip"
aapt2 link -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml -o "$T/recibi-resources.apk" \
  --auto-add-overlay --stable-ids "$T/stable-ids.txt" --java "$GEN" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" "${overlays[@]}" -R "$T/flat/app.zip"
# The app's own R is the checked-in one.
rm -rf "$GEN/es"

echo "android_resource_apk=$(pwd)/$T/recibi-resources.apk" > "$T/classes/com/android/tools/test_config.properties"
