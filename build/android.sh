#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (their classes onto the class paths, their resources for aapt),
# then has Debian's aapt make R and the resource apk that Robolectric reads.
set -euo pipefail
T=target; X=$T/aar/x
rm -rf "$X"; mkdir -p "$X" $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
unpack() { # $1 = aar, $2 = class folder
    local d=$X/$(basename "$1" .aar)
    unzip -qo "$1" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
    return 0
}
for a in $T/aar/main/*.aar; do unpack "$a" $T/classes; done
for a in $T/aar/test/*.aar; do [ -f "$a" ] && unpack "$a" $T/test-classes; done
res=(-S src/main/res); pkgs=()
for d in "$X"/*/; do
    [ -d "$d/res" ] || continue
    # Old aapt knows neither aapt2's <id name=".."/> nor a format on a redefined android: attribute.
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"( */)?>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    res+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    # androidx.cardview's R is committed in src/main/java with its own numbers.
    [ -s "$d/R.txt" ] && [ "$pkg" != androidx.cardview ] && pkgs+=("$pkg")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -J $T/generated-sources/r \
    -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.migua.tiegylgj
PROPS
