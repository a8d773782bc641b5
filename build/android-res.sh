#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes where javac and the
# tests find them (target/classes), and has aapt make R for the app, the common library and
# every AAR that has resources, plus the resource apk that Robolectric reads.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t="$root/target"
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt is missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw is missing: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$t/classes" "$t/aar-x" "$t/aar-classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools" ${R_OUT:+"$R_OUT"}
res_args=()
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
packages="com.lorbenex.shop"
for aar in "$t"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$t/aar-x/$name"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$t/aar-classes" -x 'META-INF/*' 2>/dev/null
        done
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        packages="$packages:$pkg"
    fi
done

aapt package -f -m --auto-add-overlay \
    -M "$root/src/main/AndroidManifest.xml" \
    -S "$root/src/main/res" ${res_args[@]+"${res_args[@]}"} \
    ${assets[@]+"${assets[@]}"} \
    -I "$fw" \
    -J "${R_OUT:-$t/generated-sources/r}" \
    -F "${R_OUT:-$t}/resources.ap_" \
    --extra-packages "$packages"

[ -n "${R_OUT:-}" ] && exit 0
cp -r "$t/aar-classes/." "$t/classes/"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
PROPS
