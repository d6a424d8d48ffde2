#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to $1/aars (classes into the class path, resources beside them)
# and compiles src/main/res with the AARs' resources by Debian's aapt into $1/a88.apk, with the
# libraries' R classes. The app's own R stays src/main/java/com/app/a88/R.java (ids pinned by public.xml).
set -euo pipefail
out=$(cd "$1" && pwd); fw=$2
root=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"
rm -rf "$out/aar-res"; mkdir -p "$out/aar-res"
res=(); pkgs=()
for aar in "$out"/aars/*.aar; do
  name=$(basename "$aar" .aar); dir="$out/aar-res/$name"
  mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
  dest="$out/classes"; case "$name" in androidx.test.*) dest="$out/test-classes";; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"; done
  if [ -d "$dir/res" ]; then
    # aapt v1 reads neither <id name=""/> nor format= on android: attrs in declare-styleable
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    res+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
gen="$out/generated-sources/r"; rm -rf "$gen"; mkdir -p "$gen"
assets=(); [ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -I "$fw" \
  -S "$root/src/main/res" "${res[@]}" "${assets[@]}" -F "$out/a88.apk" -J "$gen" -m --extra-packages "$extra"
rm -f "$gen/com/app/a88/R.java"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<CFG
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/a88.apk
android_custom_package=com.app.a88
CFG
