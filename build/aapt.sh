#!/bin/bash
# Puts the AARs' classes on the class path, patches their res for Debian's aapt (v1) and runs aapt:
# R for the app and the libraries, target/resources.ap_ and Robolectric's test_config.properties.
set -e
cd "$(dirname "$0")/.."
T=${1:-$PWD/target}
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/aar-res"
for kind in app test; do
    out=$T/classes; [ $kind = test ] && out=$T/test-classes
    for aar in "$T"/aar/$kind/*.aar; do
        name=$(basename "$aar" .aar); d=$T/aar-x/$name
        [ -f "$d/.done" ] && continue
        mkdir -p "$d"; unzip -qo "$aar" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d "$out"
        done
        if [ $kind = app ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
            r=$T/aar-res/$name; rm -rf "$r"; cp -r "$d/res" "$r"
            find "$r" -path '*/values*' -name '*.xml' -exec sed -i -E \
                -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
                -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
                -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
            find "$r" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
            sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1 > "$r.pkg"
        fi
        touch "$d/.done"
    done
done
ap=$T/resources.ap_
newest=$(find src/main/res src/main/res-pin src/main/AndroidManifest.xml -newer "$ap" 2>/dev/null | head -1)
if [ ! -f "$ap" ] || [ -n "$newest" ]; then
    args=(); pkgs=()
    for p in "$T"/aar-res/*.pkg; do
        args+=(-S "${p%.pkg}")
        pkg=$(cat "$p")
        # the app ships androidx.lifecycle.runtime.R itself
        [ "$pkg" != androidx.lifecycle ] && [ "$pkg" != androidx.lifecycle.runtime ] && pkgs+=("$pkg")
    done
    rm -rf "$T/generated-sources/aapt"; mkdir -p "$T/generated-sources/aapt"
    aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S src/main/res-pin "${args[@]}" \
        -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/aapt" \
        --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$ap"
fi
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$ap
android_custom_package=com.evnevan.yxvideo.app
PROPS
