#!/usr/bin/env bash
# Run by the build (generate-sources): puts the AARs' classes into target/classes, makes R for the app
# and each AAR with aapt, the resources apk, and the config through which Robolectric reads that apk.
set -eu
cd "$(dirname "$0")"
top=$PWD/target
mkdir -p "$top/classes" "$top/generated-sources/r" "$top/test-classes/com/android/tools"
res=(-S src/main/res)
packages=()
for aar in "$top"/aar/*.aar; do
  dir=${aar%.aar}
  mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
  [ -f "$dir/classes.jar" ] && (cd "$top/classes" && jar xf "$dir/classes.jar")
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$top/generated-sources/r" \
  -F "$top/resources.ap_" --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$top/test-classes/com/android/tools/test_config.properties" <<END
android_resource_apk=$top/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.prilelix.kuaikebill
END
