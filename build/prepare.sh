#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, renames TapTargetView onto the support library,
# and runs Debian's aapt over the app's and the AARs' resources to make R and the resource APK.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aar/x
RES=(-S src/main/res)
PKGS=()
for aar in $T/aar/app/*.aar; do
  d=$T/aar/x/$(basename "$aar" .aar)
  rm -rf "$d"; unzip -q -o "$aar" -d "$d"
  jars=("$d/classes.jar")
  if [[ $(basename "$aar") == taptargetview-* ]]; then
    printf '%s\n' 'rule androidx.core.** android.support.v4.@1' \
      'rule androidx.appcompat.widget.** android.support.v7.widget.@1' \
      'rule androidx.annotation.** android.support.annotation.@1' > $T/aar/jarjar.rules
    java -jar $T/tools/jarjar.jar process $T/aar/jarjar.rules "$d/classes.jar" "$d/renamed.jar"
    jars=("$d/renamed.jar")
  fi
  for j in "${jars[@]}" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d $T/classes
  done
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    RES+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# AARs that only the tests use (Robolectric's androidx.test parts)
for aar in $T/aar/test/*.aar; do
  [ -f "$T/aar/app/$(basename "$aar")" ] && continue
  d=$T/aar/x/$(basename "$aar" .aar)
  rm -rf "$d"; unzip -q -o "$aar" -d "$d"
  unzip -q -o "$d/classes.jar" -d $T/test-classes
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$EXTRA" \
  -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=hdmx.videoplayer
PROPS
