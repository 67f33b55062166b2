#!/usr/bin/env bash
# Build step (run by Maven at generate-sources): unpacks the Android libraries (AARs) that Maven
# copied to target/aar, puts their classes into target/classes, and runs aapt over the app's and
# the libraries' resources to make R and the resource package that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/aapt/assets $t/generated-sources/r
res=()
pkgs=()
for aar in $t/aar/libs/*.aar; do
    dir=$t/aar/$(basename "$aar" .aar)
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d $t/classes
    done
    if [ -n "$(find "$dir/res" -type f 2>/dev/null)" ]; then
        res+=(-S "$dir/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
# Robolectric's own AARs: their classes.jar goes on the test classpath (see pom.xml).
for aar in $t/aar/test/*.aar; do
    unzip -q -o -p "$aar" classes.jar > "${aar%-*.aar}.jar"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -A $t/aapt/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/aapt/resources.ap_
