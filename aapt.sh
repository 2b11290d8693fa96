#!/usr/bin/env bash
# Turns the AARs copied by maven-dependency-plugin into something javac/Robolectric can use:
#   * classes.jar (+ libs/*.jar) of every main AAR  -> target/classes
#   * classes.jar (+ libs/*.jar) of every test AAR  -> target/test-classes
#   * app res + every AAR res/ -> aapt -> R.java (target/generated-sources/r) + target/resources.ap_
#   * com/android/tools/test_config.properties for Robolectric (binary resources mode)
# Called by exec-maven-plugin in generate-sources (after copy-dependencies). Needs: aapt, android-framework-res, unzip.
set -euo pipefail
BASE="${1:-$(cd "$(dirname "$0")" && pwd)}"
T="$BASE/target"
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
SRC_MANIFEST="$BASE/src/main/AndroidManifest.xml"
MANIFEST="$T/AndroidManifest.xml"
APP_ID=it.prilabex.remotecontrol.solius   # the application id, as BuildConfig.APPLICATION_ID gives it

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$T/aar" "$T/generated-sources/r" "$T/merged-assets" "$T/resources.ap_"
mkdir -p "$T/aar" "$T/generated-sources/r" "$T/merged-assets" "$T/classes" "$T/test-classes/com/android/tools"

# Merge the manifest as Gradle would for an applicationId: class names are made whole in the source package,
# then the package becomes the application id. R stays in the source package (--custom-package below).
APP_PKG="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$SRC_MANIFEST" | head -1)"
mkdir -p "$T"
sed -e "s/android:name=\"\./android:name=\"$APP_PKG./g" -e "s/package=\"$APP_PKG\"/package=\"$APP_ID\"/" \
  "$SRC_MANIFEST" > "$MANIFEST"

RES_ARGS=(-S "$BASE/src/main/res")          # app res first = highest priority
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$T/merged-assets/"
PKGS=()

explode() {   # $1 = aar file, $2 = where its classes go
  local aar="$1" dest="$2" name dir
  name="$(basename "$aar" .aar)"
  dir="$T/aar/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$dest"
  done
  if [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f | head -1)" ]; then
    RES_ARGS+=(-S "$dir/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$T/merged-assets/"
  return 0
}

shopt -s nullglob
for aar in "$T"/aar-main/*.aar; do explode "$aar" "$T/classes"; done
for aar in "$T"/aar-test/*.aar; do explode "$aar" "$T/test-classes"; done

EXTRA=()
if [ ${#PKGS[@]} -gt 0 ]; then EXTRA=(--extra-packages "$(IFS=:; echo "${PKGS[*]}")"); fi

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${RES_ARGS[@]}" -A "$T/merged-assets" \
  -I "$FRAMEWORK_RES" --custom-package "$APP_PKG" \
  -J "$T/generated-sources/r" "${EXTRA[@]}" \
  -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_merged_assets=$T/merged-assets
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "aapt.sh: R for $APP_PKG ${PKGS[*]}; $(ls "$T"/aar-main/*.aar | wc -l) main AARs, $(ls "$T"/aar-test/*.aar 2>/dev/null | wc -l) test AARs"
