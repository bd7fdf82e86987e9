#!/usr/bin/env bash
# Run by Maven (antrun, phase generate-sources) after maven-dependency-plugin copied the
# AARs to target/aars (compile scope) and target/aars-test (test scope only).
#  1. explodes every AAR into target/aar/<groupId.artifactId>/ (antrun then points Maven's
#     class paths at their classes.jar)
#  2. Debian's aapt (aapt1) over src/main/res + every AAR's res/: one resource apk
#     (target/resources.ap_, assets included) and R.java for the app package, every AAR's
#     package and the extra packages given in $3, compiled to target/r-classes
#  3. Robolectric's com/android/tools/test_config.properties on the test class path
# usage: android-resources.sh <basedir> <builddir> <extra packages, colon separated>
set -euo pipefail
base=$1 build=$2 extra=${3:-}
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=$base/src/main/AndroidManifest.xml
for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "$tool missing: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$fw" ] || { echo "$fw missing: apt-get install android-framework-res" >&2; exit 1; }
shopt -s nullglob
pkg_of() { tr '\n' ' ' <"$1" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p'; }

# 1
rm -rf "$build/aar" && mkdir -p "$build/aar"
for aar in "$build"/aars/*.aar "$build"/aars-test/*.aar; do
  unzip -qo "$aar" -d "$build/aar/$(basename "$aar" .aar)"
done

# 2
res_args=(-S "$base/src/main/res")      # the first -S wins; the later ones are overlays
pkgs=()
[ -n "$extra" ] && IFS=: read -r -a pkgs <<<"$extra"
asset_dirs=()
for aar in "$build"/aars/*.aar; do     # compile-scope AARs only
  d=$build/aar/$(basename "$aar" .aar)
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  [ -d "$d/assets" ] && asset_dirs+=("$d/assets")
  p=$(pkg_of "$d/AndroidManifest.xml"); [ -n "$p" ] && pkgs+=("$p")
done
rm -rf "$build/merged-assets" && mkdir -p "$build/merged-assets"
for a in "${asset_dirs[@]}" "$base/src/main/assets"; do     # the app's assets win
  [ -d "$a" ] && cp -r "$a"/. "$build/merged-assets"/
done
rm -rf "$build/generated-sources/r" && mkdir -p "$build/generated-sources/r"
app_pkg=$(pkg_of "$manifest")
extra_pkgs=$(printf '%s\n' "${pkgs[@]}" | grep -vx "$app_pkg" | sort -u | paste -sd: -)
cmd=(aapt package -f -m --auto-add-overlay
     -M "$manifest" "${res_args[@]}" -A "$build/merged-assets" -I "$fw"
     -J "$build/generated-sources/r" --extra-packages "$extra_pkgs"
     -F "$build/resources.ap_")
printf '%q ' "${cmd[@]}" >"$build/aapt-command.txt"; echo >>"$build/aapt-command.txt"
"${cmd[@]}"
# compile the R classes once: kapt, kotlinc and javac then read them from target/r-classes
rm -rf "$build/r-classes" && mkdir -p "$build/r-classes"
javac=${JAVA_HOME:+$JAVA_HOME/bin/}javac
find "$build/generated-sources/r" -name R.java >"$build/r-sources.txt"
"$javac" -nowarn -encoding UTF-8 -d "$build/r-classes" @"$build/r-sources.txt"

# 3 (Robolectric 4.18.1 reads android_resource_apk, android_merged_manifest and
#    android_custom_package; the assets come out of the apk)
mkdir -p "$build/test-classes/com/android/tools"
cat >"$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$build/resources.ap_
android_merged_manifest=$manifest
android_custom_package=$app_pkg
PROPS
