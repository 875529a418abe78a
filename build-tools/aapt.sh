#!/usr/bin/env bash
# Makes R (for the app and, with the same ids, for every package whose R the code or its libraries read) and the
# resource apk that Robolectric loads, with Debian's aapt against Debian's framework-res.apk.
set -euo pipefail
cd "$(dirname "$0")/.."
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
GEN=target/generated-sources/r
OUT=target/test-classes/com/android/tools
rm -rf "$GEN"; mkdir -p "$GEN" "$OUT" src/main/assets
# R ids are inlined into compiled tests: recompile them against this R.
[ -d target/test-classes ] && find target/test-classes -name "*.class" -delete
res_args=(-S src/main/res)
extra=com.ixnetor.common:com.lcodecore.tkrefreshlayout:com.viewpagerindicator
for d in target/aar/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  res_args+=(-S "$d/res")
  extra="$extra:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)"
done
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$GEN" -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -A src/main/assets -I "$FRAMEWORK" --extra-packages "$extra" -F target/resources.ap_
top=$(pwd)
cat > "$OUT/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_resources=$top/src/main/res
android_merged_assets=$top/src/main/assets
android_resource_apk=$top/target/resources.ap_
android_custom_package=com.ixnetor.community
PROPS
