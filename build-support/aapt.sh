#!/bin/sh
# Generates R.java for the app and for every AAR package that has resources, packs all
# resources (and src/main/assets) into a resource APK, and writes the
# com/android/tools/test_config.properties that points Robolectric at it.
# Run by Maven in generate-sources: build-support/aapt.sh <project dir> <build dir>,
# with AAR_LIBRARIES = the aar.libraries property of build-support/maven-aar
# (a line per AAR: coordinates|manifest package|unpacked folder).
set -eu
BASE=$1
OUT=$2
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
GEN=$OUT/generated-sources/aapt
RES=$OUT/aar-res                    # patched copies of the AARs' res/
APKDIR=$OUT/android                 # on the test class path (surefire additionalClasspathElements)
APK=$APKDIR/resources.ap_
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }
[ -n "${AAR_LIBRARIES:-}" ] || { echo "AAR_LIBRARIES is empty: is .mvn/extensions.xml's maven-aar installed?" >&2; exit 1; }
rm -rf "$GEN" "$RES" "$APKDIR" && mkdir -p "$GEN" "$RES" "$APKDIR"
cp "$BASE/src/main/AndroidManifest.xml" "$APKDIR/AndroidManifest.xml"
printf '%s\n' "$AAR_LIBRARIES" > "$RES/libraries.txt"

set -- -S "$BASE/src/main/res"
PKGS=""
while IFS='|' read -r coord pkg dir; do
    [ -d "$dir/res" ] || continue
    name=$(echo "$coord" | tr ':' '_')
    cp -r "$dir/res" "$RES/$name"
    # aapt (v1) lacks some aapt2 syntax that AARs use, and Debian's framework-res.apk is
    # API 29: rewrite both in the copies
    find "$RES/$name" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item name="\1" type="id"/>#g' \
        -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' {} +
    set -- "$@" -S "$RES/$name"
    case ":$PKGS:" in *":$pkg:"*) ;; *) [ "$pkg" = "-" ] || PKGS="$PKGS:$pkg" ;; esac
done < "$RES/libraries.txt"

ASSETS=""
[ -d "$BASE/src/main/assets" ] && ASSETS="-A $BASE/src/main/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
    -J "$GEN" --extra-packages "${PKGS#:}" \
    -F "$APK" $ASSETS "$@"

# Robolectric reads com/android/tools/test_config.properties from the class path;
# its values are file paths (absolute here).
mkdir -p "$APKDIR/com/android/tools"
cat > "$APKDIR/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$APKDIR/AndroidManifest.xml
android_resource_apk=$APK
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
PROPS
echo "aapt: R.java for $(find "$GEN" -name R.java | wc -l) packages; $APK"
