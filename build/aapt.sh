#!/usr/bin/env bash
# Build step: unpacks each AAR that Maven copied to target/aars (classes into target/classes, res/ and
# manifest under target/aar), then Debian's aapt makes R (the app's and each AAR package's) and the
# resource table that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target/classes
for f in target/aars/*.aar; do
  d=target/aar/$(basename "$f" .aar)
  [ "$f" -nt "$d" ] || continue
  rm -rf "$d" && mkdir -p "$d" && unzip -qq -o "$f" classes.jar 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
  [ ! -f "$d/classes.jar" ] || unzip -qq -o "$d/classes.jar" -x 'META-INF/*' -d target/classes 2>/dev/null || true
done
res=() pkgs=()
for d in target/aar/*; do
  [ -f "$d/AndroidManifest.xml" ] && pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  [ -d "$d/res" ] || continue
  # aapt 10 reads neither <id name="x"/> nor android:lStar (API 31).
  find "$d/res" -name '*.xml' -exec sed -i -e 's|<id name="\([^"]*\)" */>|<item type="id" name="\1"/>|g' -e '/android:lStar/d' {} +
  res+=(-S "$d/res")
done
assets=src/main/assets
[ -d "$assets" ] || { assets=target/assets; mkdir -p "$assets"; }
mkdir -p target/generated-sources/r target/classes/com/android/tools
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A "$assets" --auto-add-overlay \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/resources.ap_
cat > target/classes/com/android/tools/test_config.properties <<EOP
android_resource_apk=$PWD/target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$assets
android_custom_package=com.tiexiu.susheng
EOP
