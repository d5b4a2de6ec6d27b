#!/bin/bash
# Unpacks the AARs that Maven copied into target/, puts their classes on the class paths, runs
# aapt over the app's and the AARs' resources to make the R classes and the resource apk, and
# writes the config Robolectric reads.
set -e
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/exploded $T/generated-sources/r
unpack() { # aar, classes dir
    local name; name=$(basename "$1" .aar)
    local dir=$T/exploded/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    true
}
RES_ARGS=(-S src/main/res)
PKGS=(cn.calvarex.mobile.smart.community)
for aar in $T/aars/*.aar; do
    unpack "$aar" $T/classes
    dir=$T/exploded/$(basename "$aar" .aar)
    [ -d "$dir/res" ] && RES_ARGS+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        PKGS+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1))
    fi
done
for aar in $T/test-aars/*.aar; do
    [ -f "$aar" ] && unpack "$aar" $T/test-classes
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | awk '!seen[$0]++' | paste -sd: -)
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -I $FRAMEWORK "${RES_ARGS[@]}" -J $T/generated-sources/r --extra-packages "$EXTRA" \
    -F $T/resources.ap_
# these are given as source, and the manifest class once
rm -rf $T/generated-sources/r/com/alrovo $T/generated-sources/r/cn/calvarex/mobile/sharesdk \
    $T/generated-sources/r/com/elvilio $T/generated-sources/r/com/tencent/bugly/nativecrashreport
rm -f $T/generated-sources/r/cn/calvarex/mobile/smart/community/activity/Manifest.java
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=cn.calvarex.mobile.smart.community.activity
PROPS
