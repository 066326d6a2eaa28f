#!/usr/bin/env bash
# Runs at generate-sources: unpacks the AARs onto the class paths, makes R and the
# resource package with Debian's aapt, and lays out the sources that are in the build.
# $1 = true compiles every source file (build/out-of-build.txt ignored).
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
all=${1:-false}
mkdir -p "$t/aars" "$t/classes" "$t/test-classes" "$t/gen"

tr ':' '\n' < "$t/aar-main.txt" | sort -u > "$t/aar-main.list"
tr ':' '\n' < "$t/aar-test.txt" | sort -u | comm -23 - "$t/aar-main.list" > "$t/aar-testonly.list"

explode() { # aar, classes dir
  local d="$t/aars/$(basename "$1" .aar)"
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$1" -d "$d"
    if [ -d "$d/res" ]; then # aapt (v1) spellings of aapt2 forms
      find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
        -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
      find "$d/res" -name '*.xml' -path '*/layout*' -exec sed -i 's/"@id\//"@+id\//g' {} +
    fi
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$2" && unzip -qo "$j")
  done
  true
}
res_args=(); pkgs=()
while read -r a; do
  [ -n "$a" ] || continue
  explode "$a" "$t/classes"
  d="$t/aars/$(basename "$a" .aar)"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done < "$t/aar-main.list"
while read -r a; do [ -n "$a" ] && explode "$a" "$t/test-classes"; done < "$t/aar-testonly.list"

# sources in the build: src/main/java less build/out-of-build.txt, plus stubs/java
rm -rf "$t/included-src" && mkdir -p "$t/included-src"
cp -r "$base/src/main/java/." "$t/included-src/"
[ -d "$base/stubs/java" ] && cp -r "$base/stubs/java/." "$t/included-src/"
if [ "$all" != true ]; then
  sed 's/\s*#.*//' "$base/build/out-of-build.txt" | while read -r f; do
    [ -n "$f" ] || continue
    rm -f "$t/included-src/$f"
  done
fi

# R for com.live.jk and every library package, and the resource package for Robolectric
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -v '^com.live.jk$' | paste -sd: -)
aapt package -f -m -J "$t/included-src" -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" -A "$base/src/main/assets" \
  "${res_args[@]}" --auto-add-overlay --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_"

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.live.jk
P
